/*
 * Scroll-change callback that clears focus from the given search view every time onChange is
 * called.
 */
package vn.talrolor.tcomics.activity

import androidx.appcompat.widget.SearchView
import vn.talrolor.tcomics.fragment.ISScrollViewChange

class MainActivityClearSearchFocusOnScroll(private val searchView: SearchView) : ISScrollViewChange {
    override fun onChange() {
        searchView.clearFocus()
    }
}
