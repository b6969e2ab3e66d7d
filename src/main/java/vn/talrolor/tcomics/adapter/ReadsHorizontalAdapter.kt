/*
 * Feeds a horizontal, page-by-page reader. Each paged model whose urlImage looks like a remote or
 * locally cached location becomes a zoomable page row, and everything else gets a blank layout.
 * Each holder loads its page through a shared Glide bitmap builder into a CustomTarget that it
 * remembers, and it clears that target before the next bind so a late result cannot reach a reused
 * row. The activity's currentServerLoad chooses which URL field is used, both when binding and
 * when the preload callback warms the current and next page.
 */
package vn.talrolor.tcomics.adapter

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.ReadNewHorizontalActivity
import vn.talrolor.tcomics.databinding.ItemNoAdsBinding
import vn.talrolor.tcomics.databinding.ItemReadsHorizontalBinding
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ReadNewContainAdsModel

class ReadsHorizontalAdapter(
    val context: ReadNewHorizontalActivity,
) : PagingDataAdapter<ReadNewContainAdsModel, ReadsHorizontalAdapter.ReadsViewHolder>(Item_COMPARATOR),
    ListPreloader.PreloadModelProvider<ReadNewContainAdsModel> {

    /**
     * This bitmap request is shared by binding and preloading; it uses disk cache ALL, fitCenter
     * and the full original size.
     */
    private val glideLoad = Glide.with(context)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .fitCenter()
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

    /**
     * Releases the page image held by ivHomeItem when its row is recycled.
     */
    override fun onViewRecycled(holder: ReadsViewHolder) {
        if (holder.binding is ItemReadsHorizontalBinding) {
            holder.binding.ivHomeItem.recycle()
        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: ReadsViewHolder, position: Int) {
        // Null items, which are paging placeholders, leave the row unbound.
        if (position in 0 until itemCount) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    fun getItemAt(position: Int): ReadNewContainAdsModel? {
        return getItem(position)
    }

    /**
     * There is no header or ad type here. A page is a non-ad model with HTTP_FORMAT in urlImage
     * when remote, or with the package name in the path when cached; getItemViewType checks the
     * range before calling this.
     */
    private fun isItem(itemPosition: Int?): Boolean {
        itemPosition ?: return false
        val obj = getItem(itemPosition) ?: return false
        val isHttpUrlImage = if (!obj.isCacheLocal) obj.urlImage.contains(HTTP_FORMAT)
        else obj.urlImage.contains("vn.talrolor.tcomics")
        return !obj.isAds && isHttpUrlImage
    }

    /**
     * Any position that is not a page, including ad rows and title rows, reports TYPE_UNKNOWN and
     * is shown with the blank layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position !in 0 until itemCount) {
            TYPE_UNKNOWN
        } else if (isItem(position)) {
            TYPE_ITEM
        } else {
            TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadsViewHolder {
        val holder = if (viewType == TYPE_ITEM) {
            val binding = ItemReadsHorizontalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Sets a custom minimum scale type. Once an image is ready, the view is re-centred on
            // source point (0, 0) at its current scale, so a new page is shown from its top-left
            // corner.
            binding.ivHomeItem.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            binding.ivHomeItem.setOnImageEventListener(object :
                SubsamplingScaleImageView.DefaultOnImageEventListener() {
                override fun onReady() {
                    binding.ivHomeItem.setScaleAndCenter(binding.ivHomeItem.scale, PointF(0f, 0f))
                }
            })
            ReadsViewHolder(binding)
        } else {
            val binding = ItemNoAdsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ReadsViewHolder(binding)
        }
        return holder

    }

    inner class ReadsViewHolder(
        val binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last Glide target for this holder, so the next bind can clear it.
         */
        private var target: CustomTarget<Bitmap>? = null

        fun bind(item: ReadNewContainAdsModel, pos: Int) {
            if (binding is ItemReadsHorizontalBinding) loadImageView(item)
        }

        private fun loadImageView(item: ReadNewContainAdsModel) {
            if (binding is ItemReadsHorizontalBinding) {
                // The mapping matches the vertical adapter: 21 gives urlImage, 22 gives
                // urlImageServer2, 23 gives urlImageServer3 and any other value gives
                // urlImageServer4.
                val url = when (context.currentServerLoad) {
                    21 -> item.urlImage
                    22 -> item.urlImageServer2
                    23 -> item.urlImageServer3
                    else -> item.urlImageServer4
                }
                // the row's earlier request is cleared, so its image cannot land in this page
                target?.let { Glide.with(context).clear(it) }
                // An empty URL stops here, after the old request has been cleared, and leaves the
                // row's views as they were.
                if (url.isEmpty()) return
                // Cached pages load from the file path, and remote pages load through the GlideUrl
                // built by Utils.getGlideHeader.
                val httpUrl: Any = if (item.isCacheLocal) File(url) else Utils.getGlideHeader(url, context)
                // Retry rebinds the holder at its current position, which runs this method again.
                binding.btRetry.setOnClickListener {
                    notifyItemChanged(bindingAdapterPosition)
                }
                binding.pgIvView.visibility = View.VISIBLE
                binding.btRetry.visibility = View.GONE
                binding.ivHomeItem.isVisible = true
                target = glideLoad.load(httpUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        binding.pgIvView.visibility = View.GONE
                        binding.btRetry.visibility = View.GONE
                        binding.ivHomeItem.isVisible = true
                        // When isReleaseData is set, the bitmap is passed in as a cached source,
                        // which the view does not recycle. Otherwise it is first scaled to 480 by
                        // 480 without filtering and passed in as a plain bitmap source.
                        if (InfoAppSingleton.getInstance(context).isReleaseData) {
                            binding.ivHomeItem.setImage(ImageSource.cachedBitmap(resource))
                        } else {
                            val bitmap = Bitmap.createScaledBitmap(resource, 480, 480, false)
                            binding.ivHomeItem.setImage(ImageSource.bitmap(bitmap))
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // The failure update is posted to the main looper. It swaps the progress view
                    // for the retry button and keeps the image view visible.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            binding.pgIvView.visibility = View.GONE
                            binding.btRetry.visibility = View.VISIBLE
                            binding.ivHomeItem.isVisible = true
                        }
                    }
                })
            }
        }
    }

    /**
     * Out-of-range positions and placeholders give no models. Otherwise the current page is
     * submitted to Glide at once if its URL is set. The returned list holds this model and the
     * next one, only this model when the next is a placeholder, or nothing on the last page. For
     * example, position 9 of 10 items returns an empty list even though page 9 was submitted.
     */
    override fun getPreloadItems(position: Int): MutableList<ReadNewContainAdsModel> {
        if (position >= itemCount || position < 0) return mutableListOf()
        val modelItem = getItem(position) ?: return mutableListOf()
        val getStr = when (context.currentServerLoad) {
            21 -> modelItem.urlImage
            22 -> modelItem.urlImageServer2
            23 -> modelItem.urlImageServer3
            else -> modelItem.urlImageServer4
        }
        var list: MutableList<ReadNewContainAdsModel>
        if (getStr.isNotEmpty()) {
            if (modelItem.isCacheLocal) {
                val file = File(getStr)
                glideLoad.load(file).submit()
            } else {
                val getHttpUrl: GlideUrl = Utils.getGlideHeader(getStr, context)
                glideLoad.load(getHttpUrl).submit()
            }
        }
        list = if (position + 1 < itemCount) {
            val model = getItem(position + 1)
            if (model != null) {
                mutableListOf(modelItem, model)
            } else {
                mutableListOf(modelItem)
            }

        } else {
            mutableListOf()
        }
        return list
    }

    /**
     * Returns the shared full-size builder for every model.
     */
    override fun getPreloadRequestBuilder(item: ReadNewContainAdsModel): RequestBuilder<*> {
        return glideLoad.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    companion object {
        /**
         * Items are matched by equals and their contents by urlImage only, as in the vertical
         * adapter.
         */
        private val Item_COMPARATOR =
            object : DiffUtil.ItemCallback<ReadNewContainAdsModel>() {
                override fun areItemsTheSame(
                    oldItem: ReadNewContainAdsModel, newItem: ReadNewContainAdsModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: ReadNewContainAdsModel, newItem: ReadNewContainAdsModel
                ): Boolean {
                    return oldItem.urlImage == newItem.urlImage
                }
            }
    }

}
