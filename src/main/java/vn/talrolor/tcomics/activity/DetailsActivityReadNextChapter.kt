/*
 * Opens the given next chapter: saves the reading model through the view model, makes nextChapter
 * current, reads it, then shows an interstitial.
 */
package vn.talrolor.tcomics.activity

import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.model.Chapter

class DetailsActivityReadNextChapter(
    private val activity: DetailsActivity,
    private val nextChapter: Chapter?
) : () -> Unit {
    override fun invoke() {
        activity.activityDetailsViewModel.update(activity.readNewsModel)
        // A null nextChapter is stored as it is, with no check made first.
        activity.currentChapTerSelected = nextChapter
        activity.readChapter()
        AdvanceAdMob.showInterstitial(activity, DialogReadNextInterstitialDone)
    }
}
