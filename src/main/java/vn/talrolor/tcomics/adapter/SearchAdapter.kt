/*
 * Shows paged ItemAnime search results as rows. PagingDataAdapter compares items with
 * Item_COMPARATOR. onCreateViewHolder inflates ItemSearchBinding. onBindViewHolder passes each
 * non-null item to ItemViewHolder.bind and sets a row click that hands the item to itemclick. One
 * animation loaded per adapter drives the tvHost badge in every row, and onViewRecycled clears it
 * from a visible badge.
 */
package vn.talrolor.tcomics.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.databinding.ItemSearchBinding
import vn.talrolor.tcomics.model.ItemAnime

class SearchAdapter(val activity: Activity, private val itemclick: (ItemAnime?) -> Unit) :
    PagingDataAdapter<ItemAnime, SearchAdapter.ItemViewHolder>(
        Item_COMPARATOR
    ){
    /**
     * One instance, loaded when the adapter is built and reused by startAnimation on every row's
     * badge.
     */
    val animation = AnimationUtils.loadAnimation(activity, R.anim.animation_hot)
    override fun onViewRecycled(holder: ItemViewHolder) {
        val binding = holder.binding
        if (binding.tvHost.isVisible)
            binding.tvHost.clearAnimation()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
        // This is set even when getItem returns null for a placeholder, so itemclick can receive
        // null.
        holder.itemView.setOnClickListener {
            this.itemclick.invoke(item)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class ItemViewHolder(val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemAnime) {
            with(binding) {
                Glide.with(itemView).load(item.img).error(R.drawable.ic_error).centerCrop().into(ivHomeItem)
                title.text = item.title
                chapter.text = Utils.formatChapter(item.lastChapter)
                if (item.isHost) {
                    tvHost.isVisible = true
                    // The animation starts only if the badge has none or it hasn't started, so
                    // rebinding a row keeps a running animation going instead of restarting it.
                    if (tvHost.animation == null || !tvHost.animation.hasStarted())
                        tvHost.startAnimation(animation)
                } else {
                    if (tvHost.animation != null && tvHost.animation.hasStarted())
                        tvHost.clearAnimation()
                    // INVISIBLE keeps the badge's space in the layout, so rows with and without it
                    // align.
                    tvHost.visibility = View.INVISIBLE
                }
                // An empty time string hides the field with GONE, which removes its space.
                if (item.timeUpdateOnline.isNotEmpty()) {
                    tvTimeUpdateServer.isVisible = true
                    tvTimeUpdateServer.text = item.timeUpdateOnline
                }else tvTimeUpdateServer.isGone = true
            }
        }
    }

    companion object {
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<ItemAnime>() {

            // Identity uses whole-object equality of ItemAnime, and content compares only title.
            override fun areItemsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean =
                oldItem.title == newItem.title
        }
    }
}
