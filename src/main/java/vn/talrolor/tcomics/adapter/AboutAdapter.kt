/*
 * Shows a list of ItemAbout entries in a RecyclerView, putting each title into an inflated
 * ItemAboutBinding row and passing the tapped entry to the itemclick callback. The list is
 * replaced through ListAdapter.submitList, which diffs old and new entries with the companion
 * itemComparator before rows are rebound.
 */
package vn.talrolor.tcomics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.tcomics.databinding.ItemAboutBinding
import vn.talrolor.tcomics.model.ItemAbout

class AboutAdapter(
    private val itemclick: (item: ItemAbout) -> Unit
) : ListAdapter<ItemAbout, AboutAdapter.ItemViewHolder>(itemComparator) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
        // The listener is reattached on every bind, so a recycled row reports the item at its
        // current position, not the one it was first created for.
        holder.itemView.setOnClickListener {
            itemclick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemAboutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
        private val binding: ItemAboutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemAbout) {
            binding.tvRate.text = item.title
        }
    }

    companion object {
        private val itemComparator = object : DiffUtil.ItemCallback<ItemAbout>() {
            // Identity is equals() on the whole object, and contents compare only the title, the
            // one field bind shows.
            override fun areItemsTheSame(oldItem: ItemAbout, newItem: ItemAbout): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ItemAbout, newItem: ItemAbout): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

}
