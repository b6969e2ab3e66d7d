/*
 * Serves the novel home feed. startFilterType sets a type string, and repDataHome switches to a
 * paging stream for that type from the remote source. The stream is cached in viewModelScope, so
 * observers that subscribe again reuse the pages already loaded.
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
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class NovelViewModel @Inject constructor(private val tasksRemoteDataSource: TasksDataSourceRemote)
    : ViewModel() {


    private val liveTypeData = MutableLiveData<String>()
    val repDataHome: LiveData<PagingData<BaseModel>> = liveTypeData.switchMap { typeQuery ->
        liveData {
            emitSource(tasksRemoteDataSource.getDocumentNovelHomePaging(typeQuery).cachedIn(viewModelScope))
        }
    }

    fun startFilterType(data: String) {
        // Unlike the search query, every value is accepted, empty strings included, and each one
        // starts a new stream.
        liveTypeData.value = data
    }


}
