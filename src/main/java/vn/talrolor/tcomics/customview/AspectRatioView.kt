package vn.talrolor.tcomics.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import vn.talrolor.tcomics.R

/**
 * Frame whose height follows its width: height = width * aspectRatio (attr `aspectRatio`).
 * With no ratio set it measures like a plain frame.
 */
class AspectRatioView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var aspectRatio = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView)
        aspectRatio = a.getFloat(R.styleable.AspectRatioView_aspectRatio, 0f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio <= 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width * aspectRatio).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
    }
}
