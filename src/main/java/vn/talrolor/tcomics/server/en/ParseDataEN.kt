/*
 * Turns jsoup-parsed HTML pages from an English comic and novel source into the app's models.
 * Listing and search pages become ItemAnime cards, detail pages become a ReadNewsModel with its
 * chapter list, and reading pages become image rows. Every parser returns an empty result when
 * given a null Document. All image URLs pass through imageFromElement, which prefers lazy-load
 * attributes over src. readsNewPageComic returns only the image rows; it writes the previous and
 * next chapter links into the shared ChapterDataEnglish singleton, so callers must read them from
 * there after the call returns.
 */
package vn.talrolor.tcomics.server.en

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
import vn.talrolor.tcomics.model.ChapterDataEnglish
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.server.vn.ParseDataBase

class ParseDataEN: ParseDataBase() {
    /**
     * Returns an empty list whatever the document holds, so this source contributes no schedule
     * entries.
     */
    override fun parseScheduleAnime(doc: Document?): List<String> {
        return listOf()
    }

    override fun homePageHot(doc: Document? , context: Context): ArrayList<BaseModel> {
        val dataList = doc ?: return ArrayList()
        val itemAnimeList: ArrayList<BaseModel> = ArrayList()
        // Each select on the Elements result collects matches across all parents, so this gathers
        // every div.card inside any row inside any card body.
        val elContainer = dataList.body().select("div.card-body").select("div.row").select("div.card")
        // The host is read once per call and passed to formatLinkImageEN so relative image paths
        // can be resolved against it.
        val host = InfoAppSingleton.getInstance(context).host
        var lastChapter: String
        for (k in elContainer.indices) {
            val item: Element = elContainer[k]
            val elSrcTitle = item.select("a")
            // A card is dropped if it has no anchor, no image inside the anchors, or no li
            // entries; only fully formed cards reach the list.
            if (elSrcTitle.isEmpty()) {
                continue
            }
            val elImg = elSrcTitle.select("img")

            if (elImg.isEmpty()) {
                continue
            }
            // The last image found in the anchors supplies both the picture and its alt text as
            // the title, while the href comes from the first anchor.
            var src = imageFromElement(elImg.last()!!)
            val href = elSrcTitle.first().attr("href")
            val title = elImg.last().attr("alt")
            val elChapter = item.select("ul").select("li")
            if (elChapter.isEmpty()) {
                continue
            }
            val itemAnime = ItemAnime(
                title.formatTitleAnime(),
                "",
                Utils.formatLinkImageEN(src,host),
                Utils.formatLinkHomeEnglish(href),
                false
            )
            // The first chapter anchor's text becomes lastChapter; if the li entries hold no
            // anchor, lastChapter keeps its ItemAnime default.
            val elChapterA = elChapter.select("a")
            if (!elChapterA.isEmpty()){
                    lastChapter = elChapterA.first().text()
                    itemAnime.lastChapter = lastChapter
            }
            itemAnimeList.add(itemAnime)
        }
        return itemAnimeList
    }

    override fun homePageNovelHot(doc: Document?): ArrayList<BaseModel> {
        val dataList = doc ?: return ArrayList()
        val itemAnimeList: ArrayList<BaseModel> = ArrayList()
        // Each matched block is one novel card inside a listing item.
        val endListElements = dataList.body().select("div.page-listing-item").select("div.page-item-detail.text  ")
        for (k in endListElements.indices) {
            val item: Element = endListElements[k]
            val elSrcTitle = item.select("a")
            if (elSrcTitle.isEmpty()) {
                continue
            }
            val elFirstA = elSrcTitle.first()
            val elements = elFirstA.select("img")
            if (elements.isEmpty()) {
                continue
            }
            // Image, href and title all come from the first anchor: its first img and its title
            // attribute, rather than an alt text.
            val src = imageFromElement(elements.first()!!)

            val href = elFirstA.attr("href")
            val title = elFirstA.attr("title")

            val itemAnime = ItemAnime(
                title.formatTitleAnime(),
                "",
                Utils.formatLinkImage(src),
                Utils.formatLink(href),
                isNovel = true
            )
            // Only the first chapter-item is read. lastChapter and timeUpdateOnline are assigned
            // only when the text is non-empty, so missing values keep their defaults.
            val chapterList = item.select("div.chapter-item ")
            if (!chapterList.isEmpty()){
                val el = chapterList.first()
                val lastChapter = el.select("span.chapter.font-meta").text()
                if (lastChapter.isNotEmpty()){
                    itemAnime.lastChapter = lastChapter
                }
                // The update time is taken from the anchor's title attribute, not its visible
                // text.
                val timeUpdate = el.select("span.post-on.font-meta").select("a").attr("title")
                if (timeUpdate.isNotEmpty()){
                    itemAnime.timeUpdateOnline = timeUpdate
                }
            }
            itemAnimeList.add(itemAnime)
        }
        return itemAnimeList
    }

    override fun parseChapterLoadMoreDetails(doc: Document?, context: Context): List<Chapter> {
        val chapterList = doc ?: return ArrayList()
        val items : MutableList<Chapter> = ArrayList()
        val elList = chapterList.body().select("li.wp-manga-chapter")
        // position is the index in the full li list, counted before skipping, so gaps can appear:
        // with anchors in li 0 and li 2 but none in li 1, the positions are 0 and 2.
        for ((i, el) in elList.withIndex()) {
            val a = el.select("a")
            if (a.isEmpty()){
                continue
            }
            val name = a.first().text()
            val url =  a.first().attr("href")
            val chapter = Chapter(name.formatChapter(), Utils.formatLinkHomeEnglish(url), position = i)
            items.add(chapter)
        }
        return items
    }

    /**
     * Uses the same steps as parseChapterLoadMoreDetails, with the same position numbering.
     */
    override fun parseChapterSearchDetails(doc: Document?, context: Context): List<Chapter> {
        val chapterList = doc ?: return ArrayList()
        val items : MutableList<Chapter> = ArrayList()
        val elList = chapterList.body().select("li.wp-manga-chapter")
        for ((i, el) in elList.withIndex()) {
            val a = el.select("a")
            if (a.isEmpty()){
                continue
            }
            val name = a.first().text()
            val url =  a.first().attr("href")
            val chapter = Chapter(name.formatChapter(), Utils.formatLinkHomeEnglish(url), position = i)
            items.add(chapter)
        }
        return items
    }

    override fun parseChapterDetails(doc: Document?, context: Context): ReadNewsModel {
        val chapterList = doc ?: return ReadNewsModel()
        val items : MutableList<Chapter> = ArrayList()
        // Title, info, summary and cover are read from inside article#item-detail, while chapters
        // are collected from the whole body.
        val elList = chapterList.body().select("article#item-detail")
        val elChapterOrigin = chapterList.body().select("li.wp-manga-chapter")
        val name  = elList.select("h1.title-detail").text()
        val title = name.formatTitleAnime()
        // The data-manga attribute of the heading is returned as mangaId.
        val idAnime = elList.select("h1").attr("data-manga")
        for ((i, el) in elChapterOrigin.withIndex()) {
            val a = el.select("a")

            if (a.isEmpty()){
                continue
            }
            val name = a.first().text()
            val url =  a.first().attr("href")
            // Each chapter carries the series title so it can be shown without the detail page.
            val chapter = Chapter(name.formatChapter(), Utils.formatLinkHomeEnglish(url), title, position = i)

            items.add(chapter)
        }
        val des = elList.select("div#summary_shortened").text()
        var release = ""
        var status = ""
        val elInfo = elList.select("ul.list-info")
        if (!elInfo.isEmpty()){
            val statusP = elInfo.select("li.status.row").select("p")
            if (!statusP.isEmpty()){
                status = statusP.last().text()
            }
            // li.row also matches the status item, so release is the last p across all matching
            // rows; it is returned in the view field.
            val releaseP = elInfo.select("li.row").select("p")
            if (!releaseP.isEmpty()){
                release = releaseP.last().text()
            }
        }
        // A placeholder ItemAnime is built with "Chapter 0" and the current time. The title and,
        // when present, the cover image are filled in afterwards.
        val anime = ItemAnime("", des, "", "", false, "Chapter 0", Calendar.getInstance().timeInMillis, "")
        anime.title = title
        val elImg = elList.select("div.detail-info").select("img")
        if (!elImg.isEmpty()) {
            val img = imageFromElement(elImg.first()!!)
            anime.img = Utils.formatLinkImageEN(img,InfoAppSingleton.getInstance(context).host)
        }
        val elReadAction = elList.select("div.read-action.mt-2").select("a")
        // The first read-action link becomes firstChapter with an empty title; when there is no
        // such link, firstChapter is null.
        val nextChapter = if (!elReadAction.isEmpty()){
            val urlChapter = elReadAction.first().attr("href")
            val nextChapterModel = Chapter("", Utils.formatLinkHomeEnglish(urlChapter))
            nextChapterModel.titleAnime = title
            nextChapterModel
        }else{
            null
        }
        return  ReadNewsModel(
            itemAnime =  anime,
            listChapter = items,
            view = release,
            status = status,
            firstChapter = nextChapter,
            mangaId = idAnime
        )
    }

    /**
     * Same card parsing as homePageHot, except the href goes through formatLink and the result is
     * typed as ItemAnime.
     */
    override fun searchPageGet(doc: Document? , context: Context): ArrayList<ItemAnime> {
        val dataList = doc ?: return ArrayList()
        val itemAnimeList: ArrayList<ItemAnime> = ArrayList()
        val elContainer = dataList.body().select("div.card-body").select("div.row").select("div.card")
        val host = InfoAppSingleton.getInstance(context).host
        var lastChapter: String
        for (k in elContainer.indices) {
            val item: Element = elContainer[k]
            val elSrcTitle = item.select("a")
            if (elSrcTitle.isEmpty()) {
                continue
            }
            val elImg = elSrcTitle.select("img")

            if (elImg.isEmpty()) {
                continue
            }
            var src = imageFromElement(elImg.last()!!)
            val href = elSrcTitle.first().attr("href")
            val title = elImg.last().attr("alt")
            val elChapter = item.select("ul").select("li")
            if (elChapter.isEmpty()) {
                continue
            }
            val itemAnime = ItemAnime(
                title.formatTitleAnime(),
                "",
                Utils.formatLinkImageEN(src,host),
                Utils.formatLink(href),
                false
            )
            val elChapterA = elChapter.select("a")
            if (!elChapterA.isEmpty()){
                lastChapter = elChapterA.first().text()
                itemAnime.lastChapter = lastChapter
            }
            itemAnimeList.add(itemAnime)
        }
        return itemAnimeList
    }

    /**
     * The order of checks is data-src, then data-lazy-src, then srcset, then src. For srcset
     * "a.jpg 300w, b.jpg 600w" the text before the first space gives "a.jpg". jsoup returns an
     * empty string for a missing src, so an image with none of these attributes yields "".
     */
    override fun imageFromElement(element: Element): String {
        var src: String
        if (element.hasAttr("data-src")) {
            src = element.attr("data-src").trim()
        }
        else if (element.hasAttr("data-lazy-src")) {
            src = element.attr("data-lazy-src").trim()
        }
        else if (element.hasAttr("srcset")) {
            src = element.attr("srcset").substringBefore(" ").trim()
        }
        else {
            src = element.attr("src").trim()
        }
        // Trimming only strips the ends, so newlines inside the value are removed here.
        src = src.replace("\n", "")
        return src
    }

    override fun readsNewPageComic(doc: Document?, context: Context): List<ReadNewContainAdsModel> {
        val dataList = doc ?: return ArrayList()
        // Pauses the calling thread for one second before parsing.
        Thread.sleep(1000)
        val itemAnimeList: ArrayList<ReadNewContainAdsModel> = ArrayList()
        // Each div whose id starts with "page" is one page of the chapter.
        val elContainer = dataList.body().select("div.reading-detail.box_doc").select("div[id^=page]")
        for (k in elContainer.indices) {
            val item: Element = elContainer[k]
            val elImg = item.select("img")
            if (elImg.isEmpty()){
                continue
            }
            val elLast  =  elImg.last()
            val src = imageFromElement(elLast!!)
            if (src.isNotEmpty()){
                // The ad row is added only when the first page div (k == 0) has a non-empty image.
                // If that div is skipped, no ad row is inserted at all.
                if ((k == 0) && !AdvanceAdMob.isDisableAds()){
                    itemAnimeList.add(ReadNewContainAdsModel("", "", "", "", true))
                }
                itemAnimeList.add(ReadNewContainAdsModel(Utils.formatLinkImage(src), "", "", ""))
            }
        }
        val elVerChap = dataList.body().select("ul.version-chap-detail").select("li")
        var titleChap: String
        var hrefChap : String
        val chapterList = ArrayList<Chapter>()
        for (k in elVerChap.indices) {
            val item: Element = elVerChap[k]
            titleChap = item.select("a").text()
            hrefChap = item.select("a").attr("href")
            chapterList.add(Chapter(titleChap,Utils.formatLink(hrefChap)))
        }
        val elChapterNext = dataList.body().select("div.chapter-nav")
        val hrefNext = elChapterNext.select("a.next.a_next")
        val hrefNextDisable = elChapterNext.select("a.next.a_next.disabled")
        // A disabled next button clears the stored next chapter.
        if (!hrefNextDisable.isEmpty()){
            ChapterDataEnglish.getInstance(context).hrefNextChapter = null
        }else{
            if (!hrefNext.isEmpty()){
                val href = hrefNext.first().attr("href")
                val url = Utils.formatLink(href)
                if (url.isNotEmpty()){
                    // A next URL equal to the one already stored is treated as no next chapter and
                    // clears it; only a different URL replaces it.
                    if (url != ChapterDataEnglish.getInstance(context).hrefNextChapter?.href){
                        ChapterDataEnglish.getInstance(context).hrefNextChapter  = Chapter("", url)
                    }else{
                        ChapterDataEnglish.getInstance(context).hrefNextChapter = null
                    }
                }else{
                    ChapterDataEnglish.getInstance(context).hrefNextChapter = null
                }
            }else{
                ChapterDataEnglish.getInstance(context).hrefNextChapter = null
            }
        }
        // Elements.attr takes the value from the first option that has one, while text joins the
        // text of every option.
        val elChapterPre = elChapterNext.select("select.select-chapter").select("option")
        if (!elChapterPre.isEmpty()){
            val hrefPre = elChapterPre.attr("value")
            val titlePre = elChapterPre.text()
            val hrefPreChapter = Chapter(title = titlePre,href = Utils.formatLink(hrefPre))
            // Chapter equality decides this: a previous link equal to the stored one clears it
            // instead of keeping it.
            if (hrefPreChapter != ChapterDataEnglish.getInstance(context).hrefPreChapter){
                ChapterDataEnglish.getInstance(context).hrefPreChapter = hrefPreChapter
            }else{
                ChapterDataEnglish.getInstance(context).hrefPreChapter = null
            }
        }else{
            ChapterDataEnglish.getInstance(context).hrefPreChapter = null
        }
        // Fall back to the chapter list in the modal, relative to the active chapter
        if (ChapterDataEnglish.getInstance(context).hrefPreChapter == null || ChapterDataEnglish.getInstance(context).hrefNextChapter == null){
            val listChapterCt = dataList.body().select("ul#list_chapter_id_modal").select("li")
            // index counts the li entries before the active one; if none is active, it ends equal
            // to the list size.
            var index = 0
            for (el in listChapterCt){
                val cCt = el.select("li.wp-manga-chapter.active")
                if (cCt.isEmpty()){
                    index++
                    continue
                }
                val pre = el.select("a")
                // The active entry's own anchor is stored as the previous chapter, and its href is
                // kept without formatLink.
                ChapterDataEnglish.getInstance(context).hrefPreChapter = Chapter(title = pre.text(), href = pre.attr("href"))
                break
            }
            // The next chapter is the entry just before the active one. With the active entry at
            // index 3 of 10, next comes from index 2. With it at index 0, nextCt is -1 and next is
            // cleared.
            val nextCt = index - 1
            if (nextCt >= 0){
                // When no active entry exists, index equals the size, so next is cleared and the
                // previous value set before this block is left as it was.
                if (index < listChapterCt.size){
                    val next = listChapterCt[nextCt].select("a")
                    ChapterDataEnglish.getInstance(context).hrefNextChapter = Chapter(title = next.text(), href = next.attr("href"))
                }else{
                    ChapterDataEnglish.getInstance(context).hrefNextChapter = null
                }
            }else{
                ChapterDataEnglish.getInstance(context).hrefNextChapter = null
            }
        }
        // Only image and ad rows are returned; chapter navigation is available only through
        // ChapterDataEnglish.
        return itemAnimeList
    }

    override fun dataSearchNovel(doc: Document?): ArrayList<ItemAnime> {
        val dataList = doc ?: return ArrayList()
        val itemAnimeList: ArrayList<ItemAnime> = ArrayList()
        // Each matched row is one search result.
        val elList = dataList.body().select("div.row.c-tabs-item__content")

        for (element in elList){
            val elSrcTitle = element.select("a")
            if (elSrcTitle.isEmpty()){
                continue
            }
            val href = elSrcTitle.first().attr("href")
            val title = elSrcTitle.first().attr("title")

            val elImg = element.select("img")
            // Results without an image are skipped entirely rather than added without a cover.
            if (elImg.isNotEmpty()){
                val src = imageFromElement(elImg.first()!!)
                val anime = ItemAnime(title.formatTitleAnime(), "", Utils.formatLinkImage(src), Utils.formatLink(href))
                anime.isNovel = true
                // The first chapter span's raw text becomes lastChapter, without passing through
                // formatChapter.
                val chapterList = element.select("span.font-meta.chapter")
                if (chapterList.isNotEmpty()){
                    val raw = chapterList.first().text()
                    anime.lastChapter = raw
                }
                itemAnimeList.add(anime)
            }
        }
        return itemAnimeList
    }

    override fun parseChapterDetailsNovel(doc: Pair<Document, JSONObject>, path: String): ReadNewsModel {
            // Only the Document half of the pair is read here.
            val dataDetail = doc.first
            val itemAnime = ItemAnime()
            val readNews  = ReadNewsModel()
            readNews.itemAnime = itemAnime
            val nameNovel = dataDetail.body().select("div.post-title").text()
            itemAnime.title = nameNovel.formatTitleAnime()

            val elImg = dataDetail.body().select("div.summary_image").select("a").select("img")
            if (!elImg.isEmpty()){
                val src = imageFromElement(elImg.first()!!)
                itemAnime.img = Utils.formatLinkImage(src)
            }
            val elDes = dataDetail.body().select("div.description-summary")
            if (!elDes.isEmpty()){
                val des = elDes.text()
                itemAnime.des = des
            }

            val elRank = dataDetail.body().select("div.post-content_item").select("div.summary-content")
            // With at least two summary-content blocks, the second becomes view and the last
            // becomes status. With fewer blocks, both keep their defaults.
            if (elRank.size > 1){
                readNews.view = elRank[1].text()
                readNews.status = elRank.last().text()
            }
            val elGen = dataDetail.body().select("div.genres-content")
            if (!elGen.isEmpty()){
                val raw = elGen.text()
                // All genre text is stored as one string in type.
                itemAnime.type = raw
            }
        return readNews
    }

    override fun parseReadNovel(doc: Document?): String {
        val dataList = doc ?: return ""
        val nestedData = dataList.body().select("div.entry-content")
        // Scripts are removed from the document itself before serializing, so the returned HTML
        // holds none of them.
        nestedData.select("script").remove()
        // Elements.html joins the inner HTML of every matched entry-content div.
        return nestedData.html()
    }
}
