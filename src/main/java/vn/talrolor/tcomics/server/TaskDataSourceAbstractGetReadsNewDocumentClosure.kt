/*
 * Loads the image list for one chapter page. When online, it fetches and parses the page. When
 * offline, it reads the stored image URLs and also sets the previous and next chapter hrefs on the
 * ChapterDataEnglish instance for the path. Each branch logs a Crashlytics breadcrumb first, and
 * both wrap their list in Results.Success.
 */
package vn.talrolor.tcomics.server

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope

import org.jsoup.nodes.Document

import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.model.ChapterDataEnglish
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results

internal class TaskDataSourceAbstractGetReadsNewDocumentClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val path: String
) : suspend (CoroutineScope) -> Results.Success<ResponseData<List<ReadNewContainAdsModel>>> {

    override suspend fun invoke(scope: CoroutineScope): Results.Success<ResponseData<List<ReadNewContainAdsModel>>> {
        val context = dataSource.context
        if (Utils.hasInternetConnection(context)) {
            FirebaseCrashlytics.getInstance().log("get read new english online")
            // if have internetconnection
            val data: Document? = dataSource.connectApi.getDataFromServerWith(path)
            // Unlike the offline branch, this branch sets neither hrefNextChapter nor
            // hrefPreChapter.
            val d = dataSource.parseData.readsNewPageComic(data, context)
            return Results.Success(data = ResponseData<List<ReadNewContainAdsModel>>(d))
        } else {
            FirebaseCrashlytics.getInstance().log("get read new english offline")
            // if offline
            val nextPre = ChapterDataEnglish.getInstance(context)
                .getChapterRequestString(path)
            // The pair is read as (previous, next): its second element goes to hrefNextChapter and
            // its first to hrefPreChapter.
            ChapterDataEnglish.getInstance(context)
                .hrefNextChapter = nextPre.second
            ChapterDataEnglish.getInstance(context)
                .hrefPreChapter = nextPre.first
            val d =
                dataSource.localTask.getUrlImageFromChapter(path)
            val results: MutableList<ReadNewContainAdsModel> =
                ArrayList()
            // convert to ReadNewContainAdsModel
            for (chapter in d) {
                // Each stored image becomes one item holding its URL, three empty strings, then
                // false and true for the two flags; for example, three stored images give three
                // items in stored order.
                results.add(
                    ReadNewContainAdsModel(
                        chapter.urlImage, "", "", "",
                        false, true
                    )
                )
            }
            return Results.Success(data = ResponseData<List<ReadNewContainAdsModel>>(results))
        }
    }
}
