package vn.talrolor.tcomics.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import vn.talrolor.tcomics.R

/**
 * Spinning arc of the loading dialog. Attrs: `cpColors` (array of colours, one a turn),
 * `cpDuration` (ms a turn), `cpReverse` (turn anticlockwise), `cpStroke` (arc width).
 */
class CircularProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val colors: IntArray
    private val duration: Int
    private val reverse: Boolean
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        val colorsId = a.getResourceId(R.styleable.CircularProgressView_cpColors, 0)
        colors = if (colorsId != 0) resources.getIntArray(colorsId) else intArrayOf()
        duration = a.getInt(R.styleable.CircularProgressView_cpDuration, 1000)
        reverse = a.getBoolean(R.styleable.CircularProgressView_cpReverse, false)
        paint.strokeWidth = a.getDimension(
            R.styleable.CircularProgressView_cpStroke,
            4f * resources.displayMetrics.density
        )
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@CircularProgressView.duration.toLong() * maxOf(colors.size, 1)
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val turns = maxOf(colors.size, 1)
        val turn = (progress * turns).toInt().coerceAtMost(turns - 1)
        paint.color = if (colors.isEmpty()) Color.GRAY else colors[turn]
        val inset = paint.strokeWidth / 2
        oval.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        val angle = (progress * turns - turn) * 360f
        val start = if (reverse) -angle else angle
        canvas.drawArc(oval, start - 90f, 270f, false, paint)
    }
}
