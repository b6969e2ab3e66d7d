/*
 * Holds shared request defaults and a helper that turns a Response into a Jsoup Document.
 */
@file:JvmName("ConnectToApiNovelKt")

package vn.talrolor.tcomics.server

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.Response
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

val DEFAULT_BODY: RequestBody = FormBody.Builder().build()

val DEFAULT_CACHE_CONTROL = CacheControl.Builder().maxAge(10, TimeUnit.MINUTES).build()



/**
 * Parses the given html, or consumes the body when html is null; the request URL becomes the base
 * URI, so abs: attributes and location() resolve.
 */
fun Response.asJsoup(html: String? = null): Document {
    return Jsoup.parse(html ?: body!!.string(), request.url.toString())
}
