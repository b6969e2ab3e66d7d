/*
 * Fetches the followed anime list from the local task on each invoke; the object holds nothing but
 * the data source, so it can be invoked repeatedly.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetAllAnimeFollowClosure(private val taskDataSource: TaskDataSourceAbstract) : suspend (CoroutineScope) -> List<ItemAnime> {
    // all followed anime from the local data source
    override suspend fun invoke(scope: CoroutineScope): List<ItemAnime> {

        return taskDataSource.localTask.getAllAnimeFollow()
    }
}
