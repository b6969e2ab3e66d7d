/*
 * Single shared instance whose invoke does nothing when it is called.
 */
package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishNoActionAfterLatestChapterInterstitial : () -> Unit {
    override fun invoke() {}
}
