/*
 * Loads a comic's detail page. When offline, it returns the given item with its downloaded
 * chapters. When online, it fetches and parses the href, copies the parsed title onto the given
 * item and flags the parsed chapters that are already downloaded.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results

class TaskDataSourceAbstractGetDetailsDocumentClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val itemAnime: ItemAnime,
) : suspend (CoroutineScope) -> Results.Success<ResponseData<ReadNewsModel>> {

    override suspend fun invoke(scope: CoroutineScope): Results.Success<ResponseData<ReadNewsModel>> {
        if (!Utils.hasInternetConnection(dataSource.context)) {
            return Results.Success(ResponseData(ReadNewsModel(itemAnime, dataSource.getListChapterDownload(itemAnime.title))))
        }
        val document = dataSource.connectApi.getDataFromServerWith(itemAnime.href)
        val rawDetails = dataSource.parseData.parseChapterDetails(document, dataSource.context)
        val title = rawDetails.itemAnime?.title ?: ""
        // This mutates the caller's item; if parsing finds no title, the title becomes empty and
        // no chapter is flagged.
        itemAnime.title = title
        if (itemAnime.title.isNotBlank()) {
            // Mark chapters that are already downloaded locally
            dataSource.localTask.getListChapterDownload(itemAnime.title).forEach { download ->
                for (item in rawDetails.listChapter) {
                    if (download.href == item.href) {
                        item.isDownload = true
                        // Matching uses the exact href, and the break stops at the first parsed
                        // chapter with that href, so a later duplicate stays unflagged.
                        break
                    }
                }
            }
        }
        return Results.Success(ResponseData(rawDetails))
    }
}
