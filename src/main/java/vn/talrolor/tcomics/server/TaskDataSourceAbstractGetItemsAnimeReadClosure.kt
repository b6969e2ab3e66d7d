/*
 * Returns, as a one-time list, what the local task's getItemsAnimeRead yields; the scope argument
 * is unused.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetItemsAnimeReadClosure(
        private val taskDataSource: TaskDataSourceAbstract
) : suspend (CoroutineScope) -> List<ItemAnime> {

    override suspend fun invoke(scope: CoroutineScope): List<ItemAnime> {
        return taskDataSource.localTask.getItemsAnimeRead()
    }
}
