/*
 * Adds chapter search results to listSearchChapterData, which is kept apart from the main chapter
 * list, after flagging results already downloaded; repeated calls append.
 */
package vn.talrolor.tcomics.activity

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.Chapter

// Marks the downloaded chapters among the search results and shows them in the list.
internal class DetailsActivityEnglishShowSearchedChapters(
    private val activity: DetailsActivityEnglish,
    private val listChapterAll: List<Chapter>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listDownloads =
            activity.activityDetailsViewModel.getListChapterDownload(activity.readNewsModel.itemAnime!!.title)
        // For example, a download whose href equals the second result's href sets only that
        // result's isDownload to true.
        listDownloads.forEach { chapterData ->
            listChapterAll.find { it.href == chapterData.href }?.isDownload = true
        }
        activity.listSearchChapterData.addAll(listChapterAll)
        activity.adapter.submitList(activity.listSearchChapterData)
        // Forces every row to rebind, since the flags were changed on the same objects.
        activity.adapter.notifyDataSetChanged()
    }
}
