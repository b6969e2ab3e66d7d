/*
 * Mirrors the paging load state on the home screen's refresh spinner and status text. The spinner
 * turns on only while the source's refresh is loading. When the refresh is not loading, the
 * spinner stops and the status text shows whenever the device reports no internet connection. This
 * listener is invoked with each new CombinedLoadStates.
 */
package vn.talrolor.tcomics.fragment

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.adapter.SubNewChapter

internal class MainFragmentLoadStateListener(
    private val subNewChapterAdapter: SubNewChapter,
    private val fragment: MainFragment
) : (CombinedLoadStates) -> Unit {

    override fun invoke(loadState: CombinedLoadStates): Unit = with(fragment.binding) {
        // An empty list whose refresh has finished and whose append has reached its end is checked
        // first. It gets the same spinner-off and offline check as any finished refresh below.
        if (loadState.source.refresh is LoadState.NotLoading &&
            loadState.append.endOfPaginationReached &&
            subNewChapterAdapter.itemCount < 1
        ) {
            refreshHome.setRefreshing(false)
            // requireContext throws if the fragment is no longer attached when a state arrives.
            if (!Utils.hasInternetConnection(fragment.requireContext().applicationContext)) {
                tvStatusHome.visibility = View.VISIBLE
            } else {
                tvStatusHome.visibility = View.GONE
            }
        } else {
            // Only the source's refresh state moves the spinner, so append or prepend loading
            // leaves it off.
            if (loadState.source.refresh is LoadState.Loading) {
                refreshHome.setRefreshing(true)
            } else {
                refreshHome.setRefreshing(false)
                if (!Utils.hasInternetConnection(fragment.requireContext().applicationContext)) {
                    tvStatusHome.visibility = View.VISIBLE
                } else {
                    tvStatusHome.visibility = View.GONE
                }
            }
        }
    }
}
