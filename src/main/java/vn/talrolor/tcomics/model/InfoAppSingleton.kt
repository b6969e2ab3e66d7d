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

        fun getInstance(context: Context): InfoAppSingleton =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context) =
            InfoAppSingleton(context.applicationContext)
    }
    private var host = "https://truyenqqvn.com/"

    fun setHost(value: String) {
        this.host = value
        SharedPrefs.getInstance(context).put(KEY_HOST, this.host)
    }

    fun getHost(): String {
        return (host.isEmpty()).let {
            if (it)
                SharedPrefs.getInstance(context).get(KEY_HOST, String::class.java)
                    ?: host
            else
                host
        }
    }
    private var hostNovel = "https://truyenfull.com/"

    fun setHostNovel(value: String) {
        this.hostNovel = value
        SharedPrefs.getInstance(context).put(KEY_NOVEL_HOST, this.hostNovel)
    }

    fun getHostNovel(): String {
        return (hostNovel.isEmpty()).let {
            if (it)
                SharedPrefs.getInstance(context).get(KEY_NOVEL_HOST, String::class.java)
                    ?: hostNovel
            else
                hostNovel
        }
    }
    private var isUpdateGlobal = false
    fun isUpdateGlobal(): Boolean {
        return isUpdateGlobal
    }

    fun setUpdateGlobal(isUpdateGlobal: Boolean) {
        this.isUpdateGlobal = isUpdateGlobal
    }
    private var isReleaseData = true
    fun isReleaseData(): Boolean {
        return isReleaseData
    }

    fun setReleaseData(isReleaseData: Boolean) {
        this.isReleaseData = isReleaseData
    }
    private var isFirebaseData = false
    fun isFirebaseData(): Boolean {
        return isFirebaseData
    }

    fun setFirebaseData(isFirebaseData: Boolean) {
        this.isFirebaseData = isFirebaseData
    }
    private var isAppReplay = false
    fun isAppReplay(): Boolean {
        return isAppReplay
    }

    fun setAppReplay(appReplay: Boolean) {
        isAppReplay = appReplay
    }
    private var isEnableSSL = true
    fun setEnableSSL(value: Boolean){
        this.isEnableSSL = value
        SharedPrefs.getInstance(context).put(IS_ENABLE_SSL,this.isEnableSSL)
    }
    fun isEnableSSL():Boolean {
        return if(isEnableSSL)
            SharedPrefs.getInstance(context).get(IS_ENABLE_SSL,Boolean::class.java)!!
        else
            isEnableSSL
    }

    /*setup for Novel*/
    private var isNovel = false
    fun setNovel(value: Boolean){
        this.isNovel = value
        SharedPrefs.getInstance(context).put(KEY_IS_NOVEL,this.isNovel)
    }
    fun isNovel():Boolean {
        return if(isNovel)
           SharedPrefs.getInstance(context).get(KEY_IS_NOVEL,Boolean::class.java)!!
        else
            isNovel
    }

}
