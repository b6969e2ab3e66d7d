/*
 * Turns each (chapter, status) callback into a coroutine on the download service's scope, which
 * hands the values to processChapterDownload for status handling.
 */
package vn.talrolor.tcomics.service

import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime

internal class ChapterDownloadLauncher(
    private val service: DownloadService,
    private val itemAnimeChapter: ItemAnime,
    private val weakReference: WeakReference<DownloadService>,
) : (Chapter, Int) -> Unit {
    override fun invoke(chapterDownload: Chapter, status: Int) {
        service.serviceScope.launch {
            // Argument order differs from invoke: status comes first.
            processChapterDownload(status, itemAnimeChapter, weakReference, service, chapterDownload)
        }
    }
}
