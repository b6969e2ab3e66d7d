/*
 * Single stateless instance; invoking it has no effect at all.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionAfterDownloadAllInterstitial : () -> Unit {
    override fun invoke() {
    }
}
