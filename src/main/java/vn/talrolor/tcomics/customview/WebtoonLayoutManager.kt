/*
 * Lays out the reader list vertically and turns off item prefetch. Each smoothScrollToPosition
 * builds a scroller whose milliseconds-per-pixel value comes from the activity's seekValueDefault,
 * so a changed setting applies to the next scroll request.
 */
package vn.talrolor.tcomics.customview

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.tcomics.activity.ReadsNewActivity

class WebtoonLayoutManager(val activity: ReadsNewActivity) :
    LinearLayoutManager(activity) {

    init {
        this.isItemPrefetchEnabled = false
    }

    override fun smoothScrollToPosition(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        object : LinearSmoothScroller(activity) {
            /**
             * Read when the scroller is created. Zero falls back to 0.5 ms per pixel, and 3 gives
             * 3 ms per pixel, so larger values scroll slower.
             */
            val seekBarValue =
                if (activity.seekValueDefault == 0) 0.5f else activity.seekValueDefault * 1.0f

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return seekBarValue
            }
        }.apply {
            targetPosition = position
            startSmoothScroll(this)
        }
    }
}
