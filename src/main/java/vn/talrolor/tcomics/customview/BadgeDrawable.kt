package vn.talrolor.tcomics.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Red dot with the number of unread notifications, drawn at the top-right corner of the
 * layer it replaces in a menu icon. Draws nothing when the count is 0 or empty.
 */
class BadgeDrawable(context: Context) : Drawable() {

    private val badgePaint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textSize = 10f * context.resources.displayMetrics.scaledDensity
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    private val txtRect = Rect()

    private var count = ""
    private var willDraw = false

    fun setCount(count: String) {
        this.count = count
        // Only draw a badge if there are notifications
        willDraw = !count.equals("0", ignoreCase = true) && count.isNotEmpty()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (!willDraw) return
        val bounds = bounds
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()

        // Position the badge in the top-right quadrant of the icon
        val radius = Math.max(width, height) / 2 / 2
        val centerX = bounds.left + width - radius - 1
        val centerY = bounds.top + radius - 5
        if (count.length <= 2) {
            canvas.drawCircle(centerX, centerY, radius + 5.5f, badgePaint)
        } else {
            canvas.drawCircle(centerX, centerY, radius + 6.5f, badgePaint)
        }
        // Draw the count text centred in the badge
        textPaint.getTextBounds(count, 0, count.length, txtRect)
        val textHeight = (txtRect.bottom - txtRect.top).toFloat()
        val textY = centerY + textHeight / 2f
        if (count.length > 2) {
            canvas.drawText("99+", centerX, textY, textPaint)
        } else {
            canvas.drawText(count, centerX, textY, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // do nothing
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}
