/*
 * Draws the footer row that Paging shows below a list while more pages load or after a load ends,
 * with a retry button that calls the retry callback.
 */
package vn.talrolor.tcomics.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.tcomics.databinding.ItemFooterBinding

class LoadStateAdapterRV(private val retry: () -> Unit) :
    LoadStateAdapter<LoadStateAdapterRV.LoadStateViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    inner class LoadStateViewHolder(private val binding: ItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder in init, because the callback does not depend on the bound load
            // state.
            binding.buttonRetry.setOnClickListener {
                retry.invoke()
            }
        }


        fun bind(loadState: LoadState) {
            binding.apply {
                // While loading, only the spinner shows; for Error or NotLoading, the retry button
                // and the error text show instead.
                progressBar.isVisible = loadState is LoadState.Loading
                buttonRetry.isVisible = loadState !is LoadState.Loading
                textViewError.isVisible = loadState !is LoadState.Loading

            }
        }
    }
}
