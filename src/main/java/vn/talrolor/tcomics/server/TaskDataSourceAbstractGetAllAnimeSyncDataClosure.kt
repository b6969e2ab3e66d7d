package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetAllAnimeSyncDataClosure(private val taskDataSource: TaskDataSourceAbstract) : suspend (CoroutineScope) -> List<ItemAnime> {
    // anime to sync, read from the local data source
    override suspend fun invoke(scope: CoroutineScope): List<ItemAnime> {

        return taskDataSource.localTask.getAllAnimeSyncData()
    }
}
