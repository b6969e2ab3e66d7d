/*
 * Tells RectF.invert which axes to mirror tap regions on.
 */
package vn.talrolor.tcomics.customview

enum class TappingInvertMode(
    val shouldInvertHorizontal: Boolean = false,
    val shouldInvertVertical: Boolean = false,
) {
    NONE,
    HORIZONTAL(shouldInvertHorizontal = true),
    VERTICAL(shouldInvertVertical = true),
    BOTH(shouldInvertHorizontal = true, shouldInvertVertical = true),
}
