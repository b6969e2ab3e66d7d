/*
 * Feeds a vertical chapter reader in which paged rows become chapter-title headers, page images,
 * banner-ad rows or blank rows, each inflated with its own binding and filled by
 * ReadsViewHolder.bind. The kind of each row is worked out from the model's urlImage, isAds and
 * isCacheLocal values, together with whether the hosting ReadsNewActivity holds an adView and
 * whether AdvanceAdMob reports ads disabled. Page images come from one shared Glide bitmap
 * builder, loaded from a local file or from a URL with headers. The same builder serves the
 * preload callbacks, which queue the current page and offer the next. The sticky-header methods
 * map a position back to its nearest title row and report each newly shown chapter to the
 * activity.
 */
package vn.talrolor.tcomics.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdView
import java.io.File
import java.lang.ref.WeakReference
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.ReadsNewActivity
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.databinding.ItemAdsBannerBinding
import vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBinding
import vn.talrolor.tcomics.databinding.ItemNoAdsBinding
import vn.talrolor.tcomics.databinding.ItemReadsBinding
import vn.talrolor.tcomics.model.ReadNewContainAdsModel

/**
 * These are the view type codes returned by getItemViewType. TYPE_UNKNOWN marks positions outside
 * 0 until itemCount and, like TYPE_NO_ADS, falls through to the blank-row layout in
 * onCreateViewHolder.
 */
const val TYPE_HEADER = 1
const val TYPE_ITEM = 2
const val TYPE_ADS = 3
const val HTTP_FORMAT = "http"
const val TYPE_NO_ADS = 4
const val TYPE_UNKNOWN = -2

class ReadsAdapter(
    val context: ReadsNewActivity,
) : PagingDataAdapter<ReadNewContainAdsModel, ReadsAdapter.ReadsViewHolder>(Item_COMPARATOR),
    KmStickyListener, ListPreloader.PreloadModelProvider<ReadNewContainAdsModel> {

    companion object {
        /**
         * Two rows are the same item when the models are equal under equals, and their contents
         * are compared by urlImage alone.
         */
        private val Item_COMPARATOR =
            object : DiffUtil.ItemCallback<ReadNewContainAdsModel>() {
                override fun areItemsTheSame(
                    oldItem: ReadNewContainAdsModel,
                    newItem: ReadNewContainAdsModel
                ): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: ReadNewContainAdsModel,
                    newItem: ReadNewContainAdsModel
                ): Boolean =
                    oldItem.urlImage == newItem.urlImage
            }
    }

    /**
     * Holds the cached density multiplier. It stays null until getNumberLoad first runs, which
     * happens while byteDeviceLoad is being initialised.
     */
    private var numberLoad: Float? = null

    /**
     * This is the shared bitmap request used for page images. Disk cache ALL keeps both the
     * fetched data and the decoded result, fitCenter scales the image inside the target, and
     * SIZE_ORIGINAL asks for the full decoded size. Binding and preloading both start from this
     * builder.
     */
    val glideLoad =
        Glide
            .with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    /**
     * The activity itself implements the chapter callback, so header changes are reported straight
     * to it.
     */
    private var iSaveCurrentChapterUserReading: ISaveCurrentChapterUserReading = context

    private var oldTitleChapter = ""
    val weakActivity = WeakReference(context)


    @Suppress("DEPRECATION")
    private val metrics: DisplayMetrics = context.resources.displayMetrics


    val scaleMetrics: Float = metrics.scaledDensity
    private val deviceWidthOrigin: Int = metrics.widthPixels
    private val deviceHeightOrigin: Int = metrics.heightPixels

    /**
     * Screen pixels are multiplied by scaledDensity on both axes. A 1080 x 2400 screen with
     * scaledDensity 3 gives 3240 x 7200, so byteCanLoad is 23,328,000.
     */
    private val widthData = deviceWidthOrigin * scaleMetrics
    private val hei = deviceHeightOrigin * scaleMetrics

    private val byteCanLoad = widthData * hei

    private val densityDpi: Int = metrics.densityDpi

    private fun getNumberLoad(): Float? {
        if (numberLoad == null) {
            numberLoad = getByteCanLoad()
        }
        return numberLoad
    }

    // Load multiplier chosen by screen density bucket
    private fun getByteCanLoad(): Float {
        // The branches are tested in order, so each bucket covers the values above the previous
        // constant up to its own. A densityDpi of 480 fails every test before DENSITY_XXHIGH and
        // gets 12. A densityDpi of 450 stops at the DENSITY_XXHIGH bound and gets 9. Anything
        // above DENSITY_XXXHIGH gets 4.
        return when {
            densityDpi <= DisplayMetrics.DENSITY_HIGH -> 45F
            densityDpi < DisplayMetrics.DENSITY_XHIGH -> 40F
            densityDpi == DisplayMetrics.DENSITY_XHIGH -> 38F
            densityDpi < DisplayMetrics.DENSITY_400 -> 28F
            densityDpi == DisplayMetrics.DENSITY_400 -> 20F
            densityDpi < DisplayMetrics.DENSITY_420 -> 14F
            densityDpi == DisplayMetrics.DENSITY_420 -> 11F
            densityDpi < DisplayMetrics.DENSITY_XXHIGH -> 9F
            densityDpi == DisplayMetrics.DENSITY_XXHIGH -> 12F
            densityDpi < DisplayMetrics.DENSITY_560 -> 8F
            densityDpi == DisplayMetrics.DENSITY_560 -> 6F
            densityDpi <= DisplayMetrics.DENSITY_XXXHIGH -> 5F
            else -> 4F
        }
    }

    /**
     * This is the pixel area times the density multiplier; the 1080 x 2400, scaledDensity 3, 480
     * dpi example gives 23,328,000 x 12 = 279,936,000. It must stay declared after densityDpi and
     * numberLoad, because property initialisers run top to bottom and getByteCanLoad would
     * otherwise read densityDpi as 0 and pick 45.
     */
    val byteDeviceLoad = byteCanLoad * getNumberLoad()!!

    /**
     * Uses getItem, so each lookup counts as an access for paging and may trigger loading near
     * pos.
     */
    fun getItemAt(pos: Int): ReadNewContainAdsModel? = getItem(pos)

    /**
     * Walks only the rows currently attached to recyclerView. For each banner row it detaches the
     * first AdView found in flAdsView and empties rlAdsBanner; recycled or cached holders are left
     * untouched.
     */
    fun clearAdsBannerView(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val vh = child?.let { recyclerView.getChildViewHolder(it) }
            if (vh is ReadsViewHolder && vh.binding is ItemAdsBannerBinding) {
                for (j in vh.binding.flAdsView.children) {
                    if (j is AdView) {
                        (j.parent as? ViewGroup)?.removeAllViews()
                        vh.binding.rlAdsBanner.removeAllViews()
                        break
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: ReadsViewHolder) {
        // Returns before any cleanup, including the super call, once the weak activity reference
        // is empty.
        weakActivity.get() ?: return
        when (holder.binding) {
            is ItemReadsBinding -> {
                holder.binding.apply {
                    // Drops the bitmap reference and releases ivLargeItem's image, so a recycled
                    // page row holds no decoded page.
                    ivHomeItem.setImageBitmap(null)
                    ivLargeItem.recycle()
                }
            }

            is ItemAdsBannerBinding -> {
                // Only the AdView's current parent is emptied, which frees the shared view for the
                // next banner row to adopt.
                for (i in holder.binding.flAdsView.children) {
                    if (i is AdView) {
                        (i.parent as? ViewGroup)?.removeAllViews()
                        // the activity's one ad view comes back in later ad rows; the activity destroys it
                        break
                    }
                }
            }
        }
        super.onViewRecycled(holder)
    }


    override fun onBindViewHolder(holder: ReadsViewHolder, position: Int) {
        // Positions outside the list are ignored, and a null item (a paging placeholder) leaves
        // the holder as it was.
        if (position >= 0 && position < itemCount) {
            val data = getItem(position)
            data?.let {
                holder.bind(it, position)
            }
        }
    }

    /**
     * A row shows as a banner only while the model is flagged isAds, the activity still holds an
     * adView and ads are not disabled.
     */
    private fun isItemAds(itemPosition: Int?): Boolean {
        return if (itemPosition == null || itemPosition < 0 || itemPosition >= itemCount) false
        else {
            getItem(itemPosition)?.isAds == true &&
                    weakActivity.get()?.adView != null && !AdvanceAdMob.isDisableAds()
        }
    }

    /**
     * A page row is a non-ad model whose urlImage looks like a location. Remote rows need "http"
     * in it, and locally cached rows need the app's package name in the path.
     */
    private fun isItem(itemPosition: Int?): Boolean {
        return if (itemPosition == null || itemPosition < 0 || itemPosition >= itemCount) false
        else {
            val data = getItem(itemPosition) ?: return false
            val urlLink = (if (!data.isCacheLocal) data.urlImage.contains("http")
            else data.urlImage.contains("vn.talrolor.tcomics"))
            (!data.isAds && urlLink)
        }
    }

    /**
     * Ad-flagged rows count as blank rows when ads are disabled; getPreloadItems uses this to skip
     * them.
     */
    private fun isItemNoAds(itemPosition: Int?): Boolean {
        return if (itemPosition == null || itemPosition < 0 || itemPosition >= itemCount) false
        else {
            getItem(itemPosition)?.isAds == true && AdvanceAdMob.isDisableAds()
        }
    }

    /**
     * The checks run header, ad, page and then blank, and the first match wins. An isAds row with
     * ads enabled but no adView fails both the ad and page tests and becomes TYPE_NO_ADS. A non-ad
     * row with an empty urlImage is neither header nor page, so it is blank too.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < 0 || position >= itemCount) TYPE_UNKNOWN
        else if (isHeader(position)) TYPE_HEADER
        else if (isItemAds(position)) TYPE_ADS else if (isItem(position)) TYPE_ITEM else TYPE_NO_ADS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadsViewHolder {
        // Every type other than header, page and banner, including TYPE_UNKNOWN, gets the blank
        // layout, so an unexpected code still yields a holder.
        val binding = when (viewType) {
            TYPE_HEADER -> {
                ItemDetailsTitleChapterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            }

            TYPE_ITEM -> {
                ItemReadsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            TYPE_ADS -> {
                ItemAdsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            else -> {
                ItemNoAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }

        return ReadsViewHolder(binding)
    }

    inner class ReadsViewHolder(
        val binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the row according to the binding inflated for its view type; pos is used only by
         * the reward button.
         */
        fun bind(item: ReadNewContainAdsModel, pos: Int) {
            when (binding) {
                is ItemReadsBinding -> {
                    loadImageView(item)
                }

                is ItemAdsBannerBinding -> {
                    // The activity keeps one AdView that moves from row to row. It is detached
                    // from its old parent first, because a view can have only one parent and
                    // addView would otherwise throw.
                    val adView = weakActivity.get()?.adView
                    if (adView != null) {
                        binding.root.isVisible = true
                        val adContainerView = binding.flAdsView
                        (adView.parent as? ViewGroup)?.removeAllViews()
                        if (adContainerView.childCount > 0) {
                            adContainerView.removeAllViews()
                        }
                        adContainerView.addView(adView)

                        // The reward button is shown and wired only when AdvanceAdMob reports
                        // rewarded ads. Otherwise its listener is cleared, so a reused holder does
                        // not keep an old click action.
                        if (AdvanceAdMob.isRewardAds()) {
                            binding.btRewarded.isVisible = true
                            binding.btRewarded.setOnClickListener {
                                // The click reaches the activity through weak references and hands
                                // ReadsAdapterRefreshAfterReward the position captured at bind
                                // time.
                                val weakRefClass = WeakReference(this@ReadsAdapter)
                                val activity = weakRefClass.get()?.weakActivity?.get()
                                activity?.apply {
                                    AdvanceAdMob.showReWardAds(
                                        this,
                                        ReadsAdapterRefreshAfterReward(weakRefClass, pos)
                                    )
                                }
                            }
                        } else {
                            binding.btRewarded.setOnClickListener(null)
                            binding.btRewarded.isVisible = false
                        }
                    } else {
                        // Without an adView the whole banner row is hidden.
                        binding.root.isVisible = false
                    }
                }

                is ItemDetailsTitleChapterBinding -> {
                    // The title row inside the list is left blank; bindHeaderData writes the
                    // chapter text into the header view it receives.
                    binding.titleChapter.text = ""
                }

                else -> {

                }
            }
        }

        /**
         * Picks the URL field from the activity's currentServerLoad: 21 gives urlImage, 22 gives
         * urlImageServer2, 23 gives urlImageServer3 and any other value gives urlImageServer4. It
         * returns without touching the row's views when that field is empty.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun loadImageView(item: ReadNewContainAdsModel) {
            if (binding !is ItemReadsBinding) return
            val data = this@ReadsAdapter
            val imgView = binding

            val imgUrl = when (data.context.currentServerLoad) {
                21 -> {
                    item.urlImage
                }

                22 -> {
                    item.urlImageServer2
                }

                23 -> {
                    item.urlImageServer3
                }

                else -> {
                    item.urlImageServer4
                }
            }

            if (imgUrl.isEmpty()) return

            // Both image views are hidden and the progress view is shown until a target callback
            // decides what to display.
            imgView.ivHomeItem.isVisible = false
            imgView.ivLargeItem.isVisible = false
            imgView.pgIvView.isVisible = true
            imgView.btRetry.isVisible = false


            val glideUrl = Utils.getGlideHeader(imgUrl, data.context)


            // Retry rebinds the holder at its current adapter position, which runs loadImageView
            // again and restarts from the progress state.
            fun loadAgain() {
                data.notifyItemChanged(this.bindingAdapterPosition)
            }

            imgView.btRetry.setOnClickListener {
                loadAgain()
            }

            // Remote pages load the GlideUrl with headers into the remote target, and cached pages
            // load the file at imgUrl into the local target. Both targets receive the binding, the
            // adapter and this holder.
            if (!item.isCacheLocal) data.glideLoad
                .load(glideUrl)
                .into(
                    ReadsAdapterRemoteImageTarget(
                        imgView,
                        data,
                        this
                    )
                )
            else data.glideLoad
                .load(File(imgUrl))
                .into(
                    ReadsAdapterLocalImageTarget(
                        imgView,
                        data,
                        this
                    )
                )
        }


    }

    /**
     * Out-of-range positions map to 0. Otherwise the method scans back from itemPosition down to 1
     * and takes the first header. With titles at 0 and 5, position 8 checks 8, 7, 6 and 5 and
     * returns 5, while position 3 finds no header and falls back to 0 without testing it.
     */
    override fun getHeaderPositionForItem(itemPosition: Int?): Int? {
        return if (itemPosition == null || (0 until itemCount).contains(itemPosition).not()) return 0 else {
            var headerPosition: Int? = 0
            for (i in itemPosition downTo 1) {
                if (isHeader(i)) {
                    headerPosition = i
                    break
                }
            }
            headerPosition
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindHeaderData(header: View?, headerPosition: Int?) {
        // Missing or out-of-range positions leave the header view untouched.
        if ((headerPosition == null || (headerPosition < 0 || headerPosition >= itemCount))) return
        val titlePage = header?.findViewById<TextView?>(R.id.titleChapter)

        titlePage?.setBackgroundColor(Color.TRANSPARENT)


        // Header rows carry the chapter title in urlImage, which is shown after two spaces and a
        // fixed symbol.
        titlePage?.text = "  \u2387 ${getItem(headerPosition)?.urlImage}"


        // The activity is told about a chapter only when its title differs from the last one
        // reported, so scrolling within one chapter calls currentChapter once. Because
        // oldTitleChapter starts empty, the first non-empty title shown is reported.
        if (getItem(headerPosition)?.urlImage != null && oldTitleChapter != getItem(
                headerPosition
            )?.urlImage
        ) {
            iSaveCurrentChapterUserReading.currentChapter(
                getItem(headerPosition)?.urlImage ?: "-1"
            )
            oldTitleChapter = getItem(headerPosition)?.urlImage ?: "-1"
        }
    }

    override fun getHeaderLayout(headerPosition: Int?): Int = R.layout.item_details_title_chapter

    /**
     * Mirrors isItem. A non-ad row with text in urlImage that lacks "http" (remote) or the package
     * name (local) counts as a chapter title.
     */
    override fun isHeader(itemPosition: Int?): Boolean {
        return if (itemPosition == null || itemPosition >= itemCount || itemPosition < 0) false
        else {
            val data = getItem(itemPosition) ?: return false
            val urlLink = (if (!data.isCacheLocal) data.urlImage.contains("http").not()
            else data.urlImage.contains("vn.talrolor.tcomics").not())
            (urlLink && data.urlImage.isNotEmpty() && !data.isAds)
        }
    }

    /**
     * Headers, banners and ad rows shown blank give no preload models. For a page, the current
     * image is submitted to Glide straight away. The method then returns this page and the next
     * one for ListPreloader, or an empty list when the next row is a shown banner or the list
     * ends. So a page followed by a banner is still warmed but offers no models.
     */
    override fun getPreloadItems(position: Int): MutableList<ReadNewContainAdsModel> {
        if (position < itemCount && position >= 0) {
            if (isHeader(position)) {
                weakActivity.get()?.adView ?: return mutableListOf()
                return ArrayList()
            } else if (isItemAds(position) || isItemNoAds(position)) return ArrayList()
            else {
                val data = getItem(position)
                if (data != null) {
                    val imgUrl = when (context.currentServerLoad) {
                        21 -> {
                            data.urlImage
                        }

                        22 -> {
                            data.urlImageServer2
                        }

                        23 -> {
                            data.urlImageServer3
                        }

                        else -> {
                            data.urlImageServer4
                        }
                    }
                    if (imgUrl.isNotEmpty()) {
                        when {
                            (data.isCacheLocal) -> {
                                val file = File(imgUrl)
                                glideLoad.load(file).submit()
                            }

                            else -> {
                                val glideUrl = Utils.getGlideHeader(imgUrl, context)
                                //load with url header only.
                                glideLoad.load(glideUrl).submit()

                            }
                        }
                    }
                    // The next row may be a header or a blank row; only a shown banner stops the
                    // pair.
                    val nextItem = position + 1
                    return if (nextItem < itemCount && isItemAds(nextItem)
                            .not()
                    ) {
                        val next = getItem(nextItem)
                        if (next != null) arrayListOf(data, next) else arrayListOf(data)
                    } else ArrayList()
                } else {
                    return ArrayList()
                }
            }
        } else {
            return ArrayList()
        }
    }

    /**
     * Every item gets the same shared builder at full original size.
     */
    override fun getPreloadRequestBuilder(item: ReadNewContainAdsModel): RequestBuilder<*> {
        return glideLoad
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }
}
