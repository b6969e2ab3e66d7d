/*
 * Lists a comic's chapters as rows with a title and a download icon, and reports row taps and
 * download taps through two separate callbacks. As a ListAdapter it takes its rows from lists
 * handed to submitList and diffs them with Item_COMPARATOR, so it does not redraw everything at
 * once.
 */
package vn.talrolor.tcomics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.databinding.ItemDetailsChapterBinding
import vn.talrolor.tcomics.model.Chapter

class DetailsAdapter(
    private val itemclick: (Chapter) -> Unit,
    private val downloadChapterClick: (Chapter) -> Unit,
) : ListAdapter<Chapter, DetailsAdapter.ReadsViewHolder>(
    Item_COMPARATOR
) {

    override fun onBindViewHolder(holder: ReadsViewHolder, position: Int) {
        val data = getItem(position)
        // The row's views are filled only when getItem returns a non-null chapter.
        data?.let {
            holder.bind(data)
        }
        holder.itemView.setOnClickListener {
            itemclick.invoke(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadsViewHolder {
        val binding = ItemDetailsChapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ReadsViewHolder(binding)
    }

    inner class ReadsViewHolder(private val binding: ItemDetailsChapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Chapter) {
            binding.apply {
                status.text = item.title
            }
            binding.apply {
                // Shows download_done_24 when isDownload is true and image_download otherwise, so
                // the icon follows that flag on every bind.
                imDownload.setImageResource(
                    if (item.isDownload) R.drawable.download_done_24 else R.drawable.image_download
                )
                imDownload.setOnClickListener {
                    downloadChapterClick.invoke(item)
                }
            }
        }
    }

    companion object {
        /**
         * Two chapters count as the same row only when they are equal; for such pairs, href then
         * decides whether the row's contents changed and need rebinding.
         */
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<Chapter>() {
            override fun areItemsTheSame(oldItem: Chapter, newItem: Chapter): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Chapter, newItem: Chapter): Boolean {
                return oldItem.href == newItem.href
            }
        }
    }
}
