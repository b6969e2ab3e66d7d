/*
 * Builds a fresh remote reading paging source for the path on every call, without suspending; its
 * () -> PagingSource type lets it serve as a Pager's pagingSourceFactory.
 */
package vn.talrolor.tcomics.server

import androidx.paging.PagingSource

import vn.talrolor.tcomics.model.ReadNewContainAdsModel

internal class TaskDataSourceAbstractGetReadsNewPagingClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val path: String
) : () -> PagingSource<String, ReadNewContainAdsModel> {

    override fun invoke(): PagingSource<String, ReadNewContainAdsModel> {
        return dataSource.TaskRemoteDataSourceReadsNewPaging(path)
    }
}
