/*
 * No-op action; every invocation returns immediately without touching any state.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionAfterChapterDownloadInterstitial : () -> Unit {
    override fun invoke() {
    }
}
