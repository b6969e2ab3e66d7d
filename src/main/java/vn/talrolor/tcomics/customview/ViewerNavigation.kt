package vn.talrolor.tcomics.customview

import android.graphics.PointF
import android.graphics.RectF
import vn.talrolor.tcomics.R

/**
 * Splits the reading screen into tap regions. Positions are relative to the screen: 0..1 on both axes.
 */
abstract class ViewerNavigation {

    enum class NavigationRegion(val nameRes: Int, val colorRes: Int) {
        MENU(0, 0),
        PREV(R.string.nav_prev, R.color.nav_prev),
        NEXT(R.string.nav_next, R.color.nav_next),
    }

    data class Region(
        val rectF: RectF,
        val type: NavigationRegion,
    ) {
        fun invert(invertMode: TappingInvertMode): Region {
            if (invertMode == TappingInvertMode.NONE) return this
            return this.copy(rectF = this.rectF.invert(invertMode))
        }
    }

    abstract val regions: List<Region>

    var invertMode: TappingInvertMode = TappingInvertMode.NONE

    fun getAction(pos: PointF): NavigationRegion {
        val x = pos.x
        val y = pos.y
        val region = regions.map { it.invert(invertMode) }
            .find { it.rectF.contains(x, y) }
        return region?.type ?: NavigationRegion.MENU
    }
}
