package vn.talrolor.tcomics.customview

import android.graphics.RectF

private const val FADE_DURATION = 1000L

fun RectF.invert(invertMode: TappingInvertMode): RectF {
    val invertHorizontal = invertMode.shouldInvertHorizontal
    val invertVertical = invertMode.shouldInvertVertical
    return when {
        invertHorizontal && invertVertical -> RectF(1 - right, 1 - bottom, 1 - left, 1 - top)
        invertVertical -> RectF(left, 1 - bottom, right, 1 - top)
        invertHorizontal -> RectF(1 - right, top, 1 - left, bottom)
        else -> this
    }
}
