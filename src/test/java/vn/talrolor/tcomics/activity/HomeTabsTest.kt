package vn.talrolor.tcomics.activity

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.fragment.AboutFragment
import vn.talrolor.tcomics.localize.SharedPrefs

class HomeTabsTest : AppFlowBase() {
    @Test
    fun downloadedTabShowsItsEmptyStateAndAboutTabStoresTheReaderSettings() {
        val main = openHome(R.id.btVn)
        val empty = main.findViewById<View>(R.id.tvStatusAnimeRead)
        waitUntil { empty.visibility == View.VISIBLE }

        val savePosition = main.findViewById<SwitchCompat>(R.id.save_pos_switch)
        savePosition.isChecked = true
        // the vertical reader resumes a chapter at the saved image when this is 1
        assertEquals(1, SharedPrefs.getInstance(main).get(AboutFragment.SAVE_READ_SCROLL_RV, Int::class.java))
        savePosition.isChecked = false
        assertEquals(0, SharedPrefs.getInstance(main).get(AboutFragment.SAVE_READ_SCROLL_RV, Int::class.java))
    }
}
