/*
 * Turns fetched HTML pages (jsoup Documents) into the app's models. Listing pages become ItemAnime
 * lists, detail pages become a ReadNewsModel with an ordered Chapter list, and reader pages become
 * either per-page image URL sets or the novel chapter HTML. Every override returns an empty result
 * for a null document, and the listing parsers skip entries that lack required parts.
 * parseChapterDetails and readsNewPageComic instead throw IllegalArgumentException when their main
 * block is absent. Novel chapter links are not read from the page; they are rebuilt from the cover
 * URL, the request path and each chapter name.
 */
package vn.talrolor.tcomics.server.vn

import android.content.Context
import android.net.Uri
import java.util.Calendar
import org.json.JSONObject
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import vn.talrolor.tcomics.Utils.formatLink
import vn.talrolor.tcomics.Utils.formatLinkImage
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.formatChapter
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel

class ParseDataVN : ParseDataBase() {
    /**
     * Host names used by getPreFixServer4 and imageReaderFromElement. They are matched with
     * String.contains and swapped with String.replace as plain text, so the order of checks in
     * getPreFixServer4 decides which mirror a URL gets when it contains several of them.
     */
    companion object {
        const val tinTruyenNet = "tintruyen.net"
        const val trangshop = "trangshop.net"
        const val photruyen = "photruyen.com"
        const val mangaqqnet = "mangaqq.net"
        const val mangaqqcom = "mangaqq.com"
        const val cdnqq = "cdnqq.xyz"
        const val i216truyenvua = "i216.truyenvua.com"
        const val i200truyenvua = "i200.truyenvua.com"
        const val i109truyenvua = "i109.truyenvua.com"
        const val i138truyenvua = "i138.truyenvua.com"
        const val i125truyenvua = "i125.truyenvua.com"
        const val i125tintruyennet = "i125.tintruyen.net"
        const val qqtakucom = "qqtaku.com"
        const val tintruyencom = "tintruyen.com"
    }

    /**
     * Each div.row is one candidate, and a row is dropped when it has no anchor or no element
     * carrying data-image. Title and href come from the title and href attributes of the row's
     * first anchor. The body matches homePageNovelHot apart from the declared element type of the
     * result.
     */
    override fun dataSearchNovel(doc: Document?): ArrayList<ItemAnime> {
        doc ?: return arrayListOf()
        val list = arrayListOf<ItemAnime>()
        val children = doc.body().select("div.row")
        for (child in children) {
            val elementHrefAndTitle = child.select("a")
            if (elementHrefAndTitle.isEmpty()) {
                continue
            }
            val links = elementHrefAndTitle.first().attr("href")
            val title = elementHrefAndTitle.first().attr("title")
            // Only elements that have data-image are returned here, so imageFromElementNovel
            // always takes its first branch for these rows.
            val imgs = child.getElementsByAttribute("data-image")
            if (!imgs.isEmpty()) {
                val imgEle = imgs.first()
                val img = imageFromElementNovel(imgEle)
                val chapterAuthorEleTemp = child.select("span.author")
                val novel = ItemAnime(
                    title = title.formatTitleAnime(),
                    des = "",
                    img = formatLinkImage(img),
                    href = formatLink(links)
                )
                novel.isNovel = true
                if (!chapterAuthorEleTemp.isEmpty()) {
                    // When a row holds several span.author elements, only the text of the last one
                    // becomes lastChapter.
                    val lastChapter = chapterAuthorEleTemp.last().text()
                    novel.lastChapter = lastChapter
                }

                // The hot and full labels only switch flags on; when a label is missing, the
                // ItemAnime keeps its default value for that flag.
                val hotEle = child.select("span.label-title.label-hot")
                if (!hotEle.isEmpty()) {
                    novel.isHost = true
                }

                val fullEle = child.select("span.label-title.label-full")
                if (!fullEle.isEmpty()) {
                    novel.isFull = true
                }
                list.add(novel)
            }
        }
        return list
    }

    /**
     * Only the first ul.list_grid.grid is read, and each child of it is one comic. An item is
     * skipped when its tag text passes checkType18, or when it lacks an img, an anchor or
     * div.book_info.
     */
    override fun homePageHot(doc: Document?, context: Context): ArrayList<BaseModel> {
        doc ?: return arrayListOf()
        val elements = doc.body().select("ul.list_grid.grid")
        if (!elements.isEmpty()) {
            val first = elements.first()
            val list = arrayListOf<BaseModel>()
            val listChild = first.children()
            listChild.forEach { child ->
                val tags = child.select("div.list-tags")
                if (!tags.isEmpty()) {
                    val tag = tags.text()
                    if (checkType18(tag)) {
                        // Returning from the forEach lambda acts as continue for this item only.
                        return@forEach
                    }
                }

                val imgs = child.select("img")
                if (!imgs.isEmpty()) {
                    val imgEle = imgs.first()
                    val img = imageFromElement(imgEle)

                    val eleHref = child.select(KeyClass.A.str)
                    if (!eleHref.isEmpty()) {
                        // The href comes from the first matching anchor in the item, whichever
                        // element that is.
                        val hrefRaw = eleHref.first().attr("href")
                        val book = child.select("div.book_info")
                        if (!book.isEmpty()) {
                            val eleTitle = book.select("h3")
                            val title = eleTitle.text().formatTitleAnime()

                            val eleTimeLastChapter = book.select("div.last_chapter")
                            val timeLastChapter = eleTimeLastChapter.text()
                            // Positional arguments: title, an empty description, the image, the
                            // link, false, and the last-chapter text.
                            val info = ItemAnime(
                                title,
                                "",
                                formatLinkImage(img),
                                formatLink(hrefRaw),
                                false,
                                timeLastChapter
                            )
                            // The tag text is stored as type only for items that got past the
                            // adult-content filter above.
                            if (!tags.isEmpty()) {
                                val tag = tags.text()
                                info.type = tag
                            }

                            // Both the time-ago text and the hot label are looked up inside
                            // div.top-notice; when either is missing, that field keeps its
                            // default.
                            val updateOnline =
                                child.select("div.top-notice").select("span.time-ago")
                            if (!updateOnline.isEmpty()) {
                                val updateOnlineString = updateOnline.text()
                                info.timeUpdateOnline = updateOnlineString
                            }
                            val hot = child.select("div.top-notice").select("span.type-label.hot")
                            if (!hot.isEmpty()) {
                                info.isHost = true
                            }
                            list.add(info)
                        }
                    }
                }
            }
            return list
        }
        return arrayListOf()
    }

    /**
     * Prefers data-image, then data-desk-image, then src. For the two data attributes,
     * "cover_small" is swapped for "cover_large", so ".../cover_small/x.jpg" becomes
     * ".../cover_large/x.jpg". A src value gets no such swap.
     */
    private fun imageFromElementNovel(element: Element): String {
        return if (element.hasAttr("data-image")) {
            element.attr("data-image").trim().replace("cover_small", "cover_large")
        } else if (element.hasAttr("data-desk-image")) {
            element.attr("data-desk-image").trim().replace("cover_small", "cover_large")
        } else {
            element.attr("src").trim()
        }
    }

    /**
     * Same row logic as dataSearchNovel, returned as a BaseModel list for the home screen.
     */
    override fun homePageNovelHot(doc: Document?): ArrayList<BaseModel> {
        doc ?: return arrayListOf()
        val list = arrayListOf<BaseModel>()
        val children = doc.body().select("div.row")
        for (child in children) {
            val elementHrefAndTitle = child.select("a")
            if (elementHrefAndTitle.isEmpty()) {
                continue
            }
            val links = elementHrefAndTitle.first().attr("href")
            val title = elementHrefAndTitle.first().attr("title")
            val imgs = child.getElementsByAttribute("data-image")
            if (!imgs.isEmpty()) {
                val imgEle = imgs.first()
                val img = imageFromElementNovel(imgEle)
                val chapterAuthorEleTemp = child.select("span.author")
                val novel = ItemAnime(
                    title = title.formatTitleAnime(),
                    des = "",
                    img = formatLinkImage(img),
                    href = formatLink(links)
                )
                novel.isNovel = true
                if (!chapterAuthorEleTemp.isEmpty()) {
                    val lastChapter = chapterAuthorEleTemp.last().text()
                    novel.lastChapter = lastChapter
                }

                val hotEle = child.select("span.label-title.label-hot")
                if (!hotEle.isEmpty()) {
                    novel.isHost = true
                }

                val fullEle = child.select("span.label-title.label-full")
                if (!fullEle.isEmpty()) {
                    novel.isFull = true
                }
                list.add(novel)
            }
        }
        return list
    }

    /**
     * Builds a chapter URL from the novel slug and the chapter name. The whole title is
     * lowercased, cut at its first colon, " - " becomes a space, spaces become hyphens, and the
     * two Vietnamese words lose their accents. Example: "Chương 12: Khởi đầu" → "chương 12" →
     * "chương-12" → "chuong-12" → "/chuong-12.html". Other accented letters stay as they are.
     */
    private fun formatHrefChapterNovel(title: String, img: String, path: String): String {
        val formatTitleStart = title.lowercase()
        var formatTitle = when {
            title.contains(":") -> formatTitleStart.split(":").first()
                .replace(" - ", " ").replace(" ", "-")
                .replace("Chương", "chuong")
                .replace("Quyển", "quyen")
                .replace("quyển", "quyen")
                .replace("chương", "chuong")

            else -> formatTitleStart.replace(" - ", " ").replace(" ", "-")
                .replace("Chương", "chuong")
                .replace("Quyển", "quyen")
                .replace("quyển", "quyen")
                .replace("chương", "chuong")
        }
        formatTitle = "/${formatTitle}.html"
        // The result is the slug from the cover URL followed by the chapter file part, for example
        // "ten-truyen/chuong-12.html".
        return img.getHrefFromImgUrl(path) + formatTitle
    }

    // Takes the novel slug out of the cover image url, between "<last path part>-" and "_"
    private fun String.getHrefFromImgUrl(path: String): String {
        // Example: path "/abc.123/" splits on dots to "123/", which becomes prefix "123-". The
        // image ".../123-ten-truyen_x.jpg" then gives "ten-truyen_x.jpg" and then "ten-truyen". If
        // the prefix is not found, substringAfter keeps the whole image URL. An empty image or
        // path returns the path unchanged.
        return if (this.isNotEmpty() && path.isNotEmpty()) {
            val suffix = path.split(".").last().replace("/", "")
            val prefix = "$suffix-"
            val hrefStart = this.substringAfter(prefix)
            hrefStart.substringBefore("_")
        } else {
            path
        }
    }

    /**
     * The pair holds the detail page and a JSON object whose "items" array lists the chapters. An
     * empty ReadNewsModel is returned when the category text contains the adult-novel key or no
     * cover image is found. The cover is required because every chapter href is derived from it.
     */
    override fun parseChapterDetailsNovel(doc: Pair<Document, JSONObject>, path: String): ReadNewsModel {
        val eleCategory = doc.first.body().select("div.info").select("div")
        var type: String? = null
        if (!eleCategory.isEmpty()) {
            // The category is the text of the last div inside div.info.
            type = eleCategory.last().text()
            if (type.contains(KeyClass.TYPE_ANIME_Adult_Novel.str)) {
                return ReadNewsModel()
            }
        }

        val mobileChapter = doc.second
        val list = arrayListOf<Chapter>()
        val items = mobileChapter.getJSONArray("items")
        // With an empty "items" array, max is -1, so the downTo loop below runs zero times and the
        // chapter list stays empty.
        val max = items.length() - 1

        val eleImg = doc.first.body().select("div.books").select("div.book").select("img")
        var imgUrl = ""
        if (!eleImg.isEmpty()) {
            val eleImgTemp = eleImg.first()
            imgUrl = imageFromElementNovel(eleImgTemp)
        }
        if (imgUrl.isEmpty()) {
            return ReadNewsModel()
        }

        val eleTitle = doc.first.body().select("div.col-xs-12.col-info-desc").select("h3.title")
        var title = ""
        if (!eleTitle.isEmpty()) {
            title = eleTitle.text().formatTitleAnime()
        }

        // The JSON is walked backwards, so position 0 is the last JSON item. With 3 items, i = 2,
        // 1, 0 gives positions 0, 1, 2.
        for (i in max downTo 0) {
            val item = items[i] as? JSONObject
            // A non-object entry gives an empty chapter name and is still added. For an object,
            // JSONObject.get throws JSONException when "chapter_name" is absent, which stops the
            // whole parse.
            val nameChapter = item?.get("chapter_name") as? String ?: ""
            val href = formatHrefChapterNovel(nameChapter, imgUrl, path)
            list.add(
                Chapter(
                    title = nameChapter,
                    href = href,
                    titleAnime = title,
                    position = max - i
                )
            )
        }

        // A detail header with empty image and link, a "Chapter 0" placeholder and the current
        // time in milliseconds. The image is filled in below.
        val info = ItemAnime(
            title,
            "",
            "",
            "",
            false,
            "Chapter 0",
            Calendar.getInstance().timeInMillis,
            ""
        )


        val eleDes = doc.first.body().select("div.desc-text.desc-text-full")
        if (!eleDes.isEmpty()) {
            info.des = eleDes.text()
        }
        info.img = formatLinkImage(imgUrl)
        var state = ""
        // The status is the last span.text-primary inside div.info, or an empty string if there is
        // none.
        val eleState = doc.first.body().select("div.info").select("span.text-primary")
        if (!eleState.isEmpty()) {
            state = eleState.last().text()
        }
        type?.let {
            info.type = it
        }
        return ReadNewsModel(
            itemAnime = info,
            listChapter = list,
            status = state
        )
    }

    /**
     * Prefers the element with id chapter-c and falls back to class chapter-c. The result is the
     * inner HTML with scripts removed, or an empty string when neither is found.
     */
    override fun parseReadNovel(doc: Document?): String {
        doc ?: return ""
        val elements = doc.body().select("div#chapter-c")
        val eles = if (elements.isEmpty()) {
            doc.body().select("div.chapter-c")
        } else {
            elements
        }
        // remove() detaches the script elements from the document itself, not only from this
        // selection.
        eles.select("script").remove()
        return eles.html()
    }

    /**
     * Produces one string per li of the schedule list: the joined text of its anchors. Any
     * exception yields an empty list, never a partial one.
     */
    override fun parseScheduleAnime(doc: Document?): List<String> {
        doc?: return arrayListOf()
        return try {
            val listSchedule = arrayListOf<String>()
            val elementAllSchedule = doc.body().select("div.schedule-inner")
            val container = elementAllSchedule.select("ul.schedule-list")
            val list = container.select("li")

            for (i in list.indices) {
                val ele = list[i]
                val name = ele.select("a").text()
                listSchedule.add(name)
            }
            listSchedule
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    /**
     * This source has no separate chapter search, so the result is always empty.
     */
    override fun parseChapterSearchDetails(doc: Document?, context: Context): List<Chapter> = emptyList()

    /**
     * Throws IllegalArgumentException("No data") when the page has no chapter items, so callers
     * must handle it. Unlike the novel parser, positions follow page order: the first div gives
     * position 0.
     */
    override fun parseChapterDetails(doc: Document?, context: Context): ReadNewsModel {
        doc ?: return ReadNewsModel()
        val list = arrayListOf<Chapter>()
        val eleChapter = doc.body().select("div.works-chapter-item")
        if (eleChapter.isEmpty()) {
            throw IllegalArgumentException("No data")
        }
        val eleTitle = doc.body().select("div.book_other").select("h1")
        val title = eleTitle.text().formatTitleAnime()

        for (i in eleChapter.indices) {
            val element = eleChapter[i]
            val elementHrefAndTitle = element.select("a")
            // If an item has several anchors, text() joins all their texts while attr() returns
            // the href of the first anchor that has one.
            val nameChapter = elementHrefAndTitle.text()
            val links = elementHrefAndTitle.attr("href")
            list.add(
                Chapter(
                    title = nameChapter.formatChapter(),
                    href = formatLink(links),
                    titleAnime = title,
                    position = i
                )
            )
        }

        // The description is the plain text of this block, or an empty string when the block is
        // missing.
        val eleDes = doc.body().select("div.story-detail-info.detail-content")

        var state = ""
        // The status is the last p inside li.status.row.
        val eleState =
            doc.body().select("ul.list-info").select("li.status.row")
                .select("p")
        if (!eleState.isEmpty()) {
            state = eleState.last().text()
        }


        var lastUpdate = ""
        // The text of the last p in the last li of ul.list-info is returned as the view field of
        // ReadNewsModel.
        val eleLastUpdateTemp = doc.body().select("ul.list-info").select("li").last().select("p")
        if (!eleLastUpdateTemp.isEmpty()) {
            lastUpdate = eleLastUpdateTemp.last().text()
        }

        val info = ItemAnime(
            title,
            eleDes.text(),
            "",
            "",
            false,
            "Chapter 0",
            Calendar.getInstance().timeInMillis,
            ""
        )
        // The cover image is set only when div.book_avatar holds an img; otherwise the empty image
        // passed to the constructor stays.
        val imgEleParent = doc.body().select("div.book_info").select("div.book_avatar")
        val imgEle = imgEleParent.select("img")
        if (!imgEle.isEmpty()) {
            val imgEleTemp = imgEle.first()
            val urlImg = imageFromElement(imgEleTemp)
            info.img = formatLinkImage(urlImg)
        }
        return ReadNewsModel(
            itemAnime = info,
            listChapter = list,
            view = lastUpdate,
            status = state
        )
    }

    /**
     * Always empty: this source loads its whole chapter list in parseChapterDetails.
     */
    override fun parseChapterLoadMoreDetails(doc: Document?, context: Context): List<Chapter> = emptyList()

    /**
     * The per-item steps match homePageHot, except that div.book_info is not required. A missing
     * block yields an empty title and empty last-chapter text instead of a skipped item.
     */
    override fun searchPageGet(doc: Document?, context: Context): ArrayList<ItemAnime> {
        doc ?: return arrayListOf()
        val list = arrayListOf<ItemAnime>()
        val element = doc.body().select("ul.list_grid.grid")
        // When no grid exists, first() is null and the still-empty list is returned.
        val listChild = element.first()?.children() ?: return list
        for (child in listChild) {
            val tags = child.select("div.list-tags")
            if (!tags.isEmpty()) {
                val tag = tags.text()
                if (checkType18(tag)) {
                    continue
                }
            }

            val imgs = child.select("img")
            if (imgs.isEmpty()) {
                continue
            }
            val imgEle = imgs.first()
            val img = imageFromElement(imgEle)

            val eleHref = child.select(KeyClass.A.str)
            if (eleHref.isEmpty()) {
                continue
            }
            val hrefRaw = eleHref.first().attr("href")
            val book = child.select("div.book_info")

            val eleTitle = book.select("h3")
            val title = eleTitle.text().formatTitleAnime()

            val eleTimeLastChapter = book.select("div.last_chapter")
            val timeLastChapter = eleTimeLastChapter.text()
            val info = ItemAnime(
                title,
                "",
                formatLinkImage(img),
                formatLink(hrefRaw),
                false,
                timeLastChapter
            )
            if (!tags.isEmpty()) {
                val tag = tags.text()
                info.type = tag
            }

            val updateOnline = child.select("div.top-notice").select("span.time-ago")
            if (!updateOnline.isEmpty()) {
                val updateOnlineString = updateOnline.text()
                info.timeUpdateOnline = updateOnlineString
            }
            val hot = child.select("div.top-notice").select("span.type-label.hot")
            if (!hot.isEmpty()) {
                info.isHost = true
            }
            list.add(info)
        }
        return list
    }

    /**
     * Takes the first lazy-load attribute present, in this order, then src, which is empty when
     * absent. For srcset only the first URL is kept: "a.jpg 1x, b.jpg 2x" gives "a.jpg".
     */
    override fun imageFromElement(element: Element): String {
        return if (element.hasAttr("data-original")) {
            element.attr("data-original").trim()
        } else if (element.hasAttr("data-cdn")) {
            element.attr("data-cdn").trim()
        } else if (element.hasAttr("data-src")) {
            element.attr("data-src").trim()
        } else if (element.hasAttr("data-lazy-src")) {
            element.attr("data-lazy-src").trim()
        } else if (element.hasAttr("srcset")) {
            element.attr("srcset").substringBefore(" ").trim()
        } else {
            element.attr("src").trim()
        }
    }

    // Rewrites known image hosts to their truyenvua mirrors
    private fun getPreFixServer4(link: String): String {
        if (link == "undefined") {
            return ""
        }
        return when {
            link.contains(mangaqqnet) || link.contains("cdnqq.xyz") -> {
                link.replace(mangaqqnet, i200truyenvua).replace(cdnqq, i200truyenvua)
            }

            link.contains(mangaqqcom) -> {
                link.replace(mangaqqcom, i216truyenvua)
            }

            link.contains(trangshop) || link.contains(photruyen) || link.contains(
                tintruyencom
            )
                -> {
                link.replace(photruyen, i109truyenvua).replace(tintruyencom, i109truyenvua)
                    .replace(trangshop, i109truyenvua)
            }

            link.contains("tintruyen.net") -> {
                link.replace("//tintruyen.net", "//$i138truyenvua")
                    .replace("//$i125tintruyennet", "//$i125truyenvua")
            }

            link.contains(qqtakucom) -> {
                link.replace(qqtakucom, i125truyenvua)
            }

            else -> {
                link
            }
        }
    }

    /**
     * Always returns exactly four entries, which readsNewPageComic reads by index: the primary URL
     * (data-original, else src), a proxy URL wrapping src (else data-original), data-cdn or an
     * empty string, and a mirror rewrite. The list is never empty.
     */
    private fun imageReaderFromElement(element: Element): List<String> {
        val src = if (element.hasAttr("data-original")) {
            element.attr("data-original").trim()
        } else {
            element.attr("src")
        }
        val src0 = if (element.hasAttr("src")) {
            element.attr("src").trim()
        } else {
            element.attr("data-original")
        }
        // Uri.encode percent-encodes the whole image URL so it can travel as one query parameter.
        val googleReader =
            "https://images2-focus-opensocial.googleusercontent.com/gadgets/proxy?container=focus" +
                    "&gadget=a&no_expand=1&resize_h=0&rewriteMime=image%2F*&url=${Uri.encode(src0)}"
        val src2 = if (element.hasAttr("data-cdn")) {
            element.attr("data-cdn").trim()
        } else {
            ""
        }

        // The host check looks at data-cdn, but the rewrite is applied to the primary URL src.
        // When no known host matches, the fourth entry is an empty string.
        val src3 = if (src2.contains(mangaqqnet) ||
            src2.contains(mangaqqcom) ||
            src2.contains(trangshop) ||
            src2.contains(cdnqq) ||
            src2.contains(tintruyencom) ||
            src2.contains(tinTruyenNet) ||
            src2.contains(qqtakucom) ||
            src2.contains(photruyen)
        ) {
            getPreFixServer4(src)
        } else {
            ""
        }
        return listOf(src, googleReader, src2, src3)
    }

    /**
     * Each div.page-chapter is one page, and IllegalArgumentException is thrown when there are
     * none. Pages without an img are skipped.
     */
    override fun readsNewPageComic(doc: Document?, context: Context): List<ReadNewContainAdsModel> {
        doc ?: return arrayListOf()
        val list = arrayListOf<ReadNewContainAdsModel>()
        val eleParent = doc.body().select("div.page-chapter")
        val imgAll = eleParent.size
        if (imgAll == 0) {
            throw IllegalArgumentException("no data")
        }
        for (i in 0 until imgAll) {
            val element = eleParent[i]
            val elementImg = element.select("img")
            if (elementImg.isEmpty()) {
                continue
            }
            val thisImg = elementImg.first()
            val listImage = imageReaderFromElement(thisImg)
            if (listImage.isEmpty()) {
                continue
            }
            // Ad slot before the first page
            if (i == 0 && !AdvanceAdMob.isDisableAds()) {
                list.add(ReadNewContainAdsModel("", "", "", "", true))
            }
            val src = listImage[0]
            val googleReader = listImage[1]
            val src2 = listImage[2]
            val src3 = listImage[3]
            // All four URLs pass through formatLinkImage, including any empty fourth entry.
            list.add(
                ReadNewContainAdsModel(
                    urlImage = formatLinkImage(src),
                    urlImageServer2 = formatLinkImage(googleReader),
                    urlImageServer3 = formatLinkImage(src2),
                    urlImageServer4 = formatLinkImage(src3)
                )
            )
        }
        return list
    }
}
