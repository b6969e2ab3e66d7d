package vn.talrolor.tcomics.server.vn

import android.content.Context
import org.json.JSONObject
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel

/*
 * What every site's parser reads out of that site's pages. A parser is chosen by the app
 * language and works on the Document that ConnectToApi or ConnectToApiNovel fetched.
 */
abstract class ParseDataBase {
    abstract fun homePageHot(doc: Document?, context: Context): ArrayList<BaseModel>
    abstract fun homePageNovelHot(doc: Document?): ArrayList<BaseModel>
    abstract fun parseChapterDetails(doc: Document?, context: Context): ReadNewsModel
    abstract fun parseChapterDetailsNovel(doc: Pair<Document, JSONObject>, path: String): ReadNewsModel
    abstract fun parseReadNovel(doc: Document?): String
    abstract fun parseScheduleAnime(doc: Document?): List<String>
    abstract fun parseChapterSearchDetails(doc: Document?, context: Context): List<Chapter>
    abstract fun parseChapterLoadMoreDetails(doc: Document?, context: Context): List<Chapter>
    abstract fun searchPageGet(doc: Document?, context: Context): ArrayList<ItemAnime>
    abstract fun dataSearchNovel(doc: Document?): ArrayList<ItemAnime>
    abstract fun readsNewPageComic(doc: Document?, context: Context): List<ReadNewContainAdsModel>

    // The address of an image element, from the first attribute of the site's that holds one.
    abstract fun imageFromElement(element: Element): String

    // True when the genres name adult content, which the lists leave out.
    fun checkType18(type: String): Boolean =
        adultTypes.any { type.contains(it, true) }

    @JvmName("checkType18Of")
    fun String.checkType18(): Boolean = checkType18(this)

    private val adultTypes = listOf("18+", "Adult", "Mature", "Smut", KeyClass.TYPE_ANIME_ECCHI.str)
}
