/*
 * Keeps app-wide settings in one shared instance: content host URLs and several flags. The host,
 * SSL and novel properties write through to SharedPrefs in their setters and read back from it in
 * their getters, so those values survive restarts. The other flags live only in memory. The
 * companion holds the preference key strings and builds the instance lazily from the application
 * context.
 */
package vn.talrolor.tcomics.model

import android.content.Context
import vn.talrolor.tcomics.localize.SharedPrefs

class InfoAppSingleton(private val context: Context){
    companion object {
        const val KEY_HOST     = "KEY_HOST"
        private const val KEY_IS_NOVEL = "KEY_IS_NOVEL"
        const val KEY_NOVEL_HOST     = "KEY_NOVEL_HOST"
        const val IS_APP_REPLAY = "AppReplay"
        const val AppRelation = "AppRelation"
        const val StatusApp = "AppStatusV1"
        const val ListLinkPlayer = "ListLinkPlayer"
        const val isGetFirebaseData = "isGetFirebaseData10"
        const val isRelease = "isReleaseV10"
        const val isUpdate = "isUpdate"
        const val isHost = "isHost1"
        const val isHostEnglish = "isHostEnglish"
        const val isHostIndo = "isHostInDo"
        const val isHostThaiLand = "isHostThaiLand"
        const val isHostNovel = "isHostNovel"
        const val isHostNovelEn = "isHostNovelEn"
        const val IS_APP_Language = "IS_APP_Language"
        const val IS_NOT_FIRST_OPEN_APP = "IS_NOT_FIRST_OPEN_APP"
        const val IS_NOT_FIRST_READ_ANIME = "IS_NOT_FIRST_READ_ANIME"
        const val KeyNotifyUserOnl = "KeyNotifyUserOnl"
        const val ListChapterAnime = "ListChapterAnime"
        const val AllAnimeApp = "AllAnimeApp"
        const val KeyTimeRate = "KeyTimeRate"
        const val IS_ENABLE_SSL = "IS_ENABLE_SSL"
        @Volatile
        private var INSTANCE: InfoAppSingleton? = null

        /**
         * Double-checked locking: the outer read skips the lock once the instance exists, and the
         * inner check stops two threads that both saw null from building two instances; the
         * volatile field makes the new instance visible to all threads.
         */
        fun getInstance(context: Context): InfoAppSingleton =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: createInstance(context).also { INSTANCE = it }
            }

        private fun createInstance(context: Context) =
            InfoAppSingleton(context.applicationContext)
    }
    var host = "https://truyenqqvn.com/"
        set(value) {
            field = value
            SharedPrefs.getInstance(context).put(KEY_HOST, value)
        }
        // the host saved by the last run stands until the remote config sets one again
        get() = SharedPrefs.getInstance(context).get(KEY_HOST, String::class.java).ifEmpty { field }

    /**
     * Same scheme as host: an empty stored value falls back to the field, which starts as this
     * default.
     */
    var hostNovel = "https://truyenfull.com/"
        set(value) {
            field = value
            SharedPrefs.getInstance(context).put(KEY_NOVEL_HOST, value)
        }
        get() = SharedPrefs.getInstance(context).get(KEY_NOVEL_HOST, String::class.java).ifEmpty { field }

    var isUpdateGlobal = false

    var isReleaseData = true

    var isFirebaseData = false

    var isAppReplay = false

    var isEnableSSL = true
        set(value) {
            field = value
            SharedPrefs.getInstance(context).put(IS_ENABLE_SSL, value)
        }
        get() = if (field)
            /**
             * The field starts true, so a fresh instance reports the stored flag; after setting
             * false, the field is false and later reads return false without touching preferences.
             */
            SharedPrefs.getInstance(context).get(IS_ENABLE_SSL, Boolean::class.java)!!
        else
            field

    /*setup for Novel*/
    var isNovel = false
        set(value) {
            field = value
            SharedPrefs.getInstance(context).put(KEY_IS_NOVEL, value)
        }
        get() = if (field)
            /**
             * The field starts false, so a stored true from an earlier run stays unseen until the
             * setter is called with true in this process.
             */
            SharedPrefs.getInstance(context).get(KEY_IS_NOVEL, Boolean::class.java)!!
        else
            field

}
