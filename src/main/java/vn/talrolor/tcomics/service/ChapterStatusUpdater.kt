/*
 * Reacts to a chapter's download status inside the service's coroutine scope. Statuses 1 and 0 are
 * final: the status is written onto the ItemAnime, saved, and the service is stopped. Every status
 * then refreshes the notification with the chapter title and reports the status and chapter to the
 * activity.
 */
package vn.talrolor.tcomics.service

import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime

// Trạng thái từng chương tải (weak reference)
internal class ChapterStatusUpdater(
    private val service: DownloadService,
    private val itemAnimeChapter: ItemAnime,
    private val weakReference: WeakReference<DownloadService>,
) : (Chapter, Int) -> Unit {
    override fun invoke(chapterDownload: Chapter, status: Int) {
        service.serviceScope.launch {
            // Example: status 1 stores 1 and stops the service. Status 2 falls through to the
            // notify and message calls below, and the saved status stays unchanged.
            when (status) {
                1 -> {
                    itemAnimeChapter.statusDownload = 1
                    // The data source is reached through the weak reference, so if the service has
                    // been collected the save is skipped without error.
                    weakReference.get()?.downloadDataSource?.tasksDataSourceVN?.updateAnimeDownloadQuery(itemAnimeChapter)
                    service.stopSelf()
                    service.startNotify(chapterDownload.title)
                    service.sendMessageToActivity(status, chapterDownload)
                    return@launch
                }

                0 -> {
                    itemAnimeChapter.statusDownload = 0
                    weakReference.get()?.downloadDataSource?.tasksDataSourceVN?.updateAnimeDownloadQuery(itemAnimeChapter)
                    weakReference.get()?.stopSelf()
                    service.startNotify(chapterDownload.title)
                    service.sendMessageToActivity(status, chapterDownload)
                    return@launch
                }
                else -> Unit
            }

            service.startNotify(chapterDownload.title)
            service.sendMessageToActivity(status, chapterDownload)
        }
    }
}

// What ChapterDownloadLauncher runs for each chapter: the same status handling as ChapterStatusUpdater.
internal fun processChapterDownload(
    status: Int,
    itemAnimeChapter: ItemAnime,
    weakReference: WeakReference<DownloadService>,
    service: DownloadService,
    chapterDownload: Chapter,
) = ChapterStatusUpdater(service, itemAnimeChapter, weakReference)(chapterDownload, status)
