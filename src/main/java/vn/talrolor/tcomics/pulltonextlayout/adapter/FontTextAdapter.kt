/*
 * Shows a list of fonts, each row drawn in its own typeface, with the checked row highlighted.
 * submitList copies the list into dataSource and recomputes preIndexSelected from the isCheck
 * flags. A tap flips the flags of the old and new rows, notifies both, then calls itemclick. The
 * copy holds the same objects as currentList, so flag changes made through dataSource show up in
 * getItem when rows rebind.
 */
package vn.talrolor.tcomics.pulltonextlayout.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.databinding.ItemFontBinding
import vn.talrolor.tcomics.model.TypeAnimeModel

class FontTextAdapter(private val itemclick: ((TypeAnimeModel) -> Unit)) :
    ListAdapter<TypeAnimeModel, FontTextAdapter.ItemViewHolder>(Item_COMPARATOR) {
    private var dataSource = arrayListOf<TypeAnimeModel>()
    /**
     * Index of the checked row, or -1 when none is checked. The activity may set it before
     * submitList, which keeps that value if no entry is checked; if several entries are checked,
     * the last one wins.
     */
    var preIndexSelected = -1
    @SuppressLint("NotifyDataSetChanged")
    override fun submitList(list: List<TypeAnimeModel>?) {
        dataSource = list?.let { arrayListOf(*it.toTypedArray()) }?: arrayListOf()
        super.submitList(list)
        updatePreIndexSelected()
    }

    private fun updatePreIndexSelected() {
        dataSource.forEach {
            if (it.isCheck) preIndexSelected = dataSource.indexOf(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetDataChangeTypeAdapter(position: Int) {
        // Tapping the row that is already selected changes nothing. For example, with
        // preIndexSelected 0, a tap on row 3 checks row 3, unchecks row 0 and sets
        // preIndexSelected to 3. With -1, only the new row is flipped.
        if (position == preIndexSelected) return
        dataSource[position].isCheck = !dataSource[position].isCheck
        if (preIndexSelected in 0 until itemCount) {
            dataSource[preIndexSelected].isCheck = !dataSource[preIndexSelected].isCheck
            notifyItemChanged(preIndexSelected)
        }
        preIndexSelected = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
        holder.itemView.setOnClickListener {
            // The selection flags are updated before the callback, so the tapped entry is already
            // marked checked when the activity saves it.
            resetDataChangeTypeAdapter(position)
            itemclick(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemFontBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // the count of the list the rows show, which the list's own change notices follow
    override fun getItemCount(): Int = currentList.size

    inner class ItemViewHolder(private val binding: ItemFontBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TypeAnimeModel) {
            binding.btType.context?.let {
                // If the font cannot be loaded, getFont returns null and the row keeps its
                // previous typeface.
                val fontKey=KeyFontRes.getFont(item.url,it)
                fontKey?.let { font->
                    binding.btType.typeface = font
                }
                val color = if (!item.isCheck) ContextCompat.getColor(binding.btType.context, R.color.black)
                else ContextCompat.getColor(binding.btType.context, R.color.colorPrimary)
                binding.btType.text = item.title
                binding.btType.setTextColor(color)
                val drawable = if (!item.isCheck) ContextCompat.getDrawable(binding.btType.context, R.drawable.border_bt_primary)
                else ContextCompat.getDrawable(binding.btType.context, R.drawable.border_bt_primary_selected)
                binding.cardFont.background=drawable
            }
        }
    }

    companion object {
        /**
         * Rows match by equality and differ in content only by their checked flag, so a change of
         * selection rebinds just the affected rows.
         */
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<TypeAnimeModel>() {
            override fun areItemsTheSame(oldItem: TypeAnimeModel, newItem: TypeAnimeModel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: TypeAnimeModel, newItem: TypeAnimeModel): Boolean =
                oldItem.isCheck == newItem.isCheck
        }
    }
}
