/*
 * Callback object with an empty body, usable wherever a no-argument action is required.
 */
package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishNoActionAfterFirstChapterInterstitial : () -> Unit {
    override fun invoke() {}
}
