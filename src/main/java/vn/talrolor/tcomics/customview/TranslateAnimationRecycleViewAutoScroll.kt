/*
 * Hides and shows a view from RecyclerView scroll deltas the same way as
 * TranslateAnimationRecycleView, but with the bottom_down and bottom_up animations. The
 * SharedPrefs orientation picks dx when it is 1 and dy otherwise. Only deltas beyond offsetScroll
 * act. The view becomes VISIBLE when showing starts and GONE when hiding ends.
 */
package vn.talrolor.tcomics.customview

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.localize.SharedPrefs

class TranslateAnimationRecycleViewAutoScroll(
    val context: Context,
    val mViewAnimation: View
) : RecyclerView.OnScrollListener() {

    /**
     * Cleared at each animation's start and set at its end, so a scroll during a slide starts
     * nothing.
     */
    private var isFinishAnimation: Boolean = true

    private val currentOrientation =
        SharedPrefs.getInstance(context).get("ORIENTATION_READ", Int::class.java)

    /**
     * A positive delta past the threshold hides the view, a negative one shows it; deltas within
     * ±offsetScroll are ignored.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            // Orientation 1 reads horizontally, so horizontal scroll drives the view
            if (currentOrientation == 1) {
                if (dx > offsetScroll) {
                    hiddenView()
                } else if (dx < -offsetScroll) {
                    showView()
                }
            } else {
                if (dy > offsetScroll) {
                    hiddenView()
                } else if (dy < -offsetScroll) {
                    showView()
                }
            }
            super.onScrolled(recyclerView, dx, dy)
        } catch (e: Exception) {
        }
    }

    private fun showView() {
        if (mViewAnimation.visibility == View.VISIBLE) {
            return
        }
        // Loaded anew on each call, each with its own listener.
        val anim = AnimationUtils.loadAnimation(mViewAnimation.context, R.anim.bottom_up)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mViewAnimation.visibility = View.VISIBLE
                isFinishAnimation = false
            }

            override fun onAnimationEnd(animation: Animation?) {
                isFinishAnimation = true
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        if (isFinishAnimation) {
            mViewAnimation.startAnimation(anim)
        }
    }

    fun hiddenView() {
        if (mViewAnimation.visibility == View.GONE) {
            return
        }
        val anim = AnimationUtils.loadAnimation(mViewAnimation.context, R.anim.bottom_down)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Kept visible while sliding down; GONE is set only at the end, so a showView call
                // during the slide passes its visibility check but is held back by
                // isFinishAnimation.
                mViewAnimation.visibility = View.VISIBLE
                isFinishAnimation = false
            }

            override fun onAnimationEnd(animation: Animation?) {
                mViewAnimation.visibility = View.GONE
                isFinishAnimation = true
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        if (isFinishAnimation) {
            mViewAnimation.startAnimation(anim)
        }
    }
}
