/*
 * Keeps a list of type chips where a single chip at a time is meant to be marked selected through
 * its isCheck flag. Rows whose title is empty show a follow button instead of a chip. A click on a
 * titled chip moves the selection, flipping isCheck on the new and old rows and redrawing both,
 * and then passes the model to itemClick. The adapter holds its own copy of each submitted list in
 * dataSource, but that copy shares the item objects with the displayed list, so flag changes made
 * through it show on screen. The selected index is refreshed from the flags on every submit.
 */
package vn.talrolor.tcomics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.databinding.ItemFloatFollowButtonBinding
import vn.talrolor.tcomics.databinding.ItemTypeBinding
import vn.talrolor.tcomics.model.TypeAnimeModel

const val typeFollow = 0
class  TypeTextAdapter(private val itemClick: (model: TypeAnimeModel) -> Unit ): ListAdapter<TypeAnimeModel, TypeTextAdapter.ItemViewHolder>(

        Item_COMPARATOR) {

    /**
     * This is a new list holding the same item objects as the submitted list, so toggling isCheck
     * here also changes the items that getItem returns.
     */
    internal var dataSource: ArrayList<TypeAnimeModel> = ArrayList()

    override fun submitList(list: MutableList<TypeAnimeModel>?) {
        dataSource = if (list!=null) ArrayList(list) else ArrayList()
        super.submitList(list)
        // This runs after the copy so the index is read from the new items.
        updatePreIndexSelected()
    }
    fun getDataSource(): ArrayList<TypeAnimeModel>{
        return dataSource
    }

    /**
     * The index starts at 1 before any list arrives and may point past the end; readers
     * bounds-check it.
     */
    private var preIndexSelected: Int = 1

    fun getCurrentItemSelected(): TypeAnimeModel? {
        if (preIndexSelected>=0 && preIndexSelected< dataSource.size)return dataSource[preIndexSelected]
        return null
    }
    /**
     * The last flagged item wins. With flags [false, true, true] the index ends at 2. With no
     * flagged item the previous index is kept.
     */
    private fun updatePreIndexSelected() {
        for (i in dataSource) {
            if (i.isCheck) {
                this.preIndexSelected = dataSource.indexOf(i)
            }
        }

    }

    fun getPreIndexSelected(): Int {
        return preIndexSelected
    }
    fun setPreIndexSelected(preIndexSelected: Int){
        this.preIndexSelected  = preIndexSelected
    }


    /**
     * For example, with the selection at 2 and a click on 4, item 4 becomes checked, item 2
     * becomes unchecked, both rows redraw, and the index becomes 4. A click on the already
     * selected row changes nothing.
     */
    private fun resetDataChangeTypeAdapter(position: Int) {
        if (position == this.preIndexSelected) return
        dataSource[position].isCheck = !dataSource[position].isCheck
        // The index may be stale or still the starting 1, so the old row is only cleared when it
        // is in range.
        if (this.preIndexSelected >= 0 && this.preIndexSelected < itemCount) {
            dataSource[this.preIndexSelected].isCheck = !dataSource[this.preIndexSelected].isCheck
            notifyItemChanged(this.preIndexSelected)
        }
        this.preIndexSelected = position
        notifyItemChanged(position)
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
        // The listener keeps the position from bind time. Follow rows skip the selection change
        // but still report the click.
        holder.itemView.setOnClickListener {
            if(dataSource[position].title.isNotEmpty()) resetDataChangeTypeAdapter(position)
            itemClick(model)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = if(viewType == typeFollow){
            ItemFloatFollowButtonBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        }else{
            ItemTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ItemViewHolder(binding)

    }

    override fun getItemViewType(position: Int): Int {
        // An empty title marks the follow button row (0); every other row is a chip (1).
        return if(getItem(position).title.isEmpty()){typeFollow}else 1
    }

    inner class ItemViewHolder(private val binding: ViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TypeAnimeModel) {
            // Only chip rows are styled; follow button rows keep their inflated look.
            when(binding){
                is ItemTypeBinding ->{
                    binding.btType.text = item.title
                    binding.cardType.background = if (!item.isCheck) {
                        ContextCompat.getDrawable(
                                binding.btType.context,
                                R.drawable.border_bt_primary
                        )

                    } else {
                        ContextCompat.getDrawable(
                                binding.btType.context,
                                R.drawable.border_bt_primary_selected
                        )
                    }
                    binding.btType.setTextColor(if (!item.isCheck) {
                        ContextCompat.getColor(
                                binding.btType.context,
                                R.color.black
                        )
                    } else {
                        ContextCompat.getColor(
                                binding.btType.context,
                                R.color.colorPrimary
                        )
                    })
                }
            }

        }


    }



    // the count of the list the rows show, which the list's own change notices follow
    override fun getItemCount(): Int {
        return currentList.size
    }

    companion object {
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<TypeAnimeModel>() {
            override fun areItemsTheSame(
                oldItem: TypeAnimeModel,
                newItem: TypeAnimeModel
            ): Boolean {
                // Identity is full model equality.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TypeAnimeModel,
                newItem: TypeAnimeModel
            ): Boolean {
                // Contents are judged by the check flag alone, so only a selection change redraws
                // a matching row.
                return oldItem.isCheck == newItem.isCheck

            }
        }

    }

}
