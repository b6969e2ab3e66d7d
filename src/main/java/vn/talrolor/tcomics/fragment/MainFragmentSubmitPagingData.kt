/*
 * Passes an already built PagingData to the home list adapter when run as a suspending block
 * inside a coroutine scope.
 */
package vn.talrolor.tcomics.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.adapter.SubNewChapter
import vn.talrolor.tcomics.model.BaseModel

internal class MainFragmentSubmitPagingData(
    private val subNewChapterAdapter: SubNewChapter,
    private val data: PagingData<BaseModel>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        subNewChapterAdapter.submitData(data)
    }
}
