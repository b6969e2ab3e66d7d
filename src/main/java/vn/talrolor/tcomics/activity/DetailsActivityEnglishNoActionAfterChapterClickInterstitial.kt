/*
 * Singleton callback whose invoke does nothing; one shared instance serves every use.
 */
package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishNoActionAfterChapterClickInterstitial : () -> Unit {
    override fun invoke() {}
}
