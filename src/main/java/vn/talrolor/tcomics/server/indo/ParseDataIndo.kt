/*
 * Parses pages from a Madara-style manga site into the app's models: the home listing, search
 * results, a title's details with its chapter list, and the image list of one chapter. Each parser
 * takes a jsoup Document that may be null and returns an empty model or list when it is.
 * imageFromElement picks an image address from an element, and the chapter reader also passes that
 * address through formatImgReader. Overrides for novels, the schedule, loading more chapters and
 * chapter search return empty values.
 */
package vn.talrolor.tcomics.server.indo

import android.content.Context

import java.util.Calendar

import org.json.JSONObject
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.formatChapter
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.server.vn.ParseDataBase

class ParseDataIndo : ParseDataBase() {

    /**
     * Marker searched for by formatImgReader; everything up to and including "wp.com/" is dropped
     * from an image address.
     */
    private val removeUrl = "wp.com"

    override fun parseScheduleAnime(doc: Document?) : List<String>{
        return ArrayList()
    }

    override fun parseChapterDetailsNovel(
        doc: Pair<Document, JSONObject>,
        path: String
    ): ReadNewsModel {
        return ReadNewsModel()
    }

    override fun homePageHot(doc: Document?, context: Context): ArrayList<BaseModel> {
        if (doc == null){
            return ArrayList()
        }
        val listData = ArrayList<BaseModel>()
        val listTopNew = doc.body().select("div.page-listing-item")
        // Only manga cards inside the listing block are read; other cards are ignored.
        listTopNew.select("div.page-item-detail.manga").forEach {
            val check18 = it.select("span.manga-title-badges.custom.adult")
            // A card is skipped when it has an adult badge span with non-empty text; an empty
            // badge span does not exclude it.
            if (check18.isNotEmpty() && check18.text().isNotEmpty()) {
                return@forEach
            }
            val link = it.select("a")
            if (link.isNotEmpty()) {
                val urlImage = link.select("img")
                // Cards without an image are dropped, so each returned item has a cover address.
                if (urlImage.isEmpty()) {
                    return@forEach
                }
                val getImg = urlImage.first()
                val img = imageFromElement(getImg)
                // On the whole Elements set, jsoup returns the attribute from the first matching
                // anchor that has it.
                val href = link.attr("href")
                val title = link.attr("title")
                val oneManga = ItemAnime(
                    title.formatTitleAnime(),
                    "",
                    Utils.formatLinkImage(img),
                    Utils.formatLink(href),
                    false
                )
                val getChap = it.select("div.chapter-item ").select("a")
                if (getChap.isNotEmpty()) {
                    // The first chapter link on the card is used as the latest chapter; the value
                    // stays unset when there is none.
                    oneManga.lastChapter = getChap.first().text()
                }
                listData.add(oneManga)
            }
        }
        return listData
    }

    override fun homePageNovelHot(doc: Document?): ArrayList<BaseModel> {
        return ArrayList()
    }

    override fun parseChapterDetails(doc: Document?, context: Context): ReadNewsModel {
        if (doc == null){
            return ReadNewsModel()
        }
        val listChap = ArrayList<Chapter>()
        val findAll = doc.body().select("li.wp-manga-chapter")
        val title = doc.body().select("div.post-title").select("h1").text().formatTitleAnime()
        // Chapters keep page order, and position is the index on the page, so position 0 is the
        // first listed entry.
        for (i in 0 until findAll.size) {
            val name = findAll[i].select("a")
            val nameChap = name.first()
            val chap = nameChap.text()
            val href = nameChap.attr("href")
            listChap.add(Chapter(chap.formatChapter(), Utils.formatLink(href), title, position = i))
        }

        val des = doc.body().select("div.summary__content ").select("p").text()

        /**
         * status -> last div.summary-content inside div.post-content_item
         * views -> div.summary-content of the second div.post-content_item
         */
        val statusElement = doc.body().select("div.post-content_item").select("div.summary-content")
        val status = if (statusElement.isNotEmpty()) {
            statusElement.last().text()
        } else ""

        val checkAll = doc.body().select("div.post-content_item")
        val views = if (checkAll.size > 1) {
            checkAll[1].select("div.summary-content").text()
        } else ""

        // Placeholder record with an empty title and image and the current time; the title and
        // cover are filled in below.
        val anime = ItemAnime("", des, "","",false, "Chapter 0", Calendar.getInstance().timeInMillis, "")
        anime.title = title

        val findImg = doc.body().select("div.summary_image").select("img")
        // Without a cover image, anime.img keeps the empty value it was built with.
        if (findImg.isNotEmpty()) {
            val first = findImg.first()
            val img = imageFromElement(first)
            anime.img = Utils.formatLinkImage(img)
        }

        return ReadNewsModel(anime, listChap, views, status)
    }

    override fun parseChapterLoadMoreDetails(doc: Document?, context: Context): List<Chapter> {
        return emptyList()
    }

    override fun parseChapterSearchDetails(doc: Document?, context: Context): List<Chapter> {
        return emptyList()
    }

    override fun searchPageGet(doc: Document?, context: Context): ArrayList<ItemAnime> {
        if (doc == null){
            return ArrayList()
        }
        val listData = ArrayList<ItemAnime>()

        val listTopNew = doc.body().select("div.c-tabs-item").select("div.row.c-tabs-item__content")
        listTopNew.forEach {
            val check18 = it.select("div.summary-content")
            // Results are filtered by the whole summary text through checkType18, unlike the badge
            // check used on the home page.
            if (check18.isNotEmpty() && check18.text().checkType18()) {
                return@forEach
            }
            val link = it.select("div.tab-thumb.c-image-hover").select("a")
            if (link.isNotEmpty()) {
                val urlImage = link.select("img")
                if (urlImage.isEmpty()) {
                    return@forEach
                }
                // The last img in the thumbnail is used here, while homePageHot uses the first.
                val getImg = urlImage.last()
                val img = imageFromElement(getImg)
                val href = link.attr("href")
                val title = link.attr("title")
                // Title and href are stored as read, without the formatting applied in
                // homePageHot.
                val oneManga = ItemAnime(
                    title,
                    "",
                    Utils.formatLinkImage(img),
                    href,
                    false
                )
                val getChap = it.select("div.meta-item.latest-chap").select("span.font-meta.chapter")
                if (getChap.isNotEmpty()) {
                    oneManga.lastChapter = getChap.first().text()
                }
                listData.add(oneManga)
            }
        }
        return listData
    }

    /**
     * Attribute precedence is data-src, data-lazy-src, srcset, then src. For srcset "a.jpg 300w,
     * b.jpg 600w", the text before the first space gives "a.jpg".
     */
    override fun imageFromElement(element: Element): String {
        return if (element.hasAttr("data-src")) {
            element.attr("data-src").trim()
        } else if (element.hasAttr("data-lazy-src")) {
            element.attr("data-lazy-src").trim()
        } else if (element.hasAttr("srcset")) {
            element.attr("srcset").substringBefore(" ").trim()
        } else {
            element.attr("src").trim()
        }
    }

    /**
     * Removes the wp.com image proxy prefix, keeping the original host and path.
     */
    private fun formatImgReader(str: String): String{
        return if (str.contains(removeUrl)){
            "https://"+str.substringAfter("$removeUrl/")
        } else {
            str
        }
    }

    /**
     * Builds the reader's page list. When ads are enabled, an ad entry comes first and is added
     * only if index 0 yields a non-empty image. Images come either from page-break blocks or, when
     * there are none, from the preload script.
     */
    override fun readsNewPageComic(
        doc: Document?,
        context: Context
    ): List<ReadNewContainAdsModel> {
        if (doc == null){
            return ArrayList()
        }
        val getListImage = ArrayList<ReadNewContainAdsModel>()
        val breakIndo = doc.body().select("div.page-break.no-gaps")
        if (breakIndo.isEmpty()) {
            // image list is embedded as a JSON-like array inside the preload script
            val data = doc.body().select("script#chapter_preloaded_images").toString()
            // Text between the first "[" and the following "]" is split on commas. For
            // ["a\/1.jpg","a\/2.jpg"], removing quotes and backslashes gives "a/1.jpg" and
            // "a/2.jpg". A missing bracket leaves the text uncut on that side.
            val getAllImgFromString = data.substringBefore("]").substringAfter("[").split(",")
            for (i in getAllImgFromString.indices){
                val imgString = getAllImgFromString[i].replace("\"", "").replace("\\", "")
                val img = formatImgReader(imgString)
                // Empty pieces, such as those from an empty array, are skipped and add no entry.
                if (img.isNotEmpty()) {
                    if (i == 0 && !AdvanceAdMob.isDisableAds()) {
                        getListImage.add(ReadNewContainAdsModel("", "", "", "", isAds = true))
                    }
                    getListImage.add(ReadNewContainAdsModel(Utils.formatLinkImage(img), "", "", ""))
                }
            }
        } else {
            for (i in breakIndo.indices) {
                val urlImage = breakIndo[i].select("img")
                // A break block with no image is skipped. If that block is at index 0, no ad entry
                // is inserted.
                if (urlImage.isEmpty()) {
                    continue
                }
                val getImg = urlImage.last()
                val img = formatImgReader(imageFromElement(getImg))
                if (img.isNotEmpty()) {
                    if (i == 0 && !AdvanceAdMob.isDisableAds()) {
                        getListImage.add(ReadNewContainAdsModel("", "", "", "", isAds = true))
                    }
                    getListImage.add(ReadNewContainAdsModel(Utils.formatLinkImage(img), "", "", ""))
                }
            }
        }
        return getListImage
    }

    override fun dataSearchNovel(doc: Document?): ArrayList<ItemAnime> {
        return ArrayList()
    }

    override fun parseReadNovel(doc: Document?): String {
        return ""
    }
}
