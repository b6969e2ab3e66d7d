/*
 * Resumes reading at a saved chapter: looks it up in the activity's chapter list, saves the
 * reading model through the view model, opens the chapter and shows an interstitial.
 */
package vn.talrolor.tcomics.activity

import vn.talrolor.tcomics.admod.AdvanceAdMob

class DetailsActivityContinueReadingChapter(
    private val activity: DetailsActivity,
    private val chapterReading: String
) : () -> Unit {
    override fun invoke() {
        val chapterList = activity.getChapterUserReadingFromListChapter(chapterReading)
        //read chapter
        if (chapterList != null) {
            activity.activityDetailsViewModel.update(activity.readNewsModel)
            activity.currentChapTerSelected = chapterList
            activity.readChapter()
            AdvanceAdMob.showInterstitial(activity, DialogReadInterstitialDone)
        }
    }
}
