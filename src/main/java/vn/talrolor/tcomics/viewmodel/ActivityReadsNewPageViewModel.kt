/*
 * Supplies the data for the new-chapter reader screen. One saved path string drives two streams:
 * paged reader items from getReadsNewPaging, and a plain list of image URLs from
 * getReadsNewDocument. A separate pair of strings drives a second paged stream from
 * getReadsNewFirebase. Callers set these inputs through start and startFirebase.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.async
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.getDataResponse
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityReadsNewPageViewModel @Inject constructor(
    private val tasksRemoteDataSource: TasksDataSourceRemote,
    val state: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val CURRENT_QUERY = "CURRENT_QUERY"
        private const val DEFAULT_QUERY = ""
    }

    /**
     * The path is stored in the SavedStateHandle, so it survives process recreation. It starts as
     * DEFAULT_QUERY when nothing is saved, so both streams below load once even before start is
     * called.
     */
    private val path: MutableLiveData<String> =
        state.getLiveData(CURRENT_QUERY, DEFAULT_QUERY)


    /**
     * Each new path replaces the previous paging source. cachedIn keeps the paged data alive
     * across observer re-subscriptions until the ViewModel is cleared.
     */
    val repReadsNew: LiveData<PagingData<ReadNewContainAdsModel>> = path.switchMap { hrefPath ->
        liveData {
            emitSource(
                tasksRemoteDataSource.getReadsNewPaging(hrefPath)
            )
        }.cachedIn(viewModelScope)
    }

    val repCrawler: LiveData<ArrayList<String>> = path.switchMap { hrefPath ->
        liveData {
            val results = tasksRemoteDataSource.getReadsNewDocument(hrefPath)

            val list = arrayListOf<String>()

            // If the response or its data is null, an empty list is emitted instead of nothing.
            val dataResponse = results.getDataResponse()
            dataResponse?.data?.let {
                for (item in it) {
                    list.add(item.urlImage)
                }
            }

            emit(list)
        }
    }

    /**
     * This has no initial value, so repFirebase emits nothing until startFirebase supplies a pair.
     */
    private val pathFirebase = MutableLiveData<Pair<String, String>>()

    val repFirebase: LiveData<PagingData<ReadNewContainAdsModel>> = pathFirebase.switchMap { hrefPath ->
        liveData {
            emitSource(
                tasksRemoteDataSource.getReadsNewFirebase(
                    hrefPath.first, hrefPath.second
                )
            )
        }
    }

    /**
     * Assigning value uses LiveData.setValue, so this must be called on the main thread.
     */
    fun start(urlHref: String) {
        path.value = urlHref
    }

    fun startFirebase(linkPathFirease: Pair<String, String>) {
        pathFirebase.value = linkPathFirease
    }


    /**
     * Ghi lại chap mà User đang đọc của manga.
     */
    fun updateChapterUserReading(titleChapter: String, titleAnime: String) {
        // The Deferred is never awaited, so the call runs in the background and is cancelled when
        // the ViewModel is cleared.
        viewModelScope.async {
            tasksRemoteDataSource.chapterUserReading(titleChapter, titleAnime)
        }
    }
}
