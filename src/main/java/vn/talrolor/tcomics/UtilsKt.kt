/*
 * String cleaners for titles, chapter names and user identifiers used as storage names, exposed to
 * Java through the class UtilsKt.
 */
@file:JvmName("UtilsKt")

package vn.talrolor.tcomics

fun String.formatTitleAnime(): String {
    if (this.isEmpty()) {
        return ""
    }
    val formattedTitle = this.replace("[", "").replace("]", "").replace("/", "")
        .replace("(", "").replace(")", "")
    val regex = "[.,#$+?@]"
    return formattedTitle.replace(regex.toRegex(), "").trim()
}

const val DOAN = " Phần "
fun String.formatChapter(): String {
    if (this.isEmpty()) {
        return ""
    }
    val formattedTitle = this.replace("[", "").replace("]", "")
        .replace("/", "")
    val regex = "[.,#$+?]"
    // Each of . , # $ + ? becomes DOAN, so "Chap 1.5" becomes "Chap 1 Phần 5".
    return formattedTitle.replace(regex.toRegex(), DOAN).trim()
}


fun String.formatEmailUser(): String {
    if (this.isEmpty()) {
        return ""
    }
    // "@gmail.com" is removed before "." is rewritten to "ch", since afterwards the suffix would
    // no longer match; any remaining "@" is stripped by the regex below.
    val formattedTitle = this.replace("[", "m").replace("@gmail.com", "").replace("]", "d")
        .replace("/", "g")
        .replace("-", "t")
        .replace("(", "m")
        .replace(")", "nd")
        .replace(">", "vm")
        .replace("<", "vd")
        .replace(".", "ch")
        .replace("!", "th")
        .replace("_", "sg")
        .replace(" ", "")
    val regex = "[=~%^&*,#$+?@]"
    return formattedTitle.replace(regex.toRegex(), "").trim()
}
