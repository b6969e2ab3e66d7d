/*
 * Fetches novel pages from the configured novel host with a shared OkHttp client and parses them
 * with Jsoup for callers to query. Page paths are joined to hostNovel after Utils.formatLink,
 * while search pages build their query strings directly. Chapter lists come either straight from
 * the detail page or, when the page only holds a placeholder, from a second XHR call to one of two
 * endpoints. The instance remembers when the older endpoint answered 400, so later chapter loads
 * on the same instance skip it. Every call uses the blocking execute(), so these methods must run
 * off the main thread.
 */
package vn.talrolor.tcomics.server

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.server.vn.RefreshToken
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Response

class ConnectToApiNovel(private val client:OkHttpClient, private val refreshToken: RefreshToken,
                        val context: Context) {
    //main content
    companion object {
        /**
         * CSS selectors for the block that holds the page content; the current app language
         * decides which one applies.
         */
        const val main_content_novel_vn = "div#wrap"
        const val main_content_novel_en = "div.body-wrap"
    }


    /**
     * Returns null only for a non-2xx status; an empty or missing body still yields an empty
     * Document.
     */
    fun getDataFromServerNovelWith(path: String): Document? {
        val url = InfoAppSingleton.getInstance(context).hostNovel + Utils.formatLink(path)
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) return null.also { response.close() }
        val resNew = response.body?.string() ?: ""
        var doc = Jsoup.parse(resNew) //using jsoup
        // Language 0 picks the English wrapper, and any other value picks the Vietnamese one.
        val main = when (CurrentAppLanguage.getInstance(context).currentLanguage) {
            LanguageActivity.English_CODE -> {
                doc.body().select(main_content_novel_en)
            }

            else -> {
                doc.body().select(main_content_novel_vn)
            }
        }
        // main content missing: refresh the token and load again
        if (main.isEmpty()) {
            // The reload runs inside the refresh callback, and this call returns the Document it
            // loaded, or the one parsed above when the reload failed.
            refreshToken.refreshTokenWith {
                // the cache holds the page without content: it is dropped so that the page is loaded anew
                client.cache?.urls()?.run { while (hasNext()) if (next() == request.url.toString()) remove() }
                getDataFromServerNovelWith(path)?.let { doc = it }

            }
        }
        return doc
    }


    /**
     * Keeps the text after the last dot as the id, e.g. "novel-name.1234" gives hostNovel +
     * "api/chapters/1234"; a path with no dot is used whole.
     */
    private fun formatUrlDetails(url: String): String{
        val list = url.split(".")
        val last = list.last()
        return InfoAppSingleton.getInstance(context).hostNovel+"api/chapters/${last}"
    }
    /**
     * Makes two sequential requests, one for the HTML detail page and one for the JSON chapter
     * data; no status is checked, and a body that is not JSON makes the JSONObject constructor
     * throw JSONException.
     */
    fun checkServerDetailsNovel(path: String):Pair<Document, JSONObject>{
        val url = InfoAppSingleton.getInstance(context).hostNovel + Utils.formatLink(path)
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        val resNew = response.body?.string() ?: ""
        val doc = Jsoup.parse(resNew) //using jsoup
        val url_details = formatUrlDetails(path)
        val request1 = Request.Builder().url(url_details).build()
        val response1 = client.newCall(request1).execute()
        val res = response1.body?.string() ?: ""
        val data = JSONObject(res)
        return Pair(doc, data)
    }

    /**
     * The host is passed on so the old chapter endpoint can be built against it.
     */
    fun checkServerDetailsNovelEN(path: String):List<Chapter>{
        val host = InfoAppSingleton.getInstance(context).hostNovel
        val url = host + Utils.formatLink(path)
        val request = Request.Builder().url(url).build()
        val response: Response = client.newCall(request).execute()
        return chapterListParse(response, host)
    }



    private fun headersBuilder() = Headers.Builder()



    /**
     * New-style chapter request: a POST with an empty form body to the page URL plus
     * /ajax/chapters, cacheable for ten minutes.
     */
    private fun xhrChaptersRequest(mangaUrl: String): Request {
        val xhrHeaders = headersBuilder()
            .add("X-Requested-With", "XMLHttpRequest")
            .build()
        return Request.Builder()
            .url("$mangaUrl/ajax/chapters")
            .headers(xhrHeaders)
            .cacheControl(DEFAULT_CACHE_CONTROL)
            .post(DEFAULT_BODY)
            .build()
    }

    /**
     * Old-style chapter request: a form POST to admin-ajax.php on the host, naming the action and
     * the manga id, with length and type headers copied from the body.
     */
    private fun oldXhrChaptersRequest(mangaId: String, currentHost: String): Request {
        val body = FormBody.Builder().add("action", "manga_get_chapters")
            .add("manga", mangaId).build()
        val xhrHeaders = headersBuilder()
            .add("Content-Length", body.contentLength().toString())
            .add("Content-Type", body.contentType().toString())
            .add("X-Requested-With", "XMLHttpRequest")
            .build()
        return Request.Builder()
            .url("${currentHost}wp-admin/admin-ajax.php")
            .headers(xhrHeaders)
            .post(body)
            .cacheControl(DEFAULT_CACHE_CONTROL)
            .build()
    }
    /**
     * Per-instance state: this flag is set once the old endpoint answers 400, and the old endpoint
     * is then skipped for the life of this object.
     */
    private var oldChapterEndpointDisabled = false
    private var useNewChapterEndpoint = false

    private fun chapterListSelector() = "li.wp-manga-chapter"

    /**
     * Chapters listed in the page are used directly. If there are none and a chapters holder div
     * exists, they are loaded through an XHR call. With neither, the result is an empty list.
     */
    private fun chapterListParse(response: Response, currentHost: String): List<Chapter> {
        val document = response.asJsoup()


        val oldMangaChaptersHolder = document.select("div[id^=manga-chapters-holder]")

        val chapterElements = document.select(chapterListSelector())


        if (chapterElements.isEmpty()) {
            if (oldMangaChaptersHolder.isNotEmpty()) {
                // location() is the request URL that asJsoup set as base URI; the trailing slash
                // is dropped so "/ajax/chapters" joins cleanly.
                val url = document.location().removeSuffix("/")
                // Reads data-id from the first holder that has it, or an empty string if none
                // does.
                val mangaId: String = oldMangaChaptersHolder.attr("data-id")

                var newChaptersResponse = if (useNewChapterEndpoint || oldChapterEndpointDisabled) {
                    // new endpoint
                    client.newCall(xhrChaptersRequest(url)).execute()
                } else {
                    // old endpoint
                    val newChaptersReq = oldXhrChaptersRequest(mangaId, currentHost)
                    client.newCall(newChaptersReq).execute()
                }
                // a 400 answer means the old endpoint is gone: fall back to the new one
                if (!useNewChapterEndpoint && newChaptersResponse.code == 400) {
                    // Closes the rejected response before making the replacement call.
                    newChaptersResponse.close()
                    oldChapterEndpointDisabled = true
                    val newChaptersReq = xhrChaptersRequest(url)
                    newChaptersResponse = client.newCall(newChaptersReq).execute()
                }

                val xhrChapterElements = newChaptersResponse.asJsoup().select(chapterListSelector())
                // asJsoup has already read the body; closing releases the connection.
                newChaptersResponse.close()

                return xhrChapterElements.map { chapterFromElement(it) }
            }
        }

        return chapterElements.map { chapterFromElement(it) }
    }

    /**
     * Uses the first link in the element, and an element with no link becomes a default Chapter.
     */
    private fun chapterFromElement(element: Element): Chapter {

        val urlElement = element.select("a").first()
        return if (urlElement != null) {
            // abs:href resolves against the document URL and the paged-view suffix is cut, e.g.
            // ".../chapter-2?style=paged" becomes ".../chapter-2".
            val url = urlElement.attr("abs:href").substringBefore("?style=paged")
            val chapterName = urlElement.text()

            Chapter(
                title = chapterName,
                href = Utils.formatLink(url)
            )
        } else {
            Chapter()
        }
    }


    /**
     * The path and page go into the query as given, and the result is parsed without a status
     * check.
     */
    fun checkSearchNovelVN(path:String, page: Int): Document{
        val url = InfoAppSingleton.getInstance(context).hostNovel + "tim-kiem/?tukhoa=${path}&paged=$page"
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        val resNew = response.body?.string() ?: ""
        return Jsoup.parse(resNew)
    }

    /**
     * Works like the search above, but the page number sits in the path and results are limited to
     * post_type=wp-manga.
     */
    fun checkSearchNovelEN(path: String, page: Int):Document{
        val url = InfoAppSingleton.getInstance(context).hostNovel+"page/${page}/?s=$path&post_type=wp-manga"
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()
        val resNew = response.body?.string() ?: ""
        return Jsoup.parse(resNew)
    }
}
