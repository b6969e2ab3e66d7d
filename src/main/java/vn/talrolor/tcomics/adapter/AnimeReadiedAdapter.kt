/*
 * Shows ItemAnime entries with cover, title and chapter line, and runs the R.anim.animation_hot
 * animation on the tvHost marker for items with isHost set. One Animation instance is loaded at
 * construction and shared by every row. onViewRecycled and bind start and clear it, so rows
 * leaving the screen or switching to another item do not keep it attached. Row taps go to
 * itemClick with the bound item.
 */
package vn.talrolor.tcomics.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.databinding.ItemAnimeReadedBinding
import vn.talrolor.tcomics.model.ItemAnime

class AnimeReadiedAdapter(
    private val context: Context,
    private val itemClick: (item: ItemAnime) -> Unit
) : ListAdapter<ItemAnime, AnimeReadiedAdapter.ItemViewHolder>(itemComparator) {
    /**
     * Loaded once per adapter; startAnimation on several views uses this same object, so its state
     * is shared by all host markers.
     */
    val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.animation_hot)
    /**
     * Clearing here detaches the animation before the holder is reused. It is skipped when tvHost
     * is not visible, since bind clears a started animation before hiding the marker.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        if (holder.binding.tvHost.isVisible) {
            holder.binding.tvHost.clearAnimation()
        }
        super.onViewRecycled(holder)
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
        holder.itemView.setOnClickListener {
            itemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemAnimeReadedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
        val binding: ItemAnimeReadedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemAnime) {
            Glide.with(itemView).load(item.img).error(R.drawable.ic_error).centerCrop()
                .into(binding.ivHomeItem)
            binding.title.text = item.title
            if (item.isHost) {
                binding.tvHost.visibility = View.VISIBLE
                // Starts the animation only when the marker has none or has one that has not
                // begun, so rebinding a host row does not restart it.
                if (binding.tvHost.animation == null || !binding.tvHost.animation.hasStarted()) {
                    binding.tvHost.startAnimation(animation)
                }
            } else {
                if (binding.tvHost.animation != null && binding.tvHost.animation.hasStarted()) {
                    binding.tvHost.clearAnimation()
                }
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout stays the
                // same for host and non-host items.
                binding.tvHost.visibility = View.INVISIBLE
            }
            val textLastChapter = Utils.formatChapter(item.lastChapter)
            if (textLastChapter.isNotBlank()) {
                if (item.isReadNewChapter) {
                    binding.chaperRead.text = textLastChapter
                } else {
                    // The prefix alone is red and the whole line bold. With a prefix of n
                    // characters and chapter text c, the red span covers 0..n and the bold span
                    // covers 0..n+1+c.length.
                    val text = context.getString(R.string.new_chapter_anime) + " " + textLastChapter
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.RED),
                        0,
                        context.getString(R.string.new_chapter_anime).length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD), 0,
                        spannableString.length, 0
                    )
                    binding.chaperRead.text = spannableString
                }
            } else {
                binding.chaperRead.text = ""
            }
        }
    }

    companion object {
        private val itemComparator = object : DiffUtil.ItemCallback<ItemAnime>() {
            override fun areItemsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }
}
