/*
 * Empty callback that can be passed wherever a no-argument action is expected.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionAfterDownloadSelectedInterstitial : () -> Unit {
    override fun invoke() {
    }
}
