/*
 * Adds a Referer naming the main host to every request, and supplies the injected user agent when
 * the request has none. Being a @Singleton, one instance serves every client that installs it.
 */
package vn.talrolor.tcomics.server

import android.content.Context
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import vn.talrolor.tcomics.model.InfoAppSingleton

@Singleton
class CustomUserAgent @Inject constructor(private val context: Context, private val randomUserAgent:String): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val currentUserAgent = originalRequest.header("User-Agent")
        // A null or empty User-Agent is replaced, and addHeader keeps any existing Referer, so the
        // host is added beside it.
        if(currentUserAgent.isNullOrEmpty()||currentUserAgent.isEmpty()) {
            val requestWithUserAgent: Request = originalRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", randomUserAgent)
                .addHeader("Referer", InfoAppSingleton.getInstance(context).host)
                .build()
            return chain.proceed(requestWithUserAgent)
        } else {
            val requestWithUserAgent: Request = originalRequest.newBuilder()
                .addHeader("Referer", InfoAppSingleton.getInstance(context).host)
                .build()
            return chain.proceed(requestWithUserAgent)
        }

    }
}
