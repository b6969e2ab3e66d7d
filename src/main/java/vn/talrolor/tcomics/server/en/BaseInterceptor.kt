/*
 * Each interceptor subclass gets its own WebView-backed cookie jar instance.
 */
package vn.talrolor.tcomics.server.en

import okhttp3.Interceptor

internal abstract class BaseInterceptor : Interceptor  {
    val cookieManager = AndroidCookieJarStKiss()
}
