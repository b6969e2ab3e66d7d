/*
 * Connects OkHttp to the WebView CookieManager singleton, so cookies saved from responses and
 * cookies sent on requests share one store keyed by the full URL string. Loading splits the stored
 * header on ";" and parses each piece against the request URL. Removal expires cookies by
 * rewriting them empty.
 */
package vn.talrolor.tcomics.server.en

import android.webkit.CookieManager

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class AndroidCookieJarStKiss : CookieJar {
    private val manager = CookieManager.getInstance()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val urlString = url.toString()
        cookies.forEach { cookie -> manager.setCookie(urlString, cookie.toString()) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return get(url)
    }

    operator fun get(url: HttpUrl): List<Cookie> {
        val urlString = url.toString()
        val cookiesString = manager.getCookie(urlString)
        return if (cookiesString.isNullOrEmpty()) {
            emptyList()
        } else {
            val cookieHeaders = cookiesString.split(";")
            // Pieces that Cookie.parse rejects come back null and are dropped rather than failing
            // the request.
            cookieHeaders.mapNotNull { Cookie.parse(url, it) }
        }
    }

    fun remove(url: HttpUrl, cookieNames: List<String>? = null, maxAge: Int = -1) {
        val urlString = url.toString()
        val cookiesString = manager.getCookie(urlString) ?: return
        val cookieMap = cookiesString.split(";").map { it.substringBefore("=").trim() }
        filterNames(cookieMap, cookieNames).forEach {
            // With the default maxAge of -1, the Max-Age is non-positive, which RFC 6265 treats as
            // immediate expiry.
            manager.setCookie(urlString, "${it}=;Max-Age=$maxAge")
        }
    }

    private fun filterNames(allNames: List<String>, matchNames: List<String>?): List<String> {
        // A null list selects every stored name; otherwise only names found in both lists are
        // kept.
        return matchNames?.let { filterNames ->
            allNames.filter { name -> filterNames.find { name == it } != null }
        } ?: allNames
    }

    fun removeAll() {
        // The empty callback gives the caller no signal when removal finishes.
        manager.removeAllCookies {  }
    }
}
