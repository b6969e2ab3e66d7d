// Stand-in for com.github.dhaval2404.colorpicker (not served here): the called members only.
// A dialog with a small grid of colour swatches; the one tapped is selected, OK reports it.
package com.github.dhaval2404.colorpicker

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.dhaval2404.colorpicker.listener.ColorListener
import com.github.dhaval2404.colorpicker.model.ColorShape

class ColorPickerDialog private constructor(
    private val activity: Activity,
    private val title: String,
    private val colorShape: ColorShape,
    @ColorRes private val defaultColor: Int,
    private val colorListener: ColorListener?,
) {

    class Builder(private val activity: Activity) {
        private var title = "Select a colour"
        private var colorShape = ColorShape.SQAURE
        @ColorRes private var defaultColor = 0
        private var colorListener: ColorListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setColorShape(colorShape: ColorShape): Builder {
            this.colorShape = colorShape
            return this
        }

        fun setDefaultColor(@ColorRes defaultColor: Int): Builder {
            this.defaultColor = defaultColor
            return this
        }

        fun setColorListener(listener: ColorListener?): Builder {
            this.colorListener = listener
            return this
        }

        fun build(): ColorPickerDialog =
            ColorPickerDialog(activity, title, colorShape, defaultColor, colorListener)

        fun show() {
            build().show()
        }
    }

    fun show() {
        val density = activity.resources.displayMetrics.density
        var selected = if (defaultColor != 0) ContextCompat.getColor(activity, defaultColor) else PALETTE[0]
        val swatches = ArrayList<View>()

        fun paint(swatch: View, color: Int) {
            swatch.background = GradientDrawable().apply {
                shape = when (colorShape) {
                    // The swatches are always rectangles because ColorShape has only SQAURE in
                    // this stub; the library also offers CIRCLE, its default shape.
                    ColorShape.SQAURE -> GradientDrawable.RECTANGLE
                }
                setColor(color)
                val border = if (color == selected) Color.DKGRAY else Color.LTGRAY
                setStroke(((if (color == selected) 4 else 1) * density).toInt(), border)
            }
        }

        val grid = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        val size = (48 * density).toInt()
        val margin = (6 * density).toInt()
        PALETTE.toList().chunked(COLUMNS).forEach { rowColors ->
            val row = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
            rowColors.forEach { color ->
                val swatch = View(activity)
                swatch.tag = color
                paint(swatch, color)
                swatch.setOnClickListener {
                    selected = color
                    swatches.forEach { paint(it, it.tag as Int) }
                }
                swatches.add(swatch)
                row.addView(swatch, LinearLayout.LayoutParams(size, size).apply {
                    setMargins(margin, margin, margin, margin)
                })
            }
            grid.addView(row)
        }

        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(grid)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                colorListener?.onColorSelected(selected, String.format("#%06X", 0xFFFFFF and selected))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private companion object {
        const val COLUMNS = 4
        val PALETTE = intArrayOf(
            Color.parseColor("#FFFFFF"), Color.parseColor("#000000"),
            Color.parseColor("#9E9E9E"), Color.parseColor("#795548"),
            Color.parseColor("#F44336"), Color.parseColor("#E91E63"),
            Color.parseColor("#9C27B0"), Color.parseColor("#3F51B5"),
            Color.parseColor("#2196F3"), Color.parseColor("#00BCD4"),
            Color.parseColor("#009688"), Color.parseColor("#4CAF50"),
            Color.parseColor("#FFEB3B"), Color.parseColor("#FF9800"),
            Color.parseColor("#FFF8E1"), Color.parseColor("#263238"),
        )
    }
}
