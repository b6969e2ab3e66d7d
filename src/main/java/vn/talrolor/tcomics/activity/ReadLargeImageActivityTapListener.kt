/*
 * Decides which way the large-image reader scrolls after a tap. The navigator maps the tap to a
 * region; NEXT calls scrollDown, PREV calls scrollUp, and taps in any other region are ignored.
 */
package vn.talrolor.tcomics.activity

import android.graphics.PointF
import android.view.MotionEvent
import vn.talrolor.tcomics.customview.LNavigation
import vn.talrolor.tcomics.customview.ViewerNavigation
import vn.talrolor.tcomics.databinding.ActivityReadLargeImageBinding

// Maps a tap to a navigation region relative to the list size and scrolls accordingly
internal class ReadLargeImageActivityTapListener(
    private val binding: ActivityReadLargeImageBinding,
    private val navigator: LNavigation,
    private val activity: ReadLargeImageActivity
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Raw coordinates are screen-based, so a tap at (540, 1500) on a 1080x2000 list gives
        // (0.5, 0.75). If the list is offset on screen, the fractions shift by that offset.
        val tapRawPoint = PointF(
            event.rawX / binding.recyclerViewLarge.width,
            event.rawY / binding.recyclerViewLarge.height,
        )

        when (navigator.getAction(tapRawPoint)) {
            ViewerNavigation.NavigationRegion.NEXT ->
                activity.scrollDown()
            ViewerNavigation.NavigationRegion.PREV ->
                activity.scrollUp()
            else -> {}
        }
    }
}
