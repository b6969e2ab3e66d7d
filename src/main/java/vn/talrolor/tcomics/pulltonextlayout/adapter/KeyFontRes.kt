/*
 * Maps the font keys used by the reader to bundled font resources and loads them. getFont compares
 * the string with each constant's str and uses roboto_regular for any other value. It returns null
 * instead of throwing when ResourcesCompat cannot load the font.
 */
package vn.talrolor.tcomics.pulltonextlayout.adapter

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import vn.talrolor.tcomics.R

enum class KeyFontRes(val str:String) {
    FontRobotoMedium("roboto_medium"),
    FontRobotoRegular("roboto_regular"),
    Fontarial_normal("arial_normal"),
    Fontarial_small("arial_small"),
    Fonthelvetica("helvetica"),
    Fonthelvetica_bold("helvetica_bold"),
    Fonthelvetica_light("helvetica_light"),
    Fontopensans_bold("opensans_bold"),
    Fontopensans_light("opensans_light"),
    Fontopensans_regular("opensans_regular");
    companion object{
        /**
         * Resolves the resource with the given context. For example, "helvetica_bold" loads
         * R.font.helvetica_bold, while an unknown key loads R.font.roboto_regular.
         */
        fun getFont(str: String, content: Context): Typeface? {
            return try {
                ResourcesCompat.getFont(
                    content,
                    when (str) {
                        FontRobotoMedium.str -> R.font.roboto_medium
                        FontRobotoRegular.str -> R.font.roboto_regular
                        Fontarial_normal.str -> R.font.arial_normal
                        Fontarial_small.str-> R.font.arial_small
                        Fonthelvetica.str-> R.font.helvetica
                        Fonthelvetica_bold.str-> R.font.helvetica_bold
                        Fonthelvetica_light.str-> R.font.helvetica_light
                        Fontopensans_bold.str-> R.font.opensans_bold
                        Fontopensans_light.str-> R.font.opensans_light
                        Fontopensans_regular.str-> R.font.opensans_regular
                        else -> R.font.roboto_regular
                    }
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
