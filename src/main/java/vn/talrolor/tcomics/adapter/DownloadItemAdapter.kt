/*
 * Shows chapters as selectable buttons for picking which ones to download, and keeps the choice in
 * each Chapter's isCheck flag. Tapping a row flips that flag, redraws just that row and reports
 * the new number of selected chapters through itemClick. allItemSelectedDownload works out the
 * selection on demand by filtering dataSource. setData replaces the list and redraws all rows,
 * while setSelectedAllItem marks every chapter without notifying the adapter.
 */
package vn.talrolor.tcomics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.databinding.ItemTypeBinding
import vn.talrolor.tcomics.model.Chapter

class DownloadItemAdapter(
    private val itemClick: (Int) -> Unit,
) :
    RecyclerView.Adapter<DownloadItemAdapter.ItemViewHolder>() {
    var dataSource = arrayListOf<Chapter>()
        /**
         * Only setData can replace the list, so outside code can read it but cannot swap it
         * without a full redraw.
         */
        private set

    fun setData(source: ArrayList<Chapter>) {
        dataSource = source
        notifyDataSetChanged()
    }

    fun setSelectedAllItem() {
        // map is used only for its side effect of setting the flag; the list it returns is
        // discarded.
        dataSource.map { it.isCheck = true }
    }

    /**
     * Recomputed on each read, so it always matches the current isCheck flags.
     */
    val allItemSelectedDownload: List<Chapter>
        get() {
            return dataSource.filter { it.isCheck }
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataSource[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            with(item) {
                isCheck = !item.isCheck
            }
            // Redraws only this row, so its border and text color follow the new flag.
            notifyItemChanged(position)
            // report how many chapters are selected now
            val sizeSelected = allItemSelectedDownload.size
            // For example, with five chapters of which two are checked, tapping an unchecked one
            // makes the count three, and itemClick receives 3.
            itemClick.invoke(sizeSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = dataSource.size

    inner class ItemViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Chapter) {
            when (binding) {
                is ItemTypeBinding -> {
                    binding.apply {
                        btType.text = item.title
                        // Unchecked rows get border_bt_primary with black text; checked rows get
                        // border_bt_primary_selected with colorPrimary text.
                        val background = if (!item.isCheck) {
                            ContextCompat.getDrawable(
                                btType.context,
                                R.drawable.border_bt_primary
                            )
                        } else {
                            ContextCompat.getDrawable(
                                btType.context,
                                R.drawable.border_bt_primary_selected
                            )
                        }
                        cardType.background = background
                        val colorGet = if (!item.isCheck) {
                            ContextCompat.getColor(btType.context, R.color.black)
                        } else {
                            ContextCompat.getColor(btType.context, R.color.colorPrimary)
                        }
                        btType.setTextColor(colorGet)
                    }
                }
            }
        }
    }
}
