/*
 * Backs a search screen. allAnimeFirebase loads the full anime list once, when it is first
 * observed. searchPath feeds currentQuery, and repDataSearch maps each query to a paged result
 * stream.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import javax.inject.Inject
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class FragmentSearchViewModel @Inject constructor(
    private val tasksRemoteDataSource: TasksDataSourceRemote,
) : ViewModel() {

    private val currentQuery = MutableLiveData<String>()

    val allAnimeFirebase = liveData {
        emit(tasksRemoteDataSource.getAllDataAnimeFirebase())
    }


    fun searchPath(query: String) {
        // An empty query is ignored, so the last results stay on screen.
        if (query.isEmpty()) return
        currentQuery.value = query
    }


    val repDataSearch = currentQuery.switchMap { queryString ->
        liveData {
            // cachedIn keeps loaded pages in viewModelScope, so a new observer reuses them instead
            // of reloading.
            val data = tasksRemoteDataSource.getDataSearchPaging(queryString).cachedIn(viewModelScope)
            emitSource(data)
        }
    }

}
