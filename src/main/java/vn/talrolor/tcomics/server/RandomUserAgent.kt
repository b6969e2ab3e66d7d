package vn.talrolor.tcomics.server

import android.content.Context
import vn.talrolor.tcomics.Utils

/*
 * Picks one browser user agent at random the first time it is asked and keeps it under
 * keyRandomUserAgent, so that every request of the app sends the same one afterwards.
 */
class RandomUserAgent private constructor() {
    companion object {
        @Volatile
        private var INSTANCE: RandomUserAgent? = null
        fun getInstance(): RandomUserAgent =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: RandomUserAgent().also { INSTANCE = it }
            }

        private val userAgents = listOf(
            "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36",
            "Mozilla/5.0 (Linux; Android 12; SM-G991B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Mobile Safari/537.36",
            "Mozilla/5.0 (Linux; Android 11; Redmi Note 9 Pro) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Mobile Safari/537.36",
        )
    }

    fun randomUserAgent(context: Context): String {
        val saved = Utils.getDataSharedString(context, keyRandomUserAgent)
        if (!saved.isNullOrEmpty()) {
            return saved
        }
        val userAgent = userAgents[Utils.getRandomNumberUsingNextInt(0, userAgents.size)]
        Utils.saveDataSharedString(context, keyRandomUserAgent, userAgent)
        return userAgent
    }
}
