// Stand-in for com.aemerse.slider (Sliding-Carousel, not served here): the called members only.
// A horizontal, page-snapping list of images loaded with Glide, with dots, previous/next buttons,
// top/bottom shadows, auto play and a listener for taps. Captions, scaling on scroll and the
// SHOWCASE/START layouts of the library are not reproduced (nothing here asks for them).
package com.aemerse.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aemerse.slider.listener.CarouselListener
import com.aemerse.slider.model.CarouselGravity
import com.aemerse.slider.model.CarouselItem
import com.aemerse.slider.model.CarouselType
import com.bumptech.glide.Glide

class ImageCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    private val items = ArrayList<CarouselItem>()
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val recyclerView = RecyclerView(context)
    private val topShadow = View(context)
    private val bottomShadow = View(context)
    private val indicator = LinearLayout(context)
    private val previousButton = TextView(context)
    private val nextButton = TextView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var started = false

    var carouselListener: CarouselListener? = null

    var showTopShadow = false
        set(value) { field = value; updateShadows() }
    var topShadowAlpha = 0.6f
        set(value) { field = value; updateShadows() }
    var topShadowHeight = (32 * density).toInt()
        set(value) { field = value; updateShadows() }
    var showBottomShadow = false
        set(value) { field = value; updateShadows() }
    var bottomShadowAlpha = 0.6f
        set(value) { field = value; updateShadows() }
    var bottomShadowHeight = (64 * density).toInt()
        set(value) { field = value; updateShadows() }

    // Kept for the callers: the slides here have no caption to show
    var showCaption = false
    var captionMargin = 0
    var captionTextSize = (14 * density).toInt()

    var showIndicator = true
        set(value) { field = value; updateIndicator() }
    var indicatorMargin = 0
        set(value) { field = value; updateIndicator() }

    var imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
        @SuppressLint("NotifyDataSetChanged")
        set(value) { field = value; adapter.notifyDataSetChanged() }

    var carouselBackground: Drawable? = null
        set(value) { field = value; recyclerView.background = value }

    var carouselPadding = 0
        set(value) {
            field = value
            carouselPaddingStart = value
            carouselPaddingTop = value
            carouselPaddingEnd = value
            carouselPaddingBottom = value
        }
    var carouselPaddingStart = 0
        set(value) { field = value; updatePadding() }
    var carouselPaddingTop = 0
        set(value) { field = value; updatePadding() }
    var carouselPaddingEnd = 0
        set(value) { field = value; updatePadding() }
    var carouselPaddingBottom = 0
        set(value) { field = value; updatePadding() }

    var showNavigationButtons = false
        set(value) { field = value; updateButtons() }
    var previousButtonMargin = 0
        set(value) { field = value; updateButtons() }
    var nextButtonMargin = 0
        set(value) { field = value; updateButtons() }

    // BLOCK and CENTER: one full-width slide at a time, which is how this carousel lays out
    var carouselType: CarouselType = CarouselType.BLOCK
    var carouselGravity: CarouselGravity = CarouselGravity.CENTER
    /**
     * scaleOnScroll, scalingFactor and autoWidthFixing are stored but never read here, so setting
     * them changes nothing, while the library uses scaleOnScroll to scale the neighbouring slides
     * as they scroll.
     */
    var scaleOnScroll = false
    var scalingFactor = 0.15f
    var autoWidthFixing = true

    var autoPlay = false
        set(value) { field = value; schedule() }
    var autoPlayDelay = 3000
    /**
     * Next and previous only wrap from the last slide to the first and back, whether from the
     * buttons or from auto play, and swiping still stops at either end; the library's infinite
     * carousel lets the user swipe round without end.
     */
    var infiniteCarousel = false
    var touchToPause = true

    private var currentPosition = 0

    private val autoPlayRunnable = object : Runnable {
        override fun run() {
            if (items.size > 1) next()
            schedule()
        }
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            val item = items[position]
            imageView.scaleType = imageScaleType
            // Only imageUrl is loaded, because the item in this stub has no other field; the
            // library's CarouselItem can also name a drawable resource to show instead.
            Glide.with(imageView).load(item.imageUrl).into(imageView)
            // Only taps reach the listener; the library's CarouselListener also hears long
            // presses.
            imageView.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) carouselListener?.onClick(pos, items[pos])
            }
        }

        override fun getItemCount(): Int = items.size
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.clipToPadding = false
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (first != RecyclerView.NO_POSITION) {
                        currentPosition = first
                        updateIndicator()
                    }
                }
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(topShadow, LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP))
        addView(bottomShadow, LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM))

        indicator.orientation = LinearLayout.HORIZONTAL
        addView(
            indicator,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        )
        setUpButton(previousButton, "\u2039", Gravity.START or Gravity.CENTER_VERTICAL) { previous() }
        setUpButton(nextButton, "\u203A", Gravity.END or Gravity.CENTER_VERTICAL) { next() }
        updateShadows()
        updateButtons()
    }

    private fun setUpButton(button: TextView, text: String, gravity: Int, onClick: () -> Unit) {
        button.text = text
        button.setTextColor(Color.WHITE)
        button.textSize = 32f
        button.setPadding((8 * density).toInt(), 0, (8 * density).toInt(), 0)
        button.setOnClickListener { onClick() }
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
        currentPosition = 0
        recyclerView.scrollToPosition(0)
        updateIndicator()
    }

    /** Starts the auto play (when [autoPlay] is on). */
    fun start() {
        started = true
        schedule()
    }

    /** Stops the auto play. */
    fun stop() {
        started = false
        handler.removeCallbacks(autoPlayRunnable)
    }

    private fun schedule() {
        handler.removeCallbacks(autoPlayRunnable)
        if (started && autoPlay) handler.postDelayed(autoPlayRunnable, autoPlayDelay.toLong())
    }

    private fun next() {
        if (items.isEmpty()) return
        val target = when {
            currentPosition + 1 < items.size -> currentPosition + 1
            infiniteCarousel -> 0
            else -> return
        }
        moveTo(target)
    }

    private fun previous() {
        if (items.isEmpty()) return
        val target = when {
            currentPosition > 0 -> currentPosition - 1
            infiniteCarousel -> items.size - 1
            else -> return
        }
        moveTo(target)
    }

    private fun moveTo(position: Int) {
        currentPosition = position
        recyclerView.smoothScrollToPosition(position)
        updateIndicator()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (touchToPause) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> handler.removeCallbacks(autoPlayRunnable)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> schedule()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayRunnable)
        super.onDetachedFromWindow()
    }

    private fun updateShadows() {
        shadow(topShadow, showTopShadow, topShadowAlpha, topShadowHeight, GradientDrawable.Orientation.TOP_BOTTOM)
        shadow(bottomShadow, showBottomShadow, bottomShadowAlpha, bottomShadowHeight, GradientDrawable.Orientation.BOTTOM_TOP)
    }

    private fun shadow(view: View, show: Boolean, alpha: Float, height: Int, orientation: GradientDrawable.Orientation) {
        view.visibility = if (show) View.VISIBLE else View.GONE
        val dark = Color.argb((alpha * 255).toInt().coerceIn(0, 255), 0, 0, 0)
        view.background = GradientDrawable(orientation, intArrayOf(dark, Color.TRANSPARENT))
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }

    private fun updatePadding() {
        recyclerView.setPaddingRelative(
            carouselPaddingStart, carouselPaddingTop, carouselPaddingEnd, carouselPaddingBottom
        )
    }

    private fun updateButtons() {
        val show = showNavigationButtons && items.size > 1
        previousButton.visibility = if (show) View.VISIBLE else View.GONE
        nextButton.visibility = if (show) View.VISIBLE else View.GONE
        (previousButton.layoutParams as LayoutParams).marginStart = previousButtonMargin
        (nextButton.layoutParams as LayoutParams).marginEnd = nextButtonMargin
        previousButton.requestLayout()
        nextButton.requestLayout()
    }

    private fun updateIndicator() {
        updateButtons()
        indicator.removeAllViews()
        indicator.visibility = if (showIndicator && items.size > 1) View.VISIBLE else View.GONE
        (indicator.layoutParams as LayoutParams).bottomMargin = indicatorMargin + (8 * density).toInt()
        val size = (8 * density).toInt()
        for (i in items.indices) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == currentPosition) Color.WHITE else Color.argb(128, 255, 255, 255))
            }
            val params = LinearLayout.LayoutParams(size, size)
            params.marginStart = size / 2
            params.marginEnd = size / 2
            indicator.addView(dot, params)
        }
    }
}
