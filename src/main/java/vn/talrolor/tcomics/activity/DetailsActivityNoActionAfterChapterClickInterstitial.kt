/*
 * Shared callback object whose invoke body is empty, so calling it changes nothing.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionAfterChapterClickInterstitial : () -> Unit {
    override fun invoke() {
    }
}
