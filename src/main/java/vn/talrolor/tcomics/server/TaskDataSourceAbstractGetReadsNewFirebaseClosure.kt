/*
 * Pages a chapter's images from the Firebase-backed paging source chosen by anime and chapter
 * title, returning LiveData of pages of eight items with no placeholders.
 */
package vn.talrolor.tcomics.server

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.ReadNewContainAdsModel

internal class TaskDataSourceAbstractGetReadsNewFirebaseClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val titleAnime: String,
    private val titleChapter: String
) : suspend (CoroutineScope) -> LiveData<PagingData<ReadNewContainAdsModel>> {

    /**
     * Each invalidation makes the pager call this factory again, which builds a new source with
     * the same two titles.
     */
    override suspend fun invoke(scope: CoroutineScope): LiveData<PagingData<ReadNewContainAdsModel>> {
        return Pager(
            config = PagingConfig(pageSize = 8, enablePlaceholders = false),
            pagingSourceFactory = {
                dataSource.TaskRemoteDataSourceReadsNewPagingFirebase(titleAnime, titleChapter)
            }).liveData
    }
}
