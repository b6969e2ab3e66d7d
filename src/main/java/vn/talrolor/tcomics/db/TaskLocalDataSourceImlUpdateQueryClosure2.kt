package vn.talrolor.tcomics.db

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskLocalDataSourceImlUpdateQueryClosure2(
    private val itemsAnime: ItemAnime,
    private val iml: TaskLocalDataSourceIml
) : suspend (CoroutineScope) -> Unit {

    // Updates the reading state of an item that has a title
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemsAnime.title.isNotEmpty()) {
            iml.itemAnimeDao.updateQuery(
                itemsAnime.isRead,
                itemsAnime.href,
                itemsAnime.time,
                itemsAnime.lastChapter,
                itemsAnime.isReadNewChapter
            )
        }
    }
}
