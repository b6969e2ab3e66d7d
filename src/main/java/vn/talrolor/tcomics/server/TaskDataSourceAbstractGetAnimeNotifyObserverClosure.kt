package vn.talrolor.tcomics.server

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetAnimeNotifyObserverClosure(private val taskDataSource: TaskDataSourceAbstract) : suspend (CoroutineScope) -> LiveData<List<ItemAnime>> {
    // observable list of anime with notifications from the local data source
    override suspend fun invoke(scope: CoroutineScope): LiveData<List<ItemAnime>> {

        return taskDataSource.localTask.getAnimeNotifyObserver()
    }
}
