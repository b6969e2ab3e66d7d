/*
 * Keeps the search query in saved state and exposes remote search results for it, fetching again
 * each time the query value changes.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import javax.inject.Inject
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityCrawlerViewModel  @Inject constructor(
    private val tasksRemoteDataSource: TasksDataSourceRemote,
    val  state: SavedStateHandle
) : ViewModel() {
    private val currentQuery : MutableLiveData<String>
    val repDataSearch: LiveData<List<ItemAnime>>
    init {
        // Reuses a query saved before the process was recreated; otherwise it starts with
        // DEFAULT_QUERY, so a search runs as soon as results are observed.
        currentQuery = state.getLiveData(CURRENT_QUERY, DEFAULT_QUERY)
        // switchMap stops forwarding the previous query's block, so stale results are not emitted.
        repDataSearch = currentQuery.switchMap { queryString ->
            liveData {
                // Only the first page is requested.
                val data = tasksRemoteDataSource.getDataSearchGet(queryString,1)
                    emit(data)
            }
        }
    }
    companion object {
        private const val CURRENT_QUERY = "CURRENT_QUERY"
        private const val DEFAULT_QUERY = "Võ Luyện Đỉnh Phong"
    }
}
