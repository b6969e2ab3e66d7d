/*
 * Wraps one private preferences file, opened once as a process-wide singleton, so callers store
 * and read values by key without choosing a typed accessor. put picks the accessor from the
 * value's runtime type and turns anything else into JSON with Gson. get picks from the requested
 * class and uses Gson for other classes. Each write is applied asynchronously.
 */
package vn.talrolor.tcomics.localize

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * A tiny wrapper around [SharedPreferences] to make
 * it easy to use for different data types
 */
class SharedPrefs(
    private val mSharedPreferences: SharedPreferences) {
    /**
     * Method to get value from shared preferences
     *
     * @return value associated with key
     */
    operator fun <T> get(key: String?, type: Class<T>): T {
        // When the key is absent, each typed branch returns that accessor's default: the empty
        // string, false or zero.
        if (type == String::class.java) {
            return mSharedPreferences.getString(key, "") as T
        } else if (type == Boolean::class.java) {
            return (mSharedPreferences.getBoolean(key, false) as T)
        } else if (type == Float::class.java) {
            return (mSharedPreferences.getFloat(key, 0F) as T)
        } else if (type == Int::class.java) {
            return (mSharedPreferences.getInt(key, 0) as T)
        } else if (type == Long::class.java) {
            return (mSharedPreferences.getLong(key, 0) as T)
        } else {
            // Any class other than the five listed is read back as the JSON string that put stored
            // for it.
            val gson = Gson()
            val json = mSharedPreferences.getString(key, "")
            return gson.fromJson(json, type)
        }

    }

    /**
     * Method to save value
     */
    fun <T> put(key: String?, data: T) {
        val editor = mSharedPreferences.edit()
        // Example: put(LANGUAGE, Language(0, name, code)) matches no branch and is stored as a
        // JSON object string under "language".
        when (data) {
            is String -> {
                editor.putString(key, data)
            }
            is Boolean -> {
                editor.putBoolean(key, data)
            }
            is Float -> {
                editor.putFloat(key, data)
            }
            is Int -> {
                editor.putInt(key, data)
            }
            is Long -> {
                editor.putLong(key, data)
            }
            else -> {
                val gson = Gson()
                val json = gson.toJson(data)
                editor.putString(key, json)
            }
        }
        // apply writes to disk in the background, and get sees the new value right away.
        editor.apply()
    }

    /**
     * Method to remove value for key
     */
    fun removeFor(key: String) {
        val editor = mSharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Method to clear all shared preferences
     */
    fun clear() {
        // This also removes the LANGUAGE entry that LanguageUtils reads.
        mSharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val PREFS_NAME = "multi_language_active"
        const val LANGUAGE = "language"
        @Volatile
        private var INSTANCE: SharedPrefs? = null

        /**
         * Only the first caller's context opens the file, and every later call reuses that
         * instance.
         */
        fun getInstance(context: Context): SharedPrefs =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: createInstance(context).also {
                    INSTANCE = it
                }
            }
        private fun createInstance(context: Context) =
            SharedPrefs(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }
}
