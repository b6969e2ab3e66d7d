/*
 * Shows a list of ItemAnime entries, each with a cover image, a title and a formatted last
 * chapter, and lets the user open or remove each one. setDataSource swaps in a list and redraws
 * every row. onBindViewHolder wires a row tap to the itemclick callback and hands the drawing to
 * ItemViewHolder. The holder's delete button removes the entry from that same shared list and
 * redraws.
 */
package vn.talrolor.tcomics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.databinding.ItemCrawlerAdapterBinding
import vn.talrolor.tcomics.model.ItemAnime

class CrawlerAdapter(private val itemclick: (ItemAnime) -> Unit) :
    RecyclerView.Adapter<CrawlerAdapter.ItemViewHolder>() {
    var data = ArrayList<ItemAnime>()
    fun setDataSource(source: ArrayList<ItemAnime>) {
        // The given list is kept as is, not copied, so deletions made by the delete button also
        // show up in the caller's list.
        data = source
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item, position)
        holder.itemView.setOnClickListener {
            itemclick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCrawlerAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = data.size

    /**
     * Takes the general ViewBinding type, so bind fills views only when the binding is an
     * ItemCrawlerAdapterBinding; any other binding leaves the row untouched.
     */
    inner class ItemViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemAnime, position: Int) {
            when (binding) {
                is ItemCrawlerAdapterBinding -> {
                    binding.apply {
                        // Glide loads item.img as a bitmap scaled to fill ivHomeItem, and shows
                        // ic_error if the load fails.
                        Glide.with(itemView)
                            .asBitmap()
                            .load(item.img)
                            .error(R.drawable.ic_error)
                            .centerCrop()
                            .into(ivHomeItem)
                        title.text = item.title
                        chapterTxt.text = Utils.formatChapter(item.lastChapter)
                        delete.setOnClickListener {
                            // Removes by the position captured when this row was bound; the full
                            // redraw that follows binds the remaining rows again with their new
                            // positions.
                            data.removeAt(position)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<ItemAnime>() {
            override fun areItemsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ItemAnime, newItem: ItemAnime): Boolean =
                oldItem.href == newItem.href
        }
    }
}
