/*
 * Lists ItemAnime entries with a delete button on each row. Bind loads the cover through Glide as
 * a bitmap, sets the title, builds the chapter line and toggles the tvHost marker. The row and the
 * delete button pass the bound item to itemClick and deleteClick. Diffing treats equal objects as
 * the same item and compares contents by href.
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
import vn.talrolor.tcomics.databinding.ItemGayAdapterBinding
import vn.talrolor.tcomics.model.ItemAnime

class AnimeRelatedAdapter(
    private val context: Context,
    private val itemClick: (item: ItemAnime) -> Unit,
    private val deleteClick: (item: ItemAnime) -> Unit
) : ListAdapter<ItemAnime, AnimeRelatedAdapter.ItemViewHolder>(itemComparator) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
        // Both listeners are replaced on each bind, so after recycling they capture the item now
        // shown in the row.
        holder.itemView.setOnClickListener {
            itemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemGayAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
        val binding: ItemGayAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemAnime) {
            Glide.with(itemView).asBitmap().load(item.img)
                .error(R.drawable.ic_error).centerCrop().into(binding.ivHomeItem)
            binding.title.text = item.title
            val textLastChapter = Utils.formatChapter(item.lastChapter)
            // A blank formatted chapter empties the line. Otherwise a new chapter that has been
            // read is shown plain, and an unread one gets the prefix string in red, with bold
            // across the whole text.
            if (textLastChapter.isNotBlank()) {
                if (item.isReadNewChapter) {
                    binding.chapterTxt.text = textLastChapter
                } else {
                    val text = context.getString(R.string.new_chapter_anime) + " " + textLastChapter
                    val spannableString = SpannableString(text)
                    // SPAN_INCLUSIVE_INCLUSIVE lets text inserted at either edge of the red range
                    // take the color too; here the range starts at 0 and ends at the prefix
                    // length.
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
                binding.tvHost.visibility = View.VISIBLE
            } else {
                // GONE frees the marker's layout space for rows without isHost.
                binding.tvHost.visibility = View.GONE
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

            // Identity is equals() on the whole object; contents are judged by href alone.
            override fun areContentsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean {
                return oldItem.href == newItem.href
            }
        }
    }
}
