/*
 * Exposes remote anime notifications as LiveData and deletes entries by href through the injected
 * data source. Each call to getAllAnimeNotify builds a new liveData block that forwards the data
 * source's observer. deleteAnime suspends while the removal runs on ioDispatcher, which defaults
 * to Dispatchers.IO.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityNotifyViewModel @Inject constructor(
    private val tasksRemoteDataSource: TasksDataSourceRemote,
    val state: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    fun getAllAnimeNotify(): LiveData<List<ItemAnime>> {
        return liveData {
            emitSource(tasksRemoteDataSource.getAnimeNotifyObserver())
        }
    }

    suspend fun deleteAnime(href: String) {
        withContext(ioDispatcher) {
            tasksRemoteDataSource.delete(href)
        }
    }
}
