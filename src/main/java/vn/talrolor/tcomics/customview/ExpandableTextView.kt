package vn.talrolor.tcomics.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text shown on a few lines, ending with an ellipsis; a tap shows it all, another tap folds it again.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val collapsedLines = if (maxLines in 1 until Int.MAX_VALUE) maxLines else COLLAPSED_LINES
    private var expanded = false

    init {
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        }
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
