/*
 * Turns a chapter URL given to start into two UI streams: a paged stream cached in viewModelScope,
 * and a list of image URLs taken from the fetched document. A string pair given to startFirebase
 * drives a third stream. No stream emits until its start method sets its input.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import javax.inject.Inject
import vn.talrolor.tcomics.model.getDataResponse
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityReadsNewPageEnglishViewModel @Inject constructor(
    private val tasksRemoteDataSource: TasksDataSourceRemote,
    val state: SavedStateHandle
) : ViewModel() {
    private val path = MutableLiveData<String>()

    /**
     * Each new path discards the previous paging source, and cachedIn keeps loaded pages for the
     * life of viewModelScope.
     */
    val repReadsNew = path.switchMap {
        liveData {
            emitSource(tasksRemoteDataSource.getReadsNewPaging(it))
        }.cachedIn(viewModelScope)
    }

    // Image URLs of every page in the loaded document.
    val repCrawler = path.switchMap {
        liveData {
            val result = tasksRemoteDataSource.getReadsNewDocument(it).getDataResponse()
            // A null result or null data still emits an empty list.
            val data = arrayListOf<String>().apply {
                result?.data?.forEach {
                    this.add(it.urlImage)
                }
            }
            emit(data)
        }
    }

    fun start(
        urlHref: String
    ) {
        path.value = urlHref
    }
    private val pathFirebase = MutableLiveData<Pair<String,String>>()

    val repFirebase = pathFirebase.switchMap {
        liveData {
            emitSource(tasksRemoteDataSource.getReadsNewFirebase(
                it.first, it.second
            ))
        }
    }
    fun startFirebase(
        linkPathFirease: Pair<String,String>
    ) {
       // This uses value, so call it on the main thread.
       pathFirebase.value = linkPathFirease
    }


}
