/*
 * Wraps the remote novel home paging source for a path in a Pager and returns its LiveData; each
 * page requests three items, without placeholders.
 */
package vn.talrolor.tcomics.server

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.BaseModel

internal class TaskDataSourceAbstractGetDocumentNovelHomePagingClosure(
        private val taskDataSource: TaskDataSourceAbstract,
        private val path: String
) : suspend (CoroutineScope) -> LiveData<PagingData<BaseModel>> {

    /**
     * The factory runs again after each invalidation, building a new source for the same path.
     */
    override suspend fun invoke(scope: CoroutineScope): LiveData<PagingData<BaseModel>> {
        return Pager(
                PagingConfig(pageSize = 3, enablePlaceholders = false),
                pagingSourceFactory = {
                    taskDataSource.TaskRemoteDataSourceHomeNovelPaging(path)
                }
        ).liveData
    }
}
