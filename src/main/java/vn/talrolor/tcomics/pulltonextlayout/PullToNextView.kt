/*
 * Handles the pull gesture of one page inside a PullToNextLayout. onInterceptTouchEvent takes over
 * a vertical move only after it passes the touch slop, and only when the content cannot scroll
 * further that way. onTouchEvent then shifts the content by half the finger's travel and updates
 * the top or bottom prompt text. On release the content springs back, and a pull that reached the
 * trigger distance calls the layout's onPullPrevious or onPullNext. Those methods check the bounds
 * before asking the loader.
 */
package vn.talrolor.tcomics.pulltonextlayout

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import vn.talrolor.tcomics.R
import kotlin.math.abs

/**
 * One page of a [PullToNextLayout]: holds the view of one model. When its content cannot scroll
 * further, pulling down past the top asks for the previous page and pulling up past the bottom
 * asks for the next one; a prompt tells the user what releasing will do.
 */
@SuppressLint("ViewConstructor")
class PullToNextView(context: Context, private val pullToNextLayout: PullToNextLayout) :
    FrameLayout(context) {

    /**
     * Receives the index of the page to load: the layout passes currentPosition - 1 to previous
     * and currentPosition + 1 to next.
     */
    interface LoadDATAI {
        fun previous(pageDirection: Int?)
        fun next(direction: Int?)
    }

    /**
     * Added in init after both prompts, so it draws over them and uncovers the top or bottom
     * prompt as it slides.
     */
    val contentView: FrameLayout = FrameLayout(context)

    /**
     * Prompts are inflated and added during property initialisation, before contentView is added
     * in init.
     */
    private val headerPrompt: View = inflatePrompt(Gravity.TOP)
    private val footerPrompt: View = inflatePrompt(Gravity.BOTTOM)
    private val headerText: TextView = headerPrompt.findViewById(R.id.promptTV)
    private val footerText: TextView = footerPrompt.findViewById(R.id.promptTV)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The pull needed to trigger is at least 60 dp, which is 180 px at density 3, or the prompt's
     * height when that is taller.
     */
    private val minTrigger = 60 * resources.displayMetrics.density

    /**
     * Y of the last ACTION_DOWN, used only to measure the slop before intercepting.
     */
    private var downY = 0f
    /**
     * Y where the drag took over; the offset is measured from here, not from the down point.
     */
    private var dragStartY = 0f
    private var dragging = false
    /**
     * +1 for a pull down, -1 for a pull up, and 0 until onTouchEvent learns the direction.
     */
    private var dragSign = 0f
    /**
     * Current content translation: positive reveals the header prompt, negative the footer prompt.
     */
    private var offset = 0f

    init {
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        headerPrompt.visibility = View.INVISIBLE
        footerPrompt.visibility = View.INVISIBLE
    }

    private fun inflatePrompt(gravity: Int): View {
        val prompt = LayoutInflater.from(context)
            .inflate(R.layout.pull_to_next_prompt_view, this, false)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity)
        addView(prompt, params)
        return prompt
    }

    /**
     * True if the view or any visible descendant can still scroll. Direction -1 asks about
     * scrolling toward the top, and 1 toward the bottom.
     */
    private fun canScroll(view: View, direction: Int): Boolean {
        if (view.canScrollVertically(direction)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE && canScroll(child, direction)) return true
            }
        }
        return false
    }

    private fun triggerDistance(prompt: View): Float = maxOf(prompt.height.toFloat(), minTrigger)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // A downward move (dy > 0) is taken only when nothing can scroll further up, so
                // the content is at its top. An upward move is taken only at its bottom.
                if (!dragging && abs(dy) > touchSlop) {
                    if ((dy > 0 && !canScroll(contentView, -1)) || (dy < 0 && !canScroll(contentView, 1))) {
                        dragging = true
                        dragStartY = ev.y
                        // The direction is fixed here, so moving back past the start later cannot
                        // flip the pull to the other side.
                        dragSign = Math.signum(dy)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Returning true takes the rest of the gesture from the children and routes it to
        // onTouchEvent.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Claiming DOWN keeps later events coming here when no child consumed the touch.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // Reached without intercepting when no child took the touch. The drag then starts
                // at this move, and the first nonzero movement sets its direction.
                if (!dragging) {
                    dragging = true
                    dragStartY = event.y
                    dragSign = 0f
                }
                // Example: with dragSign 1, a finger 100 px below dragStartY gives offset 50. A
                // finger above the start gives 0, never a negative offset.
                val dy = event.y - dragStartY
                if (dragSign == 0f) dragSign = Math.signum(dy)
                // Half of the finger's way, as a resistance, only in the way the pull began
                setOffset(if (dy * dragSign > 0) dy / 2 else 0f)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Captured before release() resets offset to zero.
                val pulled = offset
                dragging = false
                release()
                // CANCEL only springs back and never loads a page.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // Example at density 3 with a 120 px prompt: the trigger is max(120, 180) =
                    // 180, so an offset of 200 asks for the previous page.
                    if (pulled >= triggerDistance(headerPrompt)) {
                        pullToNextLayout.onPullPrevious()
                    } else if (-pulled >= triggerDistance(footerPrompt)) {
                        pullToNextLayout.onPullNext()
                    }
                }
            }
        }
        return true
    }

    private fun setOffset(value: Float) {
        offset = value
        contentView.translationY = value
        // Exactly one prompt is visible while pulling, and neither is visible at rest.
        headerPrompt.visibility = if (value > 0) View.VISIBLE else View.INVISIBLE
        footerPrompt.visibility = if (value < 0) View.VISIBLE else View.INVISIBLE
        if (value > 0) {
            headerText.setText(
                when {
                    // When no page exists that way, the prompt says so before the distance is
                    // considered, and releasing loads nothing.
                    !pullToNextLayout.hasPrevious() -> R.string.ptn_no_more_data
                    value >= triggerDistance(headerPrompt) -> R.string.ptn_release_to_previous
                    else -> R.string.ptn_pull_down_to_previous
                }
            )
        } else if (value < 0) {
            footerText.setText(
                when {
                    !pullToNextLayout.hasNext() -> R.string.ptn_no_more_data
                    -value >= triggerDistance(footerPrompt) -> R.string.ptn_release_to_next
                    else -> R.string.ptn_pull_up_to_next
                }
            )
        }
    }

    /**
     * offset is zeroed at once, but the content slides back over 200 ms.
     */
    private fun release() {
        offset = 0f
        contentView.animate()
            .translationY(0f)
            .setDuration(200)
            .withEndAction {
                // A new drag may start before the animation ends. Hiding only when offset is still
                // zero avoids blanking a prompt that is in use.
                if (offset == 0f) {
                    headerPrompt.visibility = View.INVISIBLE
                    footerPrompt.visibility = View.INVISIBLE
                }
            }
            .start()
    }
}
