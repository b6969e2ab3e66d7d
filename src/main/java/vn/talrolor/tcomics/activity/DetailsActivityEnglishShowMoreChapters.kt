/*
 * Runs as a suspend block and ignores its scope argument. It edits the passed Chapter objects in
 * place, then appends them to listChapterData. Each call therefore adds to the list already shown
 * instead of replacing it.
 */
package vn.talrolor.tcomics.activity

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.Chapter

// Tags the chapters with the anime title, marks the downloaded ones and shows them in the list.
internal class DetailsActivityEnglishShowMoreChapters(
    private val listChapterAll: List<Chapter>,
    private val activity: DetailsActivityEnglish
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // map is used only for its side effect; itemAnime!! throws if the model holds no anime.
        listChapterAll.map { chapter ->
            chapter.titleAnime = activity.readNewsModel.itemAnime!!.title
        }
        val listDownloads =
            activity.activityDetailsViewModel.getListChapterDownload(activity.readNewsModel.itemAnime!!.title)
        // Matches by href and flags only the first chapter with that href; downloads with no match
        // are skipped.
        listDownloads.forEach { chapterData ->
            listChapterAll.find { it.href == chapterData.href }?.isDownload = true
        }
        activity.listChapterData.addAll(listChapterAll)
        activity.adapter.submitList(activity.listChapterData)
        // A full refresh redraws every row, including rows whose download flag changed in place.
        activity.adapter.notifyDataSetChanged()
    }
}
