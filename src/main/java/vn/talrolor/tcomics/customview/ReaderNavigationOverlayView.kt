/*
 * Draws the reader's tap regions as coloured, labelled rectangles over the screen and fades them
 * away when touched. Region bounds are fractions of the view size. RectF.invert mirrors them by
 * TappingInvertMode, and then onDraw scales them to pixels. setNavigation stores the regions and
 * redraws; if the view is hidden, it also shows it at full opacity and records the tutorial flag
 * in SharedPrefs.
 */
package vn.talrolor.tcomics.customview

import android.graphics.RectF
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import vn.talrolor.tcomics.activity.ReadsNewActivity
import vn.talrolor.tcomics.localize.SharedPrefs

private const val FADE_DURATION = 1000L

/**
 * Mirrors a rect given in 0..1 fractions: each flipped axis maps x to 1 - x and swaps its edges so
 * left stays below right; e.g. (0, 0, 0.33, 1) flipped horizontally becomes (0.67, 0, 1, 1). NONE
 * returns the same instance.
 */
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

/**
 * Tutorial of the tap zones: draws each region of a [ViewerNavigation] over the reader
 * and fades out at the first touch. Shown once; remembered under the tutorial key.
 */
class ReaderNavigationOverlayView(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    private var navigation: ViewerNavigation? = null

    private val regionPaint = Paint()

    private val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
        textSize = 64f
        isAntiAlias = true
    }

    private val textBorderPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
        textSize = 64f
        style = Paint.Style.STROKE
        strokeWidth = 8f
        isAntiAlias = true
    }

    init {
        isVisible(false)
    }

    fun setNavigation(navigation: ViewerNavigation) {
        this.navigation = navigation
        invalidate()
        // Past this point only when hidden, so the reset and the preference write happen once per
        // showing; a previous fade may have left alpha at 0, hence the cancel and reset.
        if (visibility == VISIBLE) return
        isVisible(true)
        animate().cancel()
        alpha = 1f
        SharedPrefs.getInstance(context).put(ReadsNewActivity.key_tutorial_click_scroll, true)
    }

    private fun isVisible(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }

    override fun onDraw(canvas: Canvas) {
        val navigation = navigation ?: return
        navigation.regions.forEach { region ->
            val rect = region.invert(navigation.invertMode).rectF
            val left = rect.left * width
            val top = rect.top * height
            val right = rect.right * width
            val bottom = rect.bottom * height
            // A zero resource id means no fill or no label for that region, so that part is
            // skipped.
            if (region.type.colorRes != 0) {
                regionPaint.color = ContextCompat.getColor(context, region.type.colorRes)
                canvas.drawRect(left, top, right, bottom, regionPaint)
            }
            if (region.type.nameRes != 0) {
                val text = context.getString(region.type.nameRes)
                val x = (left + right) / 2
                // ascent is negative, so subtracting half of descent plus ascent lowers the
                // baseline until the glyphs are vertically centred.
                val y = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2
                // Stroke first so the white fill lands on top, leaving a black outline.
                canvas.drawText(text, x, y, textBorderPaint)
                canvas.drawText(text, x, y, textPaint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Hide the tutorial at the first touch
        animate()
            .alpha(0f)
            .setDuration(FADE_DURATION)
            .withEndAction { isVisible(false) }
            .start()
        // Consumes every touch, so none reaches the views below while the overlay shows.
        return true
    }
}
