/*
 * Builds the language list from two parallel string arrays and persists the chosen Language as
 * JSON through SharedPrefs. changeLanguage looks at the device locales and may hand control back
 * through its callback instead of switching the resources' locale.
 */
package vn.talrolor.tcomics.localize

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import vn.talrolor.tcomics.R

object LanguageUtils {
    fun getCurrentLanguage(context: Context):Language?{
        // Takes SharedPrefs' Gson branch and reads the JSON written by saveLang.
        val language = SharedPrefs.getInstance(context).get(SharedPrefs.LANGUAGE, Language::class.java)
        if (language != null) {
            return language
        }
        return null
    }

    fun getLanguageData(context: Context): List<Language> {
        val data: MutableList<Language> = ArrayList()
        val names = context.resources.getStringArray(R.array.language_names)
        val codes = context.resources.getStringArray(R.array.language_codes)
        // In case somebody messes up the values
        if (names.size != codes.size)
            // Arrays of different lengths give an empty list, not a partial one.
            return data
        // Entries pair by index, with names[i] matched to codes[i], and i becomes the Language id.
        for (i in names.indices) {
            val name = names[i]
            val code = codes[i]
            data.add(Language(i, name, code))
        }
        return data
    }

    fun saveLang(context: Context, language: Language){
        SharedPrefs.getInstance(context).put(SharedPrefs.LANGUAGE,language)
    }
    fun changeLanguage(language: Language, context: Context, finishLocation:((isKOR:Boolean)->Unit)){
        val resources:Resources = context.resources
        val list = resources.configuration.locales
        val size = list.size()

        var isKOR = false
        var isVN = false
        for (i in 0 until size) {
            val locale: Locale = list.get(i)
            if(locale.country == "VN"){
                isVN = true
            }
            if(locale.country == "KR"){
                isKOR = true
            }
        }
        // Example: locales [ko-KR, en-US] give isKOR true and isVN false, so the callback gets
        // true and nothing changes. The pair [ko-KR, vi-VN] falls through to the check below.
        if(isKOR && !isVN){
            finishLocation(true)
            return
        }else{
            // Only the first locale's language is compared with the code, and a match leaves the
            // locale as it is.
            if(list.get(0).language == language.code){
                return
            }
        }

        val configuration: Configuration = resources.configuration
        // This mutates the configuration object taken from resources, which updateConfiguration
        // then applies.
        configuration.setLocale(Locale(language.code))
        // The screen's own resources take the locale: a configuration context made here would be
        // a new context that the screen never uses.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration,resources.displayMetrics)
    }



}
