/*
 * Does the same job as the main-host interceptor, but sends hostNovel as the Referer.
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
class CustomUserAgentNovel @Inject constructor(private val context: Context,private val randomUserAgent:String): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val currentUserAgent = originalRequest.header("User-Agent")
        val referer = originalRequest.header("Referer")
        // The user agent is also replaced when Referer is missing, e.g. a request that has a
        // User-Agent but no Referer still gets the injected agent.
        if (currentUserAgent.isNullOrEmpty() || referer.isNullOrEmpty()) {
            val requestWithUserAgent: Request = originalRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", randomUserAgent)
                .addHeader("Referer", InfoAppSingleton.getInstance(context).hostNovel)
                .build()
            return chain.proceed(requestWithUserAgent)
        } else {
            // When both headers are present, the existing user agent is kept and a second Referer
            // is appended.
            val requestWithUserAgent: Request = originalRequest.newBuilder()
                .addHeader("Referer", InfoAppSingleton.getInstance(context).hostNovel)
                .build()
            return chain.proceed(requestWithUserAgent)
        }
    }
}
