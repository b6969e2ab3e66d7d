/*
 * Lists ItemAnime entries on a download screen. Each row loads the cover with Glide and shows the
 * title. It also shows a chapter line that is highlighted until the newest chapter is read, a
 * marker when isHost is set, and a status label chosen from statusDownload. Taps on the row, the
 * delete button and the stop button each go to their own constructor callback with the bound item.
 * The stop button changes the item's statusDownload in place and asks the adapter to rebind that
 * row before calling stopClick, so the row's look changes before the caller reacts.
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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.databinding.ItemDownloadAdapterBinding
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.service.DownloadService

/**
 * The context is held for string lookups and for asking whether DownloadService is running on each
 * bind.
 */
class AnimeDownloadAdapter(
    private val context: Context,
    private val itemClick: (item: ItemAnime) -> Unit,
    private val deleteClick: (item: ItemAnime) -> Unit,
    private val stopClick: (item: ItemAnime) -> Unit
) : ListAdapter<ItemAnime, AnimeDownloadAdapter.ItemViewHolder>(itemComparator) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item, position)
        }
        holder.itemView.setOnClickListener {
            itemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemDownloadAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
        val binding: ItemDownloadAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemAnime, position: Int) {
            Glide.with(itemView).asBitmap().load(item.img)
                .error(R.drawable.ic_error).centerCrop().into(binding.ivHomeItem)
            binding.title.text = item.title

            // A blank formatted chapter clears the line, so a recycled row does not keep an older
            // item's chapter text.
            val textLastChapter = Utils.formatChapter(item.lastChapter)
            if (textLastChapter.isNotBlank()) {
                if (item.isReadNewChapter) {
                    binding.chapterTxt.text = textLastChapter
                } else {
                    // An unread new chapter shows the prefix string, a space and the formatted
                    // chapter, with the prefix in red and the whole line bold. For example, a
                    // 4-character prefix and chapter text "12" give a 7-character line, red over
                    // 0..4 and bold over 0..7.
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
                    binding.chapterTxt.text = spannableString
                }
            } else {
                binding.chapterTxt.text = ""
            }
            if (item.isHost) {
                binding.tvHostDownload.visibility = View.VISIBLE
            } else {
                binding.tvHostDownload.visibility = View.GONE
            }
            when (item.statusDownload) {
                0 -> {
                    binding.statusDownload.text = context.getString(R.string.donwloaded_error)
                }
                1 -> {
                    binding.statusDownload.text = context.getString(R.string.donwloaded)
                }
                2 -> {
                    binding.statusDownload.text = context.getString(R.string.download_chapter)
                }
                else -> {
                    // For any other status the label is cleared only while DownloadService is not
                    // running; while it is running the label keeps whatever text it last held.
                    if (!DownloadService.isRunning(context)) {
                        binding.statusDownload.text = ""
                    }
                }
            }
            if (item.statusDownload == 2) {
                binding.stop.visibility = View.VISIBLE
                // Setting the status to -1 and calling notifyItemChanged makes the next bind take
                // the else branches, which hides this button. bindingAdapterPosition is read at
                // click time, so it matches the row's current place in the list.
                binding.stop.setOnClickListener {
                    item.statusDownload = -1
                    notifyItemChanged(bindingAdapterPosition)
                    stopClick.invoke(item)
                }
            } else {
                binding.stop.visibility = View.GONE
            }
            binding.delete.setOnClickListener {
                deleteClick.invoke(item)
            }
        }
    }

    companion object {
        private val itemComparator = object : DiffUtil.ItemCallback<ItemAnime>() {
            override fun areItemsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean {
                return oldItem.href == newItem.href
            }
        }
    }
}
