package vn.talrolor.tcomics.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.adapter.TypeTextAdapter
import vn.talrolor.tcomics.novel.pulltonextlayout.NovelActivity

class HomeGridTest : AppFlowBase() {
    private fun texts(list: RecyclerView, id: Int) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(id)?.text?.toString()
    }

    // the chip with the given title, scrolled into view; the first chip is the follow chip, an icon
    private fun chip(main: MainActivity, title: String?): View {
        val chips = main.findViewById<RecyclerView>(R.id.rvType)
        waitUntil { chips.childCount > 1 }
        if (title == null) return chips.getChildAt(0)
        val position = (chips.adapter as TypeTextAdapter).getDataSource().indexOfFirst { it.title == title }
        chips.scrollToPosition(position)
        waitUntil { texts(chips, R.id.btType).contains(title) }
        return (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.btType)?.text == title }
    }

    @Test
    fun anotherGenreChipReloadsTheGrid() {
        val main = openHome(R.id.btVn)
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { texts(grid, R.id.title).isNotEmpty() }
        chip(main, "Action").performClick()
        waitUntil { texts(grid, R.id.title).take(2) == listOf("Kiếm Sĩ Bầu Trời", "Học Viện Mèo Phép Thuật") }
    }

    @Test
    fun followChipAndNovelButtonOpenTheirScreens() {
        val main = openHome(R.id.btVn)
        chip(main, null).performClick()
        assertEquals(AnimeReadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.imNovel).performClick()
        assertEquals(NovelActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
