/*
 * Shows paged search results in a RecyclerView and opens a detail screen when an item is tapped. A
 * load-state listener switches between a progress bar, a status text and the list. Data comes from
 * one of two view-model streams, chosen by a flag on InfoAppSingleton. search() only shows the
 * spinner and passes the query to the view model, whose stream then feeds the adapter. Item taps
 * and flings both notify the listener given to newInstance.
 */
package vn.talrolor.tcomics.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.activity.BaseActivity
import vn.talrolor.tcomics.adapter.LoadStateAdapterRV
import vn.talrolor.tcomics.adapter.SearchAdapter
import vn.talrolor.tcomics.databinding.FragmentSearchBinding
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.viewmodel.FragmentSearchViewModel

@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    /**
     * Set only through newInstance, so a fragment the system recreates has it null, and every
     * ?.get() call then does nothing.
     */
    private var iScrollChange: WeakReference<ISScrollViewChange>? = null

    companion object {
        @JvmStatic
        fun newInstance(
            iScrollView: ISScrollViewChange,
        ): SearchFragment {
            return SearchFragment().apply {
                iScrollChange = WeakReference(iScrollView)
            }
        }
    }

    private val fragmentSearchViewModel: FragmentSearchViewModel by viewModels()

    override fun resLayout(): Int = R.layout.fragment_search


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Notifies the listener first, then opens details only for a non-null item and only when
        // the host is a BaseActivity.
        val adapter = SearchAdapter(requireActivity()) { item ->
            iScrollChange?.get()?.onChange()
            item?.let { (requireActivity() as? BaseActivity<*>)?.goDetailsActivity(it) }

        }


        // Start state before any load state arrives: spinner hidden, status text shown.
        binding.progressBarView.visibility = View.GONE
        binding.tvStatusLoading.visibility = View.VISIBLE

        binding.recyclerViewSearch.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            // The list ends up showing this wrapped adapter, whose header and footer rows both
            // call retry on the paged load.
            setAdapter(
                adapter.withLoadStateHeaderAndFooter(
                    header = LoadStateAdapterRV {
                        adapter.retry()
                    },
                    footer = LoadStateAdapterRV {
                        adapter.retry()
                    }
                )
            )
        }
        adapter.addLoadStateListener { loadState ->
            when {
                // An empty result means the refresh finished, no pages are left and there are no
                // items. This is checked before Loading, and every other state, errors included,
                // falls to else and shows the list.
                loadState.source.refresh is LoadState.NotLoading &&
                        loadState.append.endOfPaginationReached &&
                        adapter.itemCount < 1
                -> {
                    binding.progressBarView.visibility = View.GONE
                    binding.tvStatusLoading.visibility = View.VISIBLE
                    binding.recyclerViewSearch.visibility = View.INVISIBLE
                }
                loadState.source.refresh is LoadState.Loading -> {
                    binding.progressBarView.visibility = View.VISIBLE
                    binding.tvStatusLoading.visibility = View.GONE
                }

                else -> {
                    binding.progressBarView.visibility = View.GONE
                    binding.tvStatusLoading.visibility = View.GONE
                    binding.recyclerViewSearch.visibility = View.VISIBLE
                }

            }
        }
        binding.recyclerViewSearch.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView, newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // 2 = SCROLL_STATE_SETTLING (list moving after a fling)
                if (newState == 2) {
                    iScrollChange?.get()?.onChange()
                }
            }
        })

        // The flag is read once for each view creation, so only one stream is observed.
        if (InfoAppSingleton.getInstance(requireContext()).isReleaseData) {
            fragmentSearchViewModel.repDataSearch.observe(viewLifecycleOwner) { data ->
                lifecycleScope.launch {
                    adapter.submitData(data)
                }
            }
        } else {
            fragmentSearchViewModel.allAnimeFirebase.observe(viewLifecycleOwner) { listAnime ->
                val pagingData = PagingData.from(listAnime)
                lifecycleScope.launch {
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    override fun onDestroy() {
        iScrollChange?.clear()
        iScrollChange = null
        super.onDestroy()
    }

    /**
     * Touches binding, so call it only while the view exists. The spinner stays until the listener
     * gets a new load state.
     */
    fun search(query: String) {
        binding.progressBarView.visibility = View.VISIBLE
        binding.tvStatusLoading.visibility = View.GONE
        fragmentSearchViewModel.searchPath(query)
    }
}
