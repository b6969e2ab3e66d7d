/*
 * Exposes the read and followed anime lists and runs backup and restore through the remote data
 * source. Backup and restore start when a Uri is set into a private MutableLiveData. switchMap
 * then runs the matching data source call and emits its result, but only while backUpDataObserver
 * or restoreObserver is observed.
 */
package vn.talrolor.tcomics.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import javax.inject.Inject
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityReadiedViewModel @Inject constructor(private val tasksRemoteDataSource: TasksDataSourceRemote) :
    ViewModel() {
    //đã đọc
    val allAnimeRelatedObserver: LiveData<List<ItemAnime>>
        get() = liveData { emitSource(tasksRemoteDataSource.getItemsAnimeReadObserver()) }
    val allAnimeFollowObserver: LiveData<List<ItemAnime>>
        get() {
            return liveData { emitSource(tasksRemoteDataSource.getAllAnimeFollowObserver()) }
        }

    private val _backUp = MutableLiveData<Uri>()
    val backUpDataObserver = _backUp.switchMap { data ->
        return@switchMap liveData {
            emit(tasksRemoteDataSource.backUp(data))
        }
    }

    suspend fun deleteAnime(href: String): Int {
        return tasksRemoteDataSource.delete(href)
    }

    fun startBackUp(data: Uri) {
        // setValue must run on the main thread; a new Uri cancels any unfinished earlier backup
        // block.
        _backUp.value = data
    }

    private val _restore = MutableLiveData<Uri>()
    val restoreObserver = _restore.switchMap { uri ->
        return@switchMap liveData {
            emit(tasksRemoteDataSource.restore(uri))
        }
    }

    fun restoreData(uri: Uri) {
        _restore.value = uri
    }

}
