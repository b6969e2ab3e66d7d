/*
 * Turns a tap on the reading screen into a scroll. The tap's raw screen coordinates are divided by
 * the current page's scroll view size to give fractions, usually between 0 and 1. The navigator
 * classifies that point, and the activity scrolls down for NEXT and up for PREV. Any other region
 * is ignored.
 */
package vn.talrolor.tcomics.pulltonextlayout

import android.graphics.PointF
import android.view.MotionEvent
import vn.talrolor.tcomics.customview.LNavigation
import vn.talrolor.tcomics.customview.ViewerNavigation
import vn.talrolor.tcomics.pulltonextlayout.model.ScrollViewModel

// Maps a tap on the reading page to a navigation region and scrolls accordingly
internal class ReadsTextActivityTapListener(
    private val currentChapterIndex: Int,
    private val activity: ReadsTextActivity,
    private val navigator: LNavigation
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Nothing happens unless currentChapterIndex is a valid index into the model list.
        if (currentChapterIndex in 0 until activity.mModelList.size) {
            // Only a ScrollViewModel page carries a scroll view, so taps on other models, or with
            // no view yet, are ignored.
            val scrollView = (activity.mModelList[activity.currentIndexLoadData] as? ScrollViewModel)?.scrollView
            scrollView?.let { sv ->
                val pos = PointF(event.rawX / sv.width, event.rawY / sv.height)
                when (navigator.getAction(pos)) {
                    ViewerNavigation.NavigationRegion.NEXT -> activity.scrollDown()
                    ViewerNavigation.NavigationRegion.PREV -> activity.scrollUp()
                    else -> {}
                }
            }
        }
    }
}
