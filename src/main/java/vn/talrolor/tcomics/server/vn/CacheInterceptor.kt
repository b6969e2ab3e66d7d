package vn.talrolor.tcomics.server.vn

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/*
 * A network interceptor that lets the HTTP cache keep each page for a minute, so that going back
 * to a list or a chapter does not fetch it again.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = CacheControl.Builder().maxAge(1, TimeUnit.MINUTES).build()
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
