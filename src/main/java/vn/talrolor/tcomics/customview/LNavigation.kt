package vn.talrolor.tcomics.customview

import android.graphics.RectF

/**
 * L-shaped tap zones:
 * +---+---+---+
 * | P | P | P |   P: previous (scroll up)
 * +---+---+---+
 * | P | M | N |   M: nothing
 * +---+---+---+
 * | N | N | N |   N: next (scroll down)
 * +---+---+---+
 */
class LNavigation : ViewerNavigation() {

    override val regions: List<Region> = listOf(
        Region(
            rectF = RectF(0f, 0.33f, 0.33f, 0.66f),
            type = NavigationRegion.PREV,
        ),
        Region(
            rectF = RectF(0f, 0f, 1f, 0.33f),
            type = NavigationRegion.PREV,
        ),
        Region(
            rectF = RectF(0.66f, 0.33f, 1f, 0.66f),
            type = NavigationRegion.NEXT,
        ),
        Region(
            rectF = RectF(0f, 0.66f, 1f, 1f),
            type = NavigationRegion.NEXT,
        ),
    )
}
