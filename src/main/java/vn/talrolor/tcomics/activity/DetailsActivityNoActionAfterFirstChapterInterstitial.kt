/*
 * Function object with an empty body; it neither reads nor writes anything.
 */
package vn.talrolor.tcomics.activity

object DetailsActivityNoActionAfterFirstChapterInterstitial : () -> Unit {
    override fun invoke() {
    }
}
