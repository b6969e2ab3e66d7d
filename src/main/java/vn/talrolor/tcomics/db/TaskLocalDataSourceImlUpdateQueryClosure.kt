/*
 * Passes isRead, time, lastChapter and isReadNewChapter of one ItemAnime, with its href, to the
 * DAO's updateQuery as a suspendable action taking a coroutine scope; an empty title stops it.
 */
package vn.talrolor.tcomics.db

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskLocalDataSourceImlUpdateQueryClosure(
    private val itemsAnime: ItemAnime,
    private val dataSource: TaskLocalDataSourceIml
) : suspend (CoroutineScope) -> Unit {

    // Updates the reading state of an item that has a title
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemsAnime.title.isNotEmpty()) {
            dataSource.itemAnimeDao.updateQuery(
                itemsAnime.isRead,
                itemsAnime.href,
                itemsAnime.time,
                itemsAnime.lastChapter,
                itemsAnime.isReadNewChapter
            )
        }
    }
}
