/*
 * Handles search submission for the main activity. Each submit clears the search view's focus and
 * reports the event as handled, and a search runs only when the app's data is released and the
 * query is non-null.
 */
package vn.talrolor.tcomics.activity

import androidx.appcompat.widget.SearchView
import vn.talrolor.tcomics.fragment.SearchFragment
import vn.talrolor.tcomics.model.InfoAppSingleton

class MainActivitySearchQueryListener(
    private val searchView: SearchView, private val activity: MainActivity
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        searchView.clearFocus()
        if (InfoAppSingleton.getInstance(activity).isReleaseData && query != null) {
            val frameRootSearch =
                activity.findFragmentByTag(SearchFragment::class.java.simpleName) as? SearchFragment
            frameRootSearch?.search(query)
        }

        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Reports every text change as handled, so typing alone never starts a search.
        return true
    }
}
