/*
 * Adapts a paged list of reader rows into a scrolling chapter reader in which each row becomes a
 * chapter header, a page image, an ad banner or an empty placeholder, as chosen by getItemViewType
 * through isHeader, isItemAds and isItem. Page images are loaded as full-resolution bitmaps
 * through one shared Glide request builder, from a local file when the row is cached or from a URL
 * with headers otherwise. They go into target objects that receive the binding, the adapter and
 * the holder. The sticky-header callbacks walk back to the nearest header row, draw its text and
 * report a chapter change to the activity. The activity's ad view is moved into whichever banner
 * row binds, detached again on recycle, and removed from visible rows by clearAdsBannerView.
 */
package vn.talrolor.tcomics.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.gms.ads.AdView
import java.io.File
import java.lang.ref.WeakReference
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.ReadLargeImageActivity
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.databinding.ItemAdsBannerBinding
import vn.talrolor.tcomics.databinding.ItemDetailsTitleChapterBinding
import vn.talrolor.tcomics.databinding.ItemNoAdsBinding
import vn.talrolor.tcomics.databinding.ItemReadsLargeImageBinding
import vn.talrolor.tcomics.model.ReadNewContainAdsModel

class ReadsLargeImageAdapter(val context: ReadLargeImageActivity) :
    PagingDataAdapter<ReadNewContainAdsModel, ReadsLargeImageAdapter.ReadsViewHolder>(
        Item_COMPARATOR
    ), KmStickyListener,
    ListPreloader.PreloadModelProvider<ReadNewContainAdsModel> {

    /**
     * Cached multiplier from getByteCanLoad, filled on first use by getNumberLoad; it must be
     * declared above byteDeviceLoad so it is already null, not unset, when that property's
     * initializer runs.
     */
    private var numberLoad: Float? = null

    /**
     * One builder is shared by binding and preloading; the SIZE_ORIGINAL override decodes at the
     * source's own pixel size instead of the view size, and DiskCacheStrategy.ALL keeps both
     * source and decoded data on disk.
     */
    private val glideLoad: RequestBuilder<Bitmap> =
        Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    /**
     * The activity itself implements the listener that is told when the reader crosses into a new
     * chapter.
     */
    private var iSaveCurrentChapterUserReading: ISaveCurrentChapterUserReading =
        context

    private var oldTitleChapter = ""
    val weakActivity: WeakReference<ReadLargeImageActivity> = WeakReference(context)

    private val metrics = context.resources.displayMetrics
    internal val scaleMetrics = metrics.scaledDensity
    private val deviceWidthOrigin = metrics.widthPixels
    private val deviceHeightOrigin = metrics.heightPixels

    /**
     * scaledDensity follows the user's font-size setting, so these products change with it; for
     * example, a 1080x2340 screen at 3.0 gives 3240 by 7020, so byteCanLoad is 22,744,800.
     */
    private val widthData = deviceWidthOrigin * scaleMetrics
    private val hei = deviceHeightOrigin * scaleMetrics
    private val byteCanLoad = widthData * hei
    private val densityDpi = metrics.densityDpi

    /**
     * Depends on densityDpi being initialized above it; at 480 dpi the example 22,744,800 times 12
     * gives 272,937,600.
     */
    val byteDeviceLoad = byteCanLoad * getNumberLoad()!!

    /**
     * Height ceiling in pixels applied by getResizedBitmap.
     */
    private val maxHeight = 27000F

    private fun getNumberLoad(): Float? {
        if (numberLoad == null) {
            numberLoad = getByteCanLoad()
        }

        return numberLoad
    }

    /**
     * Branches are tried top to bottom, so the order decides ranges, and the table is not
     * monotonic: 300 dpi falls into the under-320 branch and gives 40, 440 gives 9, 480 gives 12
     * and 600 gives 5.
     */
    private fun getByteCanLoad(): Float {
        return when {
            densityDpi <= 240 -> {
                45F
            }
            densityDpi < 320 -> {
                40F
            }
            densityDpi == 320 -> {
                38F
            }
            densityDpi < 400 -> {
                28F
            }
            densityDpi == 400 -> {
                20F
            }
            densityDpi < 420 -> {
                14F
            }
            densityDpi == 420 -> {
                11F
            }
            densityDpi < 480 -> {
                9F
            }
            densityDpi == 480 -> {
                12F
            }
            densityDpi < 560 -> {
                8F
            }
            densityDpi == 560 -> {
                6F
            }
            densityDpi <= 640 -> {
                5F
            }
            else -> {
                4F
            }
        }
    }

    /**
     * Passes through PagingDataAdapter.getItem, which can return null for a placeholder and can
     * make the pager load more pages.
     */
    fun getItemAt(pos: Int): ReadNewContainAdsModel? {
        return getItem(pos)
    }

    /**
     * Touches only rows currently attached to the RecyclerView; in each banner row it finds the
     * first AdView, empties that view's parent, empties the outer banner layout too, and stops
     * scanning that row.
     */
    fun clearAdsBannerView(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            if (child != null) {
                val holder = recyclerView.getChildViewHolder(child)
                if (holder is ReadsViewHolder) {
                    if (holder.binding is ItemAdsBannerBinding) {
                        val findViewAdsHolder =
                            holder.binding.flAdsView.children
                        val findCount = findViewAdsHolder.count()
                        for (findPos in 0 until findCount) {
                            val findV = findViewAdsHolder.elementAt(findPos)
                            if (findV is AdView) {
                                val findParent = findV.parent
                                if (findParent != null && findParent is ViewGroup) {
                                    findParent.removeAllViews()
                                }
                                holder.binding.rlAdsBanner.removeAllViews()

                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When the activity has already been collected, it returns here without releasing the row or
     * calling super.
     */
    override fun onViewRecycled(holder: ReadsViewHolder) {
        if (weakActivity.get() == null)
            return

        if (holder.binding is ItemReadsLargeImageBinding) {
            val mBinding = holder.binding
            // Drops the plain bitmap and recycles the subsampling view so its decoded tiles are
            // freed before the holder shows another page.
            mBinding.subImageView.setImageBitmap(null)
            mBinding.ivHomeItem.recycle()
        } else if (holder.binding is ItemAdsBannerBinding) {
            val findViewAdsHolder = holder.binding.flAdsView.children
            val findCount = findViewAdsHolder.count()
            for (findPos in 0 until findCount) {
                val findV = findViewAdsHolder.elementAt(findPos)
                if (findV is AdView) {
                    val findParent = findV.parent
                    if (findParent != null && findParent is ViewGroup) {
                        findParent.removeAllViews()
                    }
                    // the activity's one ad view comes back in later ad rows; the activity destroys it
                    break
                }
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Scales uniformly by the smaller of the fit-to-width factor and the height-cap factor. A
     * 800x20000 page on a 1080-wide screen uses 1.35 for both and gives 1080x27000, while
     * 800x30000 is limited by 27000/30000 = 0.9 and gives 720x27000.
     */
    fun getResizedBitmap(bm: Bitmap): Bitmap? {
        var resizedBitMap: Bitmap? = null
        try {
            if (bm.isRecycled)
                return null

            val widthF = deviceWidthOrigin.toFloat()
            val scaleWidth = widthF / bm.width

            val scaleHeight =
                maxHeight / bm.height

            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            val f = scaleWidth.coerceAtMost(scaleHeight)
            matrix.postScale(f, f)

            // "RECREATE" THE NEW BITMAP
            resizedBitMap = Bitmap.createBitmap(
                bm, 0, 0, bm.width, bm.height, matrix,
                true
            )
        } catch (e: java.lang.Exception) {
        }

        // Null when the source was already recycled or when createBitmap threw, for example from
        // running out of memory.
        return resizedBitMap
    }

    override fun onBindViewHolder(holder: ReadsViewHolder, position: Int) {
        // Positions outside the list are ignored, and null placeholder rows are left unbound.
        if (position !in 0 until itemCount)
            return

        val item = getItem(position)
        if (item != null) {
            holder.bind(item, position)
        }
    }

    private fun isItemAds(itemPosition: Int?): Boolean {
        if (itemPosition != null) {
            val item = getItem(itemPosition)
            // An ad row shows a banner only while the activity is alive, has an ad view and ads
            // are not disabled; otherwise it falls through to the placeholder type.
            if (item?.isAds == true && weakActivity.get()?.adView != null && !AdvanceAdMob.isDisableAds())
                return true
        }
        return false
    }

    private fun isItem(itemPosition: Int?): Boolean {
        if (itemPosition != null) {
            val urlImage = getItem(itemPosition)
                ?: return false
            // remote pages carry an http url, cached pages a local path inside the app's storage
            val isUrl = if (!urlImage.isCacheLocal) urlImage.urlImage.contains("http")
            else urlImage.urlImage.contains("vn.talrolor.tcomics")
            // Example: a remote row with an http address is a page, and an ad row never is,
            // whatever its address.
            if (!urlImage.isAds && isUrl) {
                return true
            }
        }
        return false
    }

    /**
     * Used only by getPreloadItems, to skip ad rows while ads are disabled.
     */
    private fun isItemNoAds(itemPosition: Int?): Boolean {
        if (itemPosition != null) {
            val item = getItem(itemPosition)
            if (item != null && item.isAds && AdvanceAdMob.isDisableAds()) {
                return true
            }
        }
        return false
    }

    /**
     * Order matters: a row is tested as a header before anything else, and every row that fails
     * all three tests, including ad rows with no ad view, becomes the placeholder type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position !in 0 until itemCount)
            return TYPE_UNKNOWN

        return when {
            isHeader(position) -> {
                TYPE_HEADER
            }
            isItemAds(position) -> {
                TYPE_ADS
            }
            isItem(position) -> {
                TYPE_ITEM
            }
            else -> {
                TYPE_NO_ADS
            }
        }
    }

    companion object {
        private const val TYPE_ADS = 3

        /**
         * Rows match by full equality, but their contents are compared only by urlImage, so a row
         * that changes another field while keeping its address is not rebound.
         */
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<ReadNewContainAdsModel>() {
            override fun areItemsTheSame(
                oldItem: ReadNewContainAdsModel,
                newItem: ReadNewContainAdsModel
            ) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ReadNewContainAdsModel,
                newItem: ReadNewContainAdsModel
            ) =
                oldItem.urlImage == newItem.urlImage
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadsViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                ReadsViewHolder(
                    ItemDetailsTitleChapterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_ITEM -> {
                ReadsViewHolder(
                    ItemReadsLargeImageBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).also { page ->
                        val subsamplingScaleImageView = page.ivHomeItem
                        // The view only shows the page at the scale its custom minimum allows,
                        // with zoom, pan and double-tap zoom turned off so that vertical swipes
                        // reach the RecyclerView.
                        subsamplingScaleImageView.setMinimumScaleType(
                            SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                        subsamplingScaleImageView.isZoomEnabled = false
                        subsamplingScaleImageView.isPanEnabled = false
                        subsamplingScaleImageView.isQuickScaleEnabled = false
                    }
                )
            }
            TYPE_ADS -> {
                ReadsViewHolder(
                    ItemAdsBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Covers the placeholder type and the unknown type returned for out-of-range
                // positions.
                ReadsViewHolder(
                    ItemNoAdsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    }

    /**
     * Null or out-of-range input gives 0. The scan stops at 1, so position 0 is never tested and
     * is the fallback: with headers at 0 and 15, item 20 gives 15 and item 10 gives 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int?): Int? {
        if (itemPosition != null && itemPosition !in 0 until itemCount)
            return 0

        var headerPosition = 0
        itemPosition?.let {
            for (i in itemPosition downTo 1) {
                if (isHeader(i))
                    return i
            }

        }
        return headerPosition
    }

    /**
     * A null position also returns here, because a null value is not contained in the range.
     */
    override fun bindHeaderData(header: View?, headerPosition: Int?) {
        if (headerPosition !in 0 until itemCount)
            return

        val groupName : TextView? = header?.findViewById(R.id.titleChapter)
        groupName?.setBackgroundColor(Color.TRANSPARENT)
        headerPosition?.let {
            // For header rows urlImage holds the chapter title text, which is shown after a marker
            // symbol.
            groupName?.text = "  \u2387 ${getItem(headerPosition)?.urlImage}"
        }

        val urlImageCurrent = getItem(headerPosition ?: 0)?.urlImage
        // oldTitleChapter makes the activity hear about each chapter once per change, not on every
        // redraw of the same sticky header.
        if (urlImageCurrent != null && oldTitleChapter != getItem(headerPosition ?: 0)?.urlImage) {
            iSaveCurrentChapterUserReading.currentChapter(
                getItem(headerPosition ?: 0)?.urlImage ?: "-1",
                getItem(headerPosition ?: 0)?.urlImageServer4 ?: ""
            )
            oldTitleChapter = getItem(headerPosition?:0)?.urlImage?: "-1"
        }

    }

    /**
     * A row is a header when its text is non-empty, it is not an ad and the text fails the same
     * address test isItem uses.
     */
    override fun isHeader(itemPosition: Int?): Boolean {
        if (
            itemPosition != null &&
            itemPosition in 0 until itemCount
        ) {
            val item = getItem(itemPosition) ?: return false

            val isUrl = if (!item.isCacheLocal) item.urlImage.contains("http")
            else item.urlImage.contains("vn.talrolor.tcomics")
            return !isUrl && item.urlImage.isNotEmpty() && !item.isAds
        }
        return false
    }


    /**
     * Returns what ListPreloader should fetch next, and for page rows also submits a fetch of the
     * row's own image to warm Glide's caches.
     */
    override fun getPreloadItems(position: Int): MutableList<ReadNewContainAdsModel> {
        if (position !in 0 until itemCount)
            return arrayListOf()

        if (isHeader(position))
            // For headers this expression's value is unused and control reaches the final empty
            // list.
            weakActivity.get()?.adView
        else if (isItemAds(position) || isItemNoAds(position))
            return arrayListOf()
        else {

            return getItem(position)?.let { urlImage ->
                if (urlImage.urlImage.isNotEmpty()) {
                    if (urlImage.isCacheLocal) {
                        val source = File(urlImage.urlImage)
                        glideLoad.load(source).submit()
                    } else {
                        val glideUrl = Utils.getGlideHeader(urlImage.urlImage, context)
                        glideLoad.load(glideUrl).submit()
                    }
                }
                // The page and its successor are preloaded only when the next position exists and
                // is not a shown ad. The last row returns an empty list, though its own image was
                // still submitted above.
                if (((position + 1) in 0 until itemCount) && !isItemAds(position + 1)) {
                    val item = getItem(position + 1)
                    if (item != null)
                        arrayListOf(urlImage, item)
                    else arrayListOf(urlImage)
                } else arrayListOf()
            } ?: arrayListOf()
        }

        return arrayListOf()
    }

    override fun getPreloadRequestBuilder(item: ReadNewContainAdsModel): RequestBuilder<*> {
        // Same source choice as loadImageView, a File for cached rows and a header-bearing URL
        // otherwise, so preloaded requests can match the bound ones in Glide's cache.
        return glideLoad.load(if (item.isCacheLocal) File(item.urlImage) else Utils.getGlideHeader(item.urlImage, context))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    override fun getHeaderLayout(headerPosition: Int?): Int {
        // Every sticky header uses the chapter-title layout, whatever the position.
        return R.layout.item_details_title_chapter
    }

    /**
     * One holder class serves all view types; the concrete binding class inflated in
     * onCreateViewHolder tells bind which branch to take.
     */
    inner class ReadsViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReadNewContainAdsModel, pos: Int) {
            val mAdapter = this@ReadsLargeImageAdapter
            val mBinding = binding
            if (mBinding is ItemReadsLargeImageBinding) {
                loadImageView(item)
            } else if (mBinding is ItemAdsBannerBinding) {
                val ad = mAdapter.weakActivity.get()?.adView
                if (ad != null) {
                    (mBinding).root.visibility = View.VISIBLE
                    val findView = mBinding.flAdsView
                    // A view can have only one parent, and Android throws when adding a child that
                    // still has one, so the ad is first taken out of whatever row held it.
                    val findParent = ad.parent
                    if (findParent != null && findParent is ViewGroup) {
                        findParent.removeAllViews()
                    }
                    if (findView.childCount > 0)
                        findView.removeAllViews()
                    findView.addView(ad)
                    if (AdvanceAdMob.isRewardAds()) {
                        mBinding.btRewarded.visibility = View.VISIBLE
                        // The listener captures pos at bind time and hands the reward callback a
                        // weak reference to the adapter.
                        mBinding.btRewarded.setOnClickListener {
                            val weakThis = WeakReference(mAdapter)
                            mAdapter.weakActivity.get()?.let { mainActivity ->
                                AdvanceAdMob.showReWardAds(
                                    mainActivity,
                                    ReadsLargeImageAdapterRefreshAfterReward(
                                        weakThis,
                                        pos
                                    )
                                )
                            }
                        }
                    } else {
                        mBinding.btRewarded.setOnClickListener(null)
                        mBinding.btRewarded.visibility = View.GONE
                    }
                } else
                    (mBinding).root.visibility = View.GONE
            } else if (mBinding is ItemDetailsTitleChapterBinding) {
                // List copies of header rows stay blank; the title text is drawn only on the
                // sticky header by bindHeaderData.
                mBinding.titleChapter.text = ""
            }
        }

        /**
         * Puts the row into its loading state (progress shown, image views and retry hidden), then
         * starts a Glide load whose target receives the binding, the adapter and this holder.
         */
        private fun loadImageView(item: ReadNewContainAdsModel) {
            val mBinding = binding
            val mAdapter = this@ReadsLargeImageAdapter
            if (mBinding is ItemReadsLargeImageBinding) {
                val urlImage = item.urlImage
                if (urlImage.isEmpty())
                    return

                val glideUrl = Utils.getGlideHeader(urlImage, mAdapter.context)

                mBinding.btRetry.setOnClickListener {
                    // Rebinding the row runs loadImageView again from scratch.
                    mAdapter.notifyItemChanged(this.bindingAdapterPosition)
                }
                mBinding.ivHomeItem.visibility = View.GONE
                mBinding.subImageView.visibility = View.GONE
                mBinding.pgIvView.visibility = View.VISIBLE
                mBinding.btRetry.visibility = View.GONE
                if (!item.isCacheLocal)
                    mAdapter.glideLoad.load(glideUrl).into(
                        ReadsLargeImageAdapterRemoteImageTarget(mBinding, mAdapter, this)
                    )
                else {
                    val source = File(urlImage)
                    mAdapter.glideLoad.load(source).into(
                        ReadsLargeImageAdapterLocalImageTarget(mBinding, mAdapter, this)
                    )
                }
            }
        }
    }
}
