/*
 * Supplies home-screen data to observers: a paged feed rebuilt from the remote source whenever
 * startFilterType sets a type string, and an anime list fetched once. The paged feed stays empty
 * until a type is first set.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class HomePageViewModel @Inject constructor(
    private val tasksRemoteDataSource: TasksDataSourceRemote
) : ViewModel() {

    private val liveTypeData = MutableLiveData<String>()

    // Reloads the paged home data each time a new filter type is set
    val repDataHome: LiveData<PagingData<BaseModel>> = liveTypeData.switchMap { query ->
        liveData {
            // Caching in viewModelScope lets re-subscribers reuse loaded pages, and switchMap
            // drops the previous query's source.
            val data = tasksRemoteDataSource.getDocumentHomePaging(query).cachedIn(viewModelScope)
            emitSource(data)
        }
    }

    /**
     * The fetch starts when this LiveData is first observed.
     */
    val repItemsAnime: LiveData<List<ItemAnime>> = liveData {
        emit(tasksRemoteDataSource.getAllDataAnimeFirebase())
    }

    fun startFilterType(data: String) {
        // Assigning value must happen on the main thread, and repeating the same string still
        // rebuilds the paged source.
        liveTypeData.value = data
    }
}
