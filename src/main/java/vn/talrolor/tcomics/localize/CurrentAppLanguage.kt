/*
 * Holds one app-wide language number, read lazily through Utils from shared preferences on first
 * access and written back on every assignment. The -1 sentinel means a stored value of -1 is
 * re-read on each get.
 */
package vn.talrolor.tcomics.localize

import android.content.Context
import vn.talrolor.tcomics.Utils

class CurrentAppLanguage(
    private val context: Context
) {
    companion object {
        @Volatile
        private var INSTANCE: CurrentAppLanguage? = null
        fun getInstance(context: Context): CurrentAppLanguage =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: createInstance(context).also { INSTANCE = it }
            }
        private fun createInstance(context: Context) =
            CurrentAppLanguage(context.applicationContext)

    }

    // -1 means not yet loaded from the shared preferences
    var currentLanguage:Int = -1
        get() {
            if (field == -1) {
                field = Utils.getDataSharedInt(context,"IS_APP_Language")
            }
            return field
        }
        set(newLanguage) {
            field = newLanguage
            Utils.saveDataSharedInt(context,"IS_APP_Language",newLanguage)
        }
}
