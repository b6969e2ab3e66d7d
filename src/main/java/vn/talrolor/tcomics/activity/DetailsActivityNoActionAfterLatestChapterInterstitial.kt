/*
 * Callback that does nothing on invoke; one instance is reused everywhere.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionAfterLatestChapterInterstitial : () -> Unit {
    override fun invoke() {
    }
}
