/*
 * Empty no-argument callback; every call does nothing and returns Unit.
 */
package vn.talrolor.tcomics.activity

internal object DetailsActivityEnglishNoActionAfterSiteFirstChapterInterstitial : () -> Unit {
    override fun invoke() {}
}
