/*
 * Tap handler for the reads-new reader. The tap's raw screen position becomes fractions of the
 * recycler view's width and height. The navigator's region for that point then selects scrollDown
 * for NEXT or scrollUp for PREV; other regions do nothing.
 */
package vn.talrolor.tcomics.activity

import android.graphics.PointF
import android.view.MotionEvent
import vn.talrolor.tcomics.customview.LNavigation
import vn.talrolor.tcomics.customview.ViewerNavigation
import vn.talrolor.tcomics.databinding.ActivityReadsNewBinding

internal class ReadsNewActivityTapListener(
    private val binding: ActivityReadsNewBinding,
    private val navigator: LNavigation,
    private val activity: ReadsNewActivity
) : Function1<MotionEvent, Unit> {
    override fun invoke(event: MotionEvent) {
        // A tap at raw (270, 1800) on a 1080x2400 list gives (0.25, 0.75). Raw values are screen
        // coordinates, so a list offset on screen shifts the fractions.
        val tapPoint = PointF(
            event.rawX / binding.recyclerView.getWidth(),
            event.rawY / binding.recyclerView.getHeight()
        )
        val action = navigator.getAction(tapPoint)
        if (action == ViewerNavigation.NavigationRegion.NEXT) {
            activity.scrollDown()
        } else if (action == ViewerNavigation.NavigationRegion.PREV) {
            activity.scrollUp()
        }
    }
}
