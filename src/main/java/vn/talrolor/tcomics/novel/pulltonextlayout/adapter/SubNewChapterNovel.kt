/*
 * Shows paged BaseModel items as new-chapter rows. The paging library feeds items to
 * onBindViewHolder, and ItemViewHolder fills an ItemHomeNewchapterBinding only when the item is an
 * ItemAnime. A click on a row hands that item to the itemclick callback. Item_COMPARATOR decides
 * which paged updates count as changes, and onViewRecycled stops the host label's animation before
 * a row is reused.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class SubNewChapterNovel(private val itemclick:(BaseModel)->Unit):
PagingDataAdapter<BaseModel, SubNewChapterNovel.ItemViewHolder>(Item_COMPARATOR) {
    /**
     * Any animation on the host label is cleared before the view goes back to the pool, so a
     * reused row does not keep running it; only a visible label is touched.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        holder.binding.let {
            if(it is ItemHomeNewchapterBinding){
                if(it.tvHost.visibility==View.VISIBLE){
                    it.tvHost.clearAnimation()
                }
            }
        }
        super.onViewRecycled(holder)
    }


   override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
       // Null items, such as paging placeholders, are not bound, so the row keeps whatever it last
       // showed.
       if(getItem(position)!=null)
       {
           holder.bind(getItem(position)!!)
       }
    }

    fun isHeader(position: Int): Boolean {
        // The range check runs first, so getItem only gets valid positions; for example, a
        // position equal to itemCount returns false without a lookup.
        return position in (0 until itemCount) && getItem(position) is OutRvModel
    }

    fun isLoadMore(pos: Int) = pos == itemCount


    override fun getItemViewType(position: Int): Int {
        return when {
            isLoadMore(position) -> typeLoadMore
            else -> typeContent
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The same layout is inflated whatever the viewType.
        return ItemViewHolder(ItemHomeNewchapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

   inner class ItemViewHolder(val binding: ViewBinding ): RecyclerView.ViewHolder(binding.root) {

       /**
        * Returns early, leaving every view untouched, unless both the binding and the item are of
        * the expected types.
        */
       fun bind(item: BaseModel) = binding.let{b->
           if (b !is ItemHomeNewchapterBinding) return@let
           if (item !is ItemAnime) return@let
           with(b) {
               Glide.with(itemView)
                   .asBitmap()
                   .load(item.img)
                   .error(R.drawable.ic_error)
                   .centerCrop()
                   .into(this.ivHomeItem)
               this.title.text = item.title
               this.chapter.text = Utils.formatChapter(item.lastChapter)
               if(item.isHost){
                   this.tvHost.visibility=View.VISIBLE
               }else{
                   // INVISIBLE keeps the label's space in the row, while the update time below
                   // collapses with GONE when empty.
                   this.tvHost.visibility=View.INVISIBLE
               }
               if(item.timeUpdateOnline.isNotEmpty()){
                   this.tvTimeUpdateServer.visibility=View.VISIBLE
                   this.tvTimeUpdateServer.text=item.timeUpdateOnline
               }else{
                   this.tvTimeUpdateServer.visibility=View.GONE
               }
               // The listener is replaced on every bind so it captures the item now shown, not one
               // from an earlier position.
               itemView.setOnClickListener{
                   itemclick(item)
               }
           }

       }
    }

    companion object {
        /**
         * Items count as the same entry when they are equal, and their contents count as unchanged
         * when their hash codes match.
         */
        private val Item_COMPARATOR = object : DiffUtil.ItemCallback<BaseModel>() {
            override fun areItemsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: BaseModel, newItem: BaseModel): Boolean =
                oldItem.hashCode() == newItem.hashCode()
        }
    }

}
