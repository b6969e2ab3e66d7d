/*
 * Writes one ItemAnime back through the DAO's update as a suspendable action taking a coroutine
 * scope; nothing is written when the title is empty.
 */
package vn.talrolor.tcomics.db

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskLocalDataSourceImlUpdateClosure(
    private val itemsAnime: ItemAnime,
    private val dataSource: TaskLocalDataSourceIml
) : suspend (CoroutineScope) -> Unit {

    // Only items with a title are written back
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemsAnime.title.isNotEmpty()){
            dataSource.itemAnimeDao.update(itemsAnime)
        }
    }
}
