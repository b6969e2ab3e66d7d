/*
 * Shows story search results in a paged list and sends a tapped result to the host activity's
 * details screen. The list is fed from one of two view-model streams, chosen by the app's
 * isReleaseData flag. Each emission from that stream is submitted to the adapter inside
 * lifecycleScope. A load-state listener switches between the progress bar, the status text and the
 * list, while search() shows the progress bar and passes the query to the view model. The
 * ISScrollViewChange callback given to newInstance is notified on item taps and when a scroll
 * starts settling.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.fragment.BaseFragment
import vn.talrolor.tcomics.activity.BaseActivity
import vn.talrolor.tcomics.adapter.LoadStateAdapterRV
import vn.talrolor.tcomics.adapter.SearchAdapter
import vn.talrolor.tcomics.databinding.FragmentSearchNovelBinding
import vn.talrolor.tcomics.fragment.ISScrollViewChange
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.novel.pulltonextlayout.model.FragmentSearchViewModelNovel

@AndroidEntryPoint(vn.talrolor.tcomics.fragment.BaseFragment::class)
class SearchFragmentNovel : Hilt_SearchFragmentNovel<FragmentSearchNovelBinding>() {

    /**
     * Set only by newInstance, so a fragment created any other way keeps null here and every
     * onChange call is skipped.
     */
    private var iScrollChange: ISScrollViewChange? = null

    companion object {
        @JvmStatic
        fun newInstance(iScrollView: ISScrollViewChange): SearchFragmentNovel {
            SearchFragmentNovel().also {
                it.iScrollChange = iScrollView
                return it
            }
        }
    }

    private val fragmentSearchViewModel by viewModels<FragmentSearchViewModelNovel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tapped item is force-unwrapped, and navigation is skipped when the host activity is
        // not a BaseActivity.
        val searchAdapter = SearchAdapter(requireActivity()) { itemOfStorySearch ->
            iScrollChange?.onChange()
            (requireActivity() as? BaseActivity<*>)?.goDetailsActivity(itemOfStorySearch!!)
        }

        binding.progressBarView.visibility = View.GONE
        binding.tvStatusLoading.visibility = View.VISIBLE

        binding.recyclerViewSearch.setHasFixedSize(true)
        binding.recyclerViewSearch.adapter = searchAdapter
        // The header and footer rows retry a failed load on the same searchAdapter, so a retry
        // from either end re-runs its paging source.
        binding.recyclerViewSearch.adapter = searchAdapter.withLoadStateHeaderAndFooter(
            header = LoadStateAdapterRV { searchAdapter.retry() },
            footer = LoadStateAdapterRV { searchAdapter.retry() }
        )

        // This branch means no results. The refresh has finished, appending reached the end and
        // the adapter holds no items. For example, a query with zero matches gives itemCount 0 and
        // shows the status text with the list hidden.
        searchAdapter.addLoadStateListener { combinedLoadStates ->
            if (combinedLoadStates.source.refresh is LoadState.NotLoading &&
                combinedLoadStates.append.endOfPaginationReached &&
                searchAdapter.itemCount < 1
            ) {
                binding.progressBarView.visibility = View.GONE
                binding.tvStatusLoading.visibility = View.VISIBLE
                binding.recyclerViewSearch.visibility = View.INVISIBLE

            } else {
                // While a refresh runs only the spinner shows and the list's visibility is left as
                // it was. Any other state, such as a finished load or an error, hides both
                // indicators and shows the list again.
                if (combinedLoadStates.source.refresh is LoadState.Loading) {
                    binding.progressBarView.visibility = View.VISIBLE
                    binding.tvStatusLoading.visibility = View.GONE
                } else {
                    binding.progressBarView.visibility = View.GONE
                    binding.tvStatusLoading.visibility = View.GONE
                    binding.recyclerViewSearch.visibility = View.VISIBLE
                }
            }
        }

        binding.recyclerViewSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settling state, entered after a fling, notifies the callback. Dragging
                // and idle states do not.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    iScrollChange?.onChange()
                }
            }
        })
        // The flag is read once per view creation, so a later change takes effect only when the
        // view is rebuilt.
        if (InfoAppSingleton.getInstance(requireContext()).isReleaseData) {
            fragmentSearchViewModel.repDataSearch.observe(viewLifecycleOwner) {
                lifecycleScope.launch {
                    searchAdapter.submitData(it)
                }
            }
        } else {
            // The Firebase source delivers a plain list, wrapped here as a single page
            fragmentSearchViewModel.allAnimeFirebase.observe(viewLifecycleOwner) {
                val data = PagingData.from(it)
                lifecycleScope.launch {
                    searchAdapter.submitData(data)
                }
            }
        }
    }

    /**
     * This touches binding, so it needs a created view. The spinner set here stays until the
     * load-state listener reacts to the new data.
     */
    fun search(query: String) {
        binding.progressBarView.visibility = View.VISIBLE
        binding.tvStatusLoading.visibility = View.GONE
        fragmentSearchViewModel.searchPath(query)
    }

    override fun resLayout(): Int {
        return R.layout.fragment_search_novel
    }
}
