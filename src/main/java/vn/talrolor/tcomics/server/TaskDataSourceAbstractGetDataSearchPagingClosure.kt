/*
 * Exposes remote search results for a path as paged LiveData, with eight items per page and no
 * placeholders.
 */
package vn.talrolor.tcomics.server

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.ItemAnime

class TaskDataSourceAbstractGetDataSearchPagingClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val path: String,
) : suspend (CoroutineScope) -> LiveData<PagingData<ItemAnime>> {
    /**
     * The pager builds a fresh source each time it asks, because an invalidated paging source
     * cannot be reused.
     */
    override suspend fun invoke(scope: CoroutineScope): LiveData<PagingData<ItemAnime>> =
        Pager(
            config = PagingConfig(pageSize = 8, enablePlaceholders = false),
            pagingSourceFactory = { dataSource.TaskRemoteDataSourceSearchPaging(path) },
        ).liveData
}
