/*
 * Adapts a paged list of BaseModel values into new-chapter rows. Every holder is inflated from
 * ItemHomeNewchapterBinding whatever the viewType. bind fills a row only when the item is an
 * ItemAnime, and in that case also attaches the click that passes it to itemclick. isHeader and
 * isLoadMore classify positions for other code, and getItemViewType reports the slot just past the
 * last item as typeLoadMore. A single loaded animation is shared by the hot badges and is cleared
 * when a row with a visible badge is recycled.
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
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide

import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.databinding.ItemHomeNewchapterBinding
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.OutRvModel

class SubNewChapter(private val activity: Activity, private val itemclick: (BaseModel) -> Unit) :
    PagingDataAdapter<BaseModel, SubNewChapter.ItemViewHolder>(
        Item_COMPARATOR
    ) {
    val animation = AnimationUtils.loadAnimation(activity, R.anim.animation_hot)
    override fun onViewRecycled(holder: ItemViewHolder) {
        val binding = holder.binding
        // The holder stores a plain ViewBinding, so this type check is needed before tvHost can be
        // reached.
        if (binding is ItemHomeNewchapterBinding) {
            if (binding.tvHost.isVisible)
                binding.tvHost.clearAnimation()
        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val item = getItem(position)
        // A null placeholder skips bind, so the row keeps whatever the reused view last showed.
        if (item != null) {
            holder.bind(item)
        }
    }

    fun isHeader(position: Int): Boolean {
        // The range check runs first so getItem only sees valid indices. For example, with 10
        // items, positions -1 and 10 both return false.
        return if (position in 0..<itemCount) getItem(position) is OutRvModel else false
    }

    fun isLoadMore(pos: Int): Boolean {
        // This is true only for the index one past the end. With 10 items, only position 10
        // matches.
        return pos == itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isLoadMore(position) -> typeLoadMore
            else -> typeContent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemHomeNewchapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    inner class ItemViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BaseModel) {
            when(binding) {
                is ItemHomeNewchapterBinding -> {
                    if (item is ItemAnime) {
                        Glide.with(itemView).asBitmap()
                            .load(item.img)
                            .error(R.drawable.ic_error)
                            .centerCrop().into(binding.ivHomeItem)
                        binding.title.text = item.title
                        binding.chapter.text = Utils.formatChapter(item.lastChapter)
                        if (item.isHost) {
                            binding.tvHost.isVisible = true
                            // The animation starts only if it is missing or not yet started, so
                            // rebinding doesn't restart a running one.
                            if (binding.tvHost.animation == null || !binding.tvHost.animation.hasStarted())
                                binding.tvHost.startAnimation(animation)
                        } else {
                            if (binding.tvHost.animation != null && binding.tvHost.animation.hasStarted())
                                binding.tvHost.clearAnimation()
                            // INVISIBLE rather than GONE keeps the badge's space reserved.
                            binding.tvHost.visibility = View.INVISIBLE
                        }
                        if (item.timeUpdateOnline.isNotEmpty()) {
                            binding.tvTimeUpdateServer.isVisible = true
                            binding.tvTimeUpdateServer.text = item.timeUpdateOnline
                        } else binding.tvTimeUpdateServer.isGone = true
                        // The listener is attached only inside the ItemAnime branch, so other
                        // models get no click handling from bind.
                        binding.root.setOnClickListener {
                            this@SubNewChapter.itemclick.invoke(item)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<BaseModel>() {

            override fun areItemsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean =
                oldItem == newItem

            // Contents count as unchanged whenever the two hash codes match.
            override fun areContentsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean =
                oldItem.hashCode() == newItem.hashCode()
        }
    }
}
