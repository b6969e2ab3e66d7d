package vn.talrolor.tcomics.pulltonextlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.pulltonextlayout.adapter.PullToNextModelAdapter

/**
 * Shows one page (model) of a [PullToNextModelAdapter] at a time. Pulling past the end of the page
 * asks [iLoadData] for the next page, pulling past its start for the previous one, with the
 * position wanted; the owner loads it and shows it with [setAdapter].
 * Attr `underLayoutColor`: the colour under the page, seen while pulling.
 */
class PullToNextLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var iLoadData: PullToNextView.LoadDATAI? = null

    var currentPosition = 0
        private set

    val nexPosition: Int
        get() = currentPosition + 1

    val prePosition: Int
        get() = currentPosition - 1

    private var adapter: PullToNextModelAdapter? = null
    private var currentPage: PullToNextView? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PullToNextLayout)
        setBackgroundColor(
            a.getColor(
                R.styleable.PullToNextLayout_underLayoutColor,
                ContextCompat.getColor(context, R.color.bg)
            )
        )
        a.recycle()
    }

    fun setAdapter(adapter: PullToNextModelAdapter, position: Int) {
        val model = adapter.getModel(position) ?: return
        val fromPosition = currentPosition
        val hadPage = currentPage != null
        removeCurrentPage()
        this.adapter = adapter

        val page = PullToNextView(context, this)
        val view = LayoutInflater.from(context)
            .inflate(model.getLayoutViewId(), page.contentView, false)
        page.contentView.addView(view)
        addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        currentPage = page
        currentPosition = position
        model.onBindView(position, view, page)
        model.onResumeView(position, view, page)

        // The new page comes in from the side it was pulled from
        if (hadPage && position != fromPosition) {
            val from = if (position > fromPosition) height / 3f else -height / 3f
            page.translationY = from
            page.alpha = 0f
            page.animate().translationY(0f).alpha(1f).setDuration(250).start()
        }
    }

    private fun removeCurrentPage() {
        val page = currentPage ?: return
        val view = page.contentView.getChildAt(0)
        val model = adapter?.getModel(currentPosition)
        if (model != null && view != null) {
            model.onPauseView(currentPosition, view, page)
            model.onUnBindView(currentPosition, view, page)
        }
        removeView(page)
        currentPage = null
    }

    internal fun hasNext(): Boolean = nexPosition < (adapter?.count ?: 0)

    internal fun hasPrevious(): Boolean = adapter != null && prePosition >= 0

    internal fun onPullNext() {
        if (hasNext()) iLoadData?.next(nexPosition)
    }

    internal fun onPullPrevious() {
        if (hasPrevious()) iLoadData?.previous(prePosition)
    }
}
