/*
 * Returns a one-time list of the anime stored locally, produced by the local task's
 * getAllAnimeLocal; the coroutine scope is not used.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetAllAnimeLocalClosure(private val taskDataSource: TaskDataSourceAbstract) : suspend (CoroutineScope) -> List<ItemAnime> {
    // all anime stored in the local data source
    override suspend fun invoke(scope: CoroutineScope): List<ItemAnime> {

        return taskDataSource.localTask.getAllAnimeLocal()
    }
}
