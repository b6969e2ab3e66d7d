/*
 * Shows a fixed list of items through the paged home adapter by turning the list into a single
 * static page of PagingData and submitting it from a coroutine.
 */
package vn.talrolor.tcomics.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.adapter.SubNewChapter
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.ItemAnime

internal class MainFragmentSubmitItemsAsPage(
    private val items: List<ItemAnime>,
    private val subNewChapterAdapter: SubNewChapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The items are copied into an ArrayList of BaseModel so the page matches the adapter's
        // item type.
        val pagingData = PagingData.from(ArrayList<BaseModel>().apply {
            addAll(items)
        })
        subNewChapterAdapter.submitData(pagingData)
    }
}
