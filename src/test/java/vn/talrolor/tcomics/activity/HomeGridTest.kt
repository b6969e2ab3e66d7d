/*
 * Checks the home screen's grid and its controls: genre chips, the follow chip and the novel
 * button, paging on scroll, pull-to-refresh across a network outage, and the image carousel. Most
 * tests start from openHome with the Vietnamese button and then poll the bound rows through
 * titlesIn inside waitUntil, because rows arrive asynchronously. One test drives TypeTextAdapter
 * directly, with no activity. Expected titles are the ones the sites list for Vietnamese.
 */
package vn.talrolor.tcomics.activity

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aemerse.slider.ImageCarousel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.adapter.TypeTextAdapter
import vn.talrolor.tcomics.model.DataTypeAnime
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.TypeAnimeModel
import vn.talrolor.tcomics.novel.pulltonextlayout.NovelActivity
import vn.talrolor.tcomics.server.networkUp

class HomeGridTest : AppFlowBase() {
    // the chip with the given title, scrolled into view; the first chip is the follow chip, an icon
    private fun chip(main: MainActivity, title: String?): View {
        val chips = main.findViewById<RecyclerView>(R.id.rvType)
        // More than one child means at least one title chip is bound besides the follow chip at
        // position 0.
        waitUntil { chips.childCount > 1 }
        // A null title selects that follow chip.
        if (title == null) return chips.getChildAt(0)
        // The position is looked up in the adapter's data, since the chip may not be bound yet.
        val position = (chips.adapter as TypeTextAdapter).getDataSource().indexOfFirst { it.title == title }
        chips.scrollToPosition(position)
        // scrollToPosition does not bind the row at once, so this waits until the title shows
        // among the bound children before picking out that view.
        waitUntil { titlesIn(chips, R.id.btType).contains(title) }
        return (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.btType)?.text == title }
    }

    // a genre list given over a shown one: its own checked genre is the selected one, and the count
    // stays the shown list's until the change reaches the rows
    @Test
    fun aNewGenreListSelectsItsCheckedGenre() {
        val chips = TypeTextAdapter {}
        chips.submitList(mutableListOf(TypeAnimeModel("", false, ""), TypeAnimeModel("Action", true, "a")))
        chips.submitList(mutableListOf(TypeAnimeModel("", false, ""), TypeAnimeModel("Action", false, "a"), TypeAnimeModel("Drama", true, "d")))
        // The selected chip is read from the newly submitted list straight away.
        assertEquals("Drama", chips.getCurrentItemSelected()?.title)
        assertEquals(2, chips.itemCount)
        // Once the list change reaches the rows, the count goes from 2 to 3.
        waitUntil { chips.itemCount == 3 }
    }

    @Test
    fun anotherGenreChipReloadsTheGrid() {
        val main = openHome(R.id.btVn)
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { titlesIn(grid, R.id.title).isNotEmpty() }
        chip(main, "Action").performClick()
        // After the Action chip, the grid's first two titles change to the ones that genre lists,
        // in this order.
        waitUntil { titlesIn(grid, R.id.title).take(2) == listOf("Kiếm Sĩ Bầu Trời", "Học Viện Mèo Phép Thuật") }
    }

    @Test
    fun followChipAndNovelButtonOpenTheirScreens() {
        val main = openHome(R.id.btVn)
        chip(main, null).performClick()
        // nextStartedActivity takes each started intent off Robolectric's queue, so the second
        // check below sees only the novel screen.
        assertEquals(AnimeReadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.imNovel).performClick()
        assertEquals(NovelActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun scrollingDownLoadsTheFollowingPages() {
        val main = openHome(R.id.btVn)
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        val seen = mutableSetOf<String>()
        // the site lists two comics a page
        waitUntil {
            seen += titlesIn(grid, R.id.title)
            grid.scrollToPosition(grid.adapter!!.itemCount - 1)
            // With two comics a page, these four titles mean at least two pages have been loaded.
            seen.containsAll(listOf("Kiếm Sĩ Bầu Trời", "Thư Viện Ánh Trăng", "Đầu Bếp Rồng Lửa", "Học Viện Mèo Phép Thuật"))
        }
    }

    @Test
    fun pullToRefreshReloadsTheGridOnceTheNetworkIsBack() {
        val main = openHome(R.id.btVn)
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        val status = main.findViewById<View>(R.id.tvStatusHome)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh_home)
        // what a pull down hands the layout's listener
        val pull = { (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // Pull-to-refresh is tested only after the first load has filled the grid.
        waitUntil { titlesIn(grid, R.id.title).isNotEmpty() }

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the app's connectivity check read offline,
        // as networkDown does in DownloadFlowBase.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        pull()
        // Refreshing offline shows the status text and empties the grid.
        waitUntil { status.visibility == View.VISIBLE && titlesIn(grid, R.id.title).isEmpty() }
        // networkUp comes from the server package and brings the connection back for the app.
        networkUp(app)
        pull()
        // The second pull reloads the grid, and the status text goes back to GONE.
        waitUntil { status.visibility == View.GONE && titlesIn(grid, R.id.title).isNotEmpty() }
    }

    @Test
    fun aCarouselImageOpensItsComicsDetails() {
        val main = openHome(R.id.btVn)
        // The carousel's first child is cast to RecyclerView to reach its slide rows; the cast
        // throws if the first child is anything else.
        val slides = (main.findViewById<ImageCarousel>(R.id.carouselTest).getChildAt(0) as RecyclerView)
        waitUntil { slides.childCount > 0 }
        slides.getChildAt(0).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        // The extra under the key "javaClass" carries the ItemAnime of the first slide in
        // DataTypeAnime's list.
        assertEquals(DataTypeAnime(main).arraylistSlideAnime!![0].title,
            details.getParcelableExtra<ItemAnime>("javaClass")!!.title)
    }
}
