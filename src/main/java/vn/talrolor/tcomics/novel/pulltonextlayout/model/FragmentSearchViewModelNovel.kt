/*
 * Holds search state for novels. searchPath stores a non-empty query, and each new query switches
 * repDataSearch to a fresh paging stream from the remote source, cached in viewModelScope.
 * allAnimeFirebase loads the full list from the remote source when it is first observed.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class FragmentSearchViewModelNovel @Inject constructor(private val tasksRemoteDataSource: TasksDataSourceRemote)
    : ViewModel(){


    val allAnimeFirebase: LiveData<List<ItemAnime>> = liveData {
        val results = tasksRemoteDataSource.getAllDataAnimeFirebase()
        emit(results)
    }

    private val currentQuery = MutableLiveData<String>()
    val repDataSearch: LiveData<PagingData<ItemAnime>> = currentQuery.switchMap { queryString ->
        liveData {
            emitSource(tasksRemoteDataSource.getDataSearchPagingNovel(queryString).cachedIn(viewModelScope))
        }
    }

    fun searchPath(query: String)
    {
        // Empty queries are dropped, so the previous search results stay shown.
        if(query.isEmpty()){return}
        currentQuery.value=query
    }
}
