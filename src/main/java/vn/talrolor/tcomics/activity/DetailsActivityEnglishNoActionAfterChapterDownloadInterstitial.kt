/*
 * Empty callback object; calling it has no effect and keeps no state.
 */
package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishNoActionAfterChapterDownloadInterstitial : () -> Unit {
    override fun invoke() {}
}
