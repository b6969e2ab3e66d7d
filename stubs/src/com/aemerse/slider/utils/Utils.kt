// Stand-in for com.aemerse.slider (Sliding-Carousel, not served here): the called members only.
package com.aemerse.slider.utils

import android.content.Context
import android.util.TypedValue

object Utils {
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()

    fun spToPx(sp: Int, context: Context): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics
        ).toInt()
}
