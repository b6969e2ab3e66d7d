package vn.talrolor.tcomics.customview

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.tcomics.adapter.KmStickyListener
import java.lang.ref.WeakReference

/**
 * Keeps the header of the section at the top of the list drawn over the list (sticky header);
 * the next header pushes it up when it reaches it. The adapter tells which items are headers.
 */
class KmHeaderItemDecoration(private val mListener: WeakReference<out KmStickyListener>) :
    RecyclerView.ItemDecoration() {

    private var headerView: View? = null
    private var headerLayoutId = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val listener = mListener.get() ?: return

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = listPosition(parent, topChild, listener)
        if (topChildPosition == RecyclerView.NO_POSITION) return

        val headerPos = listener.getHeaderPositionForItem(topChildPosition) ?: return
        val currentHeader = getHeaderViewForItem(headerPos, parent, listener)
        fixLayoutSize(parent, currentHeader)
        val contactPoint = currentHeader.bottom
        val childInContact = getChildInContact(parent, contactPoint) ?: run {
            drawHeader(c, currentHeader)
            return
        }
        val contactPosition = listPosition(parent, childInContact, listener)
        if (contactPosition != RecyclerView.NO_POSITION && listener.isHeader(contactPosition)) {
            moveHeader(c, currentHeader, childInContact)
            return
        }
        drawHeader(c, currentHeader)
    }

    // Position in the sticky adapter, which may sit inside a ConcatAdapter (load-state header/footer)
    private fun listPosition(parent: RecyclerView, child: View, listener: KmStickyListener): Int {
        val holder = parent.getChildViewHolder(child) ?: return RecyclerView.NO_POSITION
        if (holder.bindingAdapter !== listener) return RecyclerView.NO_POSITION
        return holder.bindingAdapterPosition
    }

    private fun getHeaderViewForItem(
        headerPosition: Int,
        parent: RecyclerView,
        listener: KmStickyListener,
    ): View {
        val layoutResId = listener.getHeaderLayout(headerPosition)
        val header = headerView.takeIf { layoutResId == headerLayoutId }
            ?: LayoutInflater.from(parent.context).inflate(layoutResId, parent, false).also {
                headerView = it
                headerLayoutId = layoutResId
            }
        listener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width,
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height,
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
