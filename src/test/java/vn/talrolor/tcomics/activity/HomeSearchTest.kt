/*
 * Drives the home toolbar's search: searchFromHome expands the search item, waits until
 * SearchFragment is resumed under its simple class name as tag, then submits the query through the
 * SearchView. The fragment has to be resumed before the query is set, or nothing would receive it.
 * One test checks the match list and that collapsing the item removes the fragment; the other
 * checks the empty status.
 */
package vn.talrolor.tcomics.activity

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.fragment.SearchFragment

class HomeSearchTest : AppFlowBase() {
    // home -> the toolbar's search, opened and sent the query
    private fun searchFromHome(query: String): Triple<MainActivity, MenuItem, SearchFragment> {
        val main = openHome(R.id.btVn)
        val item = shadowOf(main).optionsMenu.findItem(R.id.action_search)
        // Expanding the action view is what adds SearchFragment.
        item.expandActionView()
        waitUntil { main.findFragmentByTag(SearchFragment::class.java.simpleName)?.isResumed == true }
        (item.actionView as SearchView).setQuery(query, true)
        // The fragment is fetched by the same tag that was waited for, so the cast can only fail
        // if something else holds that tag.
        return Triple(main, item, main.findFragmentByTag(SearchFragment::class.java.simpleName) as SearchFragment)
    }

    @Test
    fun searchFromTheToolbarListsMatchesAndGoesAwayOnCollapse() {
        val (main, item, fragment) = searchFromHome("Trăng")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_search)
        waitUntil { titlesIn(list).isNotEmpty() }
        // Of the comics on the sites, only this title contains "Trăng".
        assertEquals(listOf("Thư Viện Ánh Trăng"), titlesIn(list))

        item.collapseActionView()
        // Collapsing the search item removes the fragment, so the lookup by tag returns null.
        waitUntil { main.findFragmentByTag(SearchFragment::class.java.simpleName) == null }
        assertNull(main.findFragmentByTag(SearchFragment::class.java.simpleName))
    }

    @Test
    fun aSearchThatFindsNothingShowsTheEmptyStatus() {
        val (_, _, fragment) = searchFromHome("zzz nothing")
        val status = fragment.requireView().findViewById<View>(R.id.tvStatusLoading)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_search)
        // With no match, the list is made INVISIBLE rather than GONE while the status text shows.
        waitUntil { status.visibility == View.VISIBLE && list.visibility == View.INVISIBLE }
    }
}
