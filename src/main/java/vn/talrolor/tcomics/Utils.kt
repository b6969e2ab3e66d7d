/*
 * Gathers helpers for the rest of the app: SharedPreferences storage of primitives,
 * Gson-serialised objects and a badge count, normalisation of page and image links, a connectivity
 * check, and building an OkHttp client and a Glide URL around a user-agent string from
 * RandomUserAgent. The object holds no state of its own; everything persistent lives in
 * SharedPreferences. Each getter reads the file and entry name its matching saver writes, so both
 * sides must be given the same key, and for object storage the same type. Directory names pass
 * through formatEmailUser from UtilsKt.
 */
package vn.talrolor.tcomics

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.server.CustomUserAgent
import vn.talrolor.tcomics.server.CustomUserAgentNovel
import vn.talrolor.tcomics.server.RandomUserAgent

object Utils {
    fun getCurrentDay(): Int {
        val cal = Calendar.getInstance()
        return cal[Calendar.DAY_OF_MONTH]
    }

    /**
     * adShowTime is epoch milliseconds; numMinute = 5 gives a 300000 ms window, and a timestamp in
     * the future yields a negative diff and so true.
     */
    fun wasLoadTimeLessThanNMinuteAgo(numMinute: Long, adShowTime: Long): Boolean {
        val dateNow = Date()
        val diff: Long = dateNow.time - adShowTime
        val numMilliseconds = 60000 * numMinute
        return diff < numMilliseconds
    }

    /**
     * Over 100 characters only the last 99 are kept; formatEmailUser then rewrites characters, so
     * "A.B" and "1" become "A.B_1" and then "AchBsg1", and the result can grow past 99 again.
     */
    fun getDirStoreFrom(titleAnime: String, titleChapter: String): String {
        val dir = "${titleAnime}_${titleChapter}"
        return if (dir.length > 100) dir.substring(
            dir.length - 99
        ).formatEmailUser() else dir.formatEmailUser()
    }

    /**
     * The ^ and $ anchors make find() test the whole string, so the length must be a multiple of
     * four, with at most two trailing "=".
     */
    fun isBase64Encoded(stringToCheck: String?): Boolean {
        stringToCheck ?: return false
        val base64Regex = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$"
        val pattern = Pattern.compile(base64Regex)
        val matcher = pattern.matcher(stringToCheck)
        return matcher.find()
    }

    /**
     * Only these three drawable types are recoloured; any other drawable is left unchanged.
     */
    fun Drawable.overrideColor(colorInt: Int) {
        when (this) {
            is GradientDrawable -> {
                setColor(colorInt)
            }
            is ShapeDrawable -> {
                paint.color = colorInt
            }
            is ColorDrawable -> {
                color = colorInt
            }
        }
    }

    /**
     * The distinct JVM name keeps this from clashing with the extension above, which compiles to
     * the same parameter list.
     */
    @JvmName("overrideColorOf")
    fun overrideColor(drawable: Drawable, colorInt: Int) = drawable.overrideColor(colorInt)

    fun Context.getSharedPref(
        fileName: String,
    ): SharedPreferences? {
        // Going through applicationContext means a short-lived Context passed in is not tied to
        // the preferences object.
        return applicationContext
            .getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    @JvmName("getSharedPrefOf")
    fun getSharedPref(context: Context, fileName: String): SharedPreferences? = context.getSharedPref(fileName)

    /**
     * File name is the type's simple name plus fileName and the entry key is the simple name
     * alone, so T = Foo with "x" writes key "Foo" in file "Foox"; getObjectSharedPref must use the
     * same T and fileName to find it.
     */
    inline fun <reified T> Context.saveObjectSharedPref(myObject: T, fileName: String) {
        val sharedPref: SharedPreferences? =
            getSharedPref(T::class.java.simpleName + fileName)
        sharedPref?.let {
            val edit = it.edit()
            val gson = Gson()
            val json: String = gson.toJson(myObject)
            edit.putString(T::class.java.simpleName, json)
            // apply() writes asynchronously, so the save is not guaranteed on disk when this
            // returns.
            edit.apply()
        }
    }

    inline fun <reified T> getObject(json: String?): T {
        val gson = Gson()
        return gson.fromJson(json, T::class.java)
    }

    inline fun <reified T> Context.getObjectSharedPref(fileName: String): T? {
        val sharedPref: SharedPreferences? =
            getSharedPref(T::class.java.simpleName + fileName)
        val json = sharedPref?.getString(T::class.java.simpleName, "")
        // A missing file entry reads as "" and is returned as null rather than handed to Gson.
        return if (json.isNullOrEmpty()) {
            null
        } else {
            getObject(json)
        }
    }

    fun hasInternetConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun formatChapter(values: String): String {
        // Compared case-insensitively, so "CHAPTER 0" also becomes "".
        return if (values.lowercase() == "Chapter 0".lowercase()) {
            ""
        } else {
            values
        }
    }

    /**
     * String and Int values share the entry name key + "version" in a file named key, so a key
     * should be used with only one of these pairs; reading a stored string as an int throws
     * ClassCastException. Defaults are "" and -1.
     */
    fun saveDataSharedString(context: Context, key: String, value: String) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE)
            .edit()
            .putString(key + "version", value).apply()
    }

    /**
     * Unlike the String and Int pairs, booleans are stored under key itself, defaulting to false.
     */
    fun saveDataSharedBool(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key, value).apply()
    }

    fun getDataSharedBool(context: Context, key: String): Boolean {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    fun getRandomNumberUsingNextInt(min: Int, max: Int): Int {
        val random = Random()
        // Range is min inclusive to max exclusive, so (3, 7) yields 3 to 6; max must exceed min or
        // nextInt throws.
        return random.nextInt(max - min) + min
    }

    fun getDataSharedString(context: Context, key: String): String? {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key + "version", "")
    }

    fun getDataSharedInt(context: Context, key: String): Int {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key + "version", -1)
    }

    fun saveDataSharedInt(context: Context, key: String, value: Int) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE)
            .edit()
            .putInt(key + "version", value).apply()
    }

    fun formatLink(href: String): String {
        return if (href.contains("//")) {
            val link = href.replace("//", "")
            link.substring(link.indexOf("/") + 1)
        } else {
            href
        }
    }

    fun formatLinkHomeEnglish(href: String): String {
        return if (href.contains("//")) {
            val link = href.replace("//", "")
            link.substring(link.indexOf("/") + 1)
        } else {
            // Without "//", only a single leading slash is dropped: "/a/b" becomes "a/b".
            if (href.startsWith("/")) {
                href.removeRange(0, 1).toString()
            } else href
        }
    }

    fun formatLinkImage(href: String): String {
        return if (href.isEmpty()) {
            href
        } else if (!href.contains("http", true)) {
            "https:$href"
        } else {
            href
        }
    }

    fun getClientOkHttp(context: Context): OkHttpClient {
        val client = OkHttpClient().newBuilder()
        // The novel flag picks which interceptor wraps requests; the user-agent string is chosen
        // once here, so a built client keeps it for every call.
        if (InfoAppSingleton.getInstance(context).isNovel) {
            client.addInterceptor(
                CustomUserAgentNovel(
                    context,
                    RandomUserAgent.getInstance().randomUserAgent(context)
                )
            )
        } else {
            client.addInterceptor(
                CustomUserAgent(
                    context,
                    RandomUserAgent.getInstance().randomUserAgent(context)
                )
            )
        }
        // Connect, read and write each get 60 seconds.
        client.connectTimeout(60, TimeUnit.SECONDS)
        client.readTimeout(60, TimeUnit.SECONDS)
        client.writeTimeout(60, TimeUnit.SECONDS)
        return client.build()
    }

    fun getGlideHeader(urlImage: String, context: Context): GlideUrl {
        return GlideUrl(
            urlImage, LazyHeaders.Builder()
                .addHeader("User-Agent", RandomUserAgent.getInstance().randomUserAgent(context))
                .build()
        )
    }

    fun saveNumberBage(context: Context, number: Int) {
        // File and entry names come from string resources, so saver and reader agree only while
        // those resources match; the default count is 0.
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.numberBage), Context.MODE_PRIVATE
        )
        val edit = sharedPref.edit()
        edit.putInt(context.getString(R.string.numberBageValue), number)
        edit.apply()
    }

    fun getNumberBadge(context: Context): Int {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.numberBage), Context.MODE_PRIVATE
        )
        return sharedPref.getInt(context.getString(R.string.numberBageValue), 0)
    }

    fun formatLinkImageEN(href: String, host: String): String {
        return if (href.isNotEmpty() && !href.contains(host, true)) {
            "$host$href"
        } else {
            href
        }
    }
}
