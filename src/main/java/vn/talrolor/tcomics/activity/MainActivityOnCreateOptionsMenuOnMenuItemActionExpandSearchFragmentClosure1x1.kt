package vn.talrolor.tcomics.activity

import androidx.appcompat.widget.SearchView
import vn.talrolor.tcomics.fragment.ISScrollViewChange

class MainActivityOnCreateOptionsMenuOnMenuItemActionExpandSearchFragmentClosure1x1(private val searchView: SearchView) : ISScrollViewChange {
    override fun onChange() {
        searchView.clearFocus()
    }
}
