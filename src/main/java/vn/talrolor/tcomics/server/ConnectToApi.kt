/*
 * Fetches pages from the host stored in InfoAppSingleton with blocking OkHttp calls and parses
 * them with Jsoup. getDataFromServerWith checks that the page holds the main content block for the
 * current app language. If the block is missing, it asks RefreshToken to refresh, drops the cached
 * URL and loads the page again. The search methods build site-specific query URLs and parse
 * whatever body returns, without checking the status. checkLoadMoreData removes backslashes before
 * parsing. Since execute blocks, callers must run off the main thread.
 */
package vn.talrolor.tcomics.server

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.server.vn.RefreshToken

class ConnectToApi(private val client: OkHttpClient, private val refreshToken: RefreshToken, val context: Context) {

    fun getDataFromServerWith(path: String): Document? {
        val apiEndpoint = InfoAppSingleton.getInstance(context).host + Utils.formatLink(path)
        val request: Request = Request.Builder()
                .url(apiEndpoint)
                .build()

        val response = client.newCall(request).execute()
        // A non-success status closes the response and yields null.
        if (!response.isSuccessful) return null.also { response.close() }

        // A missing body is parsed as an empty document.
        var document = Jsoup.parse(response.body?.string() ?: "")
        // Selector of the main content block for the current site language
        val selector = when (CurrentAppLanguage.getInstance(context).currentLanguage) {
            LanguageActivity.English_CODE -> main_content_En
            LanguageActivity.VN_CODE -> main_content
            LanguageActivity.THAILAND -> main_content_Th
            else -> main_content_Indo
        }
        // A page without the main content block means the session expired: the page loaded again is returned
        if (document.body().select(selector).isEmpty()) {
            // The reloaded page replaces the document only if it is non-null. It passes through
            // this same check, and the first document is returned if the callback never runs.
            refreshToken.refreshTokenWith {
                // the cache holds the page without content: it is dropped so that the page is loaded anew
                client.cache?.urls()?.run { while (hasNext()) if (next() == request.url.toString()) remove() }
                getDataFromServerWith(path)?.let { document = it }
            }
        }
        return document
    }


    fun checkSearchVN(path: String,page:Int): Document {
        // The query text and page number are inserted into the URL as given.
        val apiEndpoint = InfoAppSingleton.getInstance(context).host + "tim-kiem/trang-$page.html?q=$path"
        val request: Request = Request.Builder()
            .url(apiEndpoint)
            .build()

        val response = client.newCall(request).execute()
        // The response status is not checked here; the body is parsed whatever it holds.
        return Jsoup.parse(response.body?.string() ?: "")
    }

    fun checkSearchIndo(path: String,page:Int): Document {
        // This builds the same URL as checkSearchTH.
        val apiEndpoint = InfoAppSingleton.getInstance(context).host + "page/$page/?s=$path&post_type=wp-manga"
        val request: Request = Request.Builder()
            .url(apiEndpoint)
            .build()

        val response = client.newCall(request).execute()
        return Jsoup.parse(response.body?.string() ?: "")
    }

    fun checkSearchTH(path: String,page:Int): Document {
        val apiEndpoint = InfoAppSingleton.getInstance(context).host + "page/$page/?s=$path&post_type=wp-manga"
        val request: Request = Request.Builder()
            .url(apiEndpoint)
            .build()

        val response = client.newCall(request).execute()
        return Jsoup.parse(response.body?.string() ?: "")
    }

    fun checkLoadMoreData(path: String): Document? {
        val apiEndpoint = InfoAppSingleton.getInstance(context).host + Utils.formatLink(path)
        val request: Request = Request.Builder()
                .url(apiEndpoint)
                .build()

        val response = client.newCall(request).execute()
        if (!response.isSuccessful) return null.also { response.close() }

        val bodyStr = response.body?.string() ?: ""
        // Every backslash is removed, so an escaped body such as <a href=\"x\"> parses as <a
        // href="x">.
        val bodyRemoveSlash:String = bodyStr.replace("\\","")
        return Jsoup.parse(bodyRemoveSlash)
    }

    fun checkSearchEN(path: String,page:Int): Document {
        // The "#pages" fragment is not sent to the server in the request.
        val apiEndpoint = InfoAppSingleton.getInstance(context).host + "?act=search&f[status]=all&f[sortby]=lastest-chap&f[keyword]=$path&&pageNum=$page" + "#pages"
        val request: Request = Request.Builder()
            .url(apiEndpoint)
            .build()

        val response = client.newCall(request).execute()
        return Jsoup.parse(response.body?.string() ?: "")
    }

    /**
     * Jsoup selectors for each site's main content block. The Indo and Thai values are equal, and
     * any language other than the three named falls back to the Indo one.
     */
    companion object {
        const val main_content = "div.main_content"
        const val main_content_En = "div.container.mt-2"
        const val main_content_Indo = "div.body-wrap"
        const val main_content_Th = "div.body-wrap"
    }
}
