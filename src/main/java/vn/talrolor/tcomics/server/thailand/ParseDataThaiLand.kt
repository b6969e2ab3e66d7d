/*
 * Turns the HTML pages of one comic site into the app's models by reading fixed CSS classes with
 * jsoup: a hot list, a search result list, a comic's detail page with its chapters, and the image
 * pages of one chapter. Each list or detail parser returns an empty list or an empty model on a
 * null document, and skips entries that lack a link or an image. Each of these parsers takes its
 * picture URL from imageFromElement, so the rule for picking an image attribute lives in one
 * place. The novel, schedule and load-more hooks return empty values.
 */
package vn.talrolor.tcomics.server.thailand

import android.content.Context

import java.util.Calendar

import org.json.JSONObject
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.formatChapter
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.server.vn.ParseDataBase

class ParseDataThaiLand : ParseDataBase() {

    override fun parseScheduleAnime(doc: Document?): List<String> = ArrayList()

    override fun parseChapterDetailsNovel(doc: Pair<Document, JSONObject>, path: String): ReadNewsModel = ReadNewsModel()

    override fun parseReadNovel(doc: Document?): String = ""

    /**
     * Builds one ItemAnime per manga card. A card's first anchor gives the link and title, and the
     * last img inside that anchor gives the picture.
     */
    override fun homePageHot(doc: Document?, context: Context): ArrayList<BaseModel> {
        return if (doc == null) {
            ArrayList()
        } else {
            val arr: ArrayList<BaseModel> = ArrayList()
            val data = doc.body().select("div.page-listing-item").select("div.page-item-detail.manga")
            for (i in data) {
                val itemC = i.select("a")
                if (!itemC.isEmpty()) {
                    val imgHot = itemC.first().select("img")
                    if (!imgHot.isEmpty()) {
                        val img = imageFromElement(imgHot.last()!!)
                        val link = itemC.first().attr("href")
                        val name = itemC.first().attr("title").formatTitleAnime()
                        val bodyL = ItemAnime(name, "", Utils.formatLinkImage(img), Utils.formatLink(link))

                        val itemCLast = i.select("div.chapter-item ").select("span")
                        if (!itemCLast.isEmpty()) {
                            // The first span gives lastChapter and the last span gives
                            // timeUpdateOnline. With a single span, both fields get that same
                            // text.
                            bodyL.lastChapter = itemCLast.first()!!.text()
                            bodyL.timeUpdateOnline = itemCLast.last()!!.text()
                        }

                        arr.add(bodyL)
                    }
                }
            }
            arr
        }
    }

    override fun homePageNovelHot(doc: Document?): ArrayList<BaseModel> {
        return ArrayList()
    }

    /**
     * Returns one row per page-break block that yields an image, in page order. When ads are
     * enabled, one ad row goes in front of them.
     */
    override fun readsNewPageComic(doc: Document?, context: Context): List<ReadNewContainAdsModel> {
        return if (doc == null) {
            ArrayList()
        } else {
            val data = ArrayList<ReadNewContainAdsModel>()
            val items = doc.body().select("div.page-break.no-gaps")
            val numOfCh = items.size
            for (i in 0 until numOfCh) {
                val listImg = items[i]!!.select("img")
                listImg.let { it ->
                    if (!it.isEmpty()) {
                        val img = imageFromElement(listImg.last()!!)
                        if (img.isNotEmpty()) {
                            // An ad slot goes in front of the first page
                            if (i == 0 && !AdvanceAdMob.isDisableAds()) {
                                data.add(
                                    ReadNewContainAdsModel("", "", "", "", true),
                                )
                            }
                            data.add(
                                ReadNewContainAdsModel(Utils.formatLinkImage(img), "", "", ""),
                            )
                        }
                    }
                }
            }
            data
        }
    }

    /**
     * Reads the genre, chapter list, summary, cover and the first and last info rows from a
     * comic's detail page.
     */
    override fun parseChapterDetails(doc: Document?, context: Context): ReadNewsModel {
        return if (doc == null) {
            ReadNewsModel()
        } else {
            val listChapter = ArrayList<Chapter>()
            val genre = doc.body().select("div.summary-content").select("div.genres-content").text()
            // When checkType18 accepts the genre text, an empty model is returned before any
            // chapter is read.
            if (checkType18(genre)) {
                return ReadNewsModel()
            }

            val chapterName = doc.body().select("li.wp-manga-chapter")
            val numOfCh = chapterName.size

            val nameM = doc.body().select("div.post-title").select("h1").text()
            val titleAnime = nameM.formatTitleAnime()

            // Chapters keep the order in which the page lists them. Rows without an anchor are
            // skipped, so the list can be shorter than numOfCh.
            for (i in 0 until numOfCh) {
                val childNews = chapterName[i]!!.select("a")
                if (childNews.isNotEmpty()) {
                    val titleChildNews = childNews.first()!!.text()
                    val linkChildNews = childNews.first()!!.attr("href")
                    listChapter.add(Chapter(titleChildNews.formatChapter(), Utils.formatLink(linkChildNews), titleAnime))
                }
            }

            val detailAnime = doc.body().select("div.summary__content ").select("p").text()
            // The timestamp is the time of parsing, not a value read from the page.
            val infoAnime = ItemAnime(titleAnime, detailAnime, "", "", false, "Chapter 0", Calendar.getInstance().timeInMillis, genre)
            val imgL = doc.body().select("div.summary_image").select("img")
            if (imgL.isNotEmpty()) {
                val img = imageFromElement(imgL.first()!!)
                infoAnime.img = Utils.formatLinkImage(img)
            }

            // The content comes from the last info row and the title from the first. With only one
            // row, both hold the same text, and with none, both are empty strings.
            val content = doc.body().select("div.post-content_item").last()?.select("div.summary-content")?.text().orEmpty()
            val title = doc.body().select("div.post-content_item").first()?.select("div.summary-content")?.text().orEmpty()

            return ReadNewsModel(infoAnime, listChapter, title, content)
        }
    }

    override fun parseChapterLoadMoreDetails(doc: Document?, context: Context): List<Chapter> = emptyList()

    override fun parseChapterSearchDetails(doc: Document?, context: Context): List<Chapter> = emptyList()

    override fun dataSearchNovel(doc: Document?): ArrayList<ItemAnime> {
        return ArrayList()
    }

    /**
     * Unlike homePageHot, this reads each result row's thumbnail block and its latest-chapter
     * meta.
     */
    override fun searchPageGet(doc: Document?, context: Context): ArrayList<ItemAnime> {
        return if (doc == null) {
            ArrayList()
        } else {
            val arr: ArrayList<ItemAnime> = ArrayList()
            val data = doc.body().select("div.c-tabs-item").select("div.row.c-tabs-item__content")
            for (i in data) {
                val itemC = i.select("div.tab-thumb.c-image-hover").select("a")
                if (itemC.isEmpty()) {
                    continue
                }

                val imgHot = itemC.first().select("img")
                if (imgHot.isEmpty()) {
                    continue
                }

                val img = imageFromElement(imgHot.last()!!)
                val link = itemC.first().attr("href")
                val name = itemC.first().attr("title").formatTitleAnime()
                val itemCLast = i.select("div.meta-item.latest-chap").select("span.font-meta.chapter")
                val body = ItemAnime(name, "", Utils.formatLinkImage(img), Utils.formatLink(link))
                if (itemCLast.isNotEmpty()) {
                    // text() on several matched spans joins their texts with spaces into one
                    // string.
                    body.lastChapter = itemCLast.text()
                }
                arr.add(body)
            }
            arr
        }
    }

    // Prefers lazy-load attributes over the plain src
    override fun imageFromElement(element: Element): String {
        // Checks run in a fixed order, and the first attribute present wins even if its value is
        // empty. For example, data-src="" beside src="a.jpg" gives "".
        return when {
            element.hasAttr("data-src") -> element.attr("data-src").trim()
            element.hasAttr("data-lazy-src") -> element.attr("data-lazy-src").trim()
            // For srcset="a.jpg 1x, b.jpg 2x", everything before the first space is kept, giving
            // "a.jpg".
            element.hasAttr("srcset") -> element.attr("srcset").substringBefore(" ").trim()
            else -> element.attr("src").trim()
        }
    }
}
