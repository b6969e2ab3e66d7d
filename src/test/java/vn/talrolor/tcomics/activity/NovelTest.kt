/*
 * Drives the novel section from the home screen on. NovelFlowBase adds openNovels on top of
 * AppFlowBase's home flow, and NovelTest uses it to reach NovelActivity in Vietnamese. One test
 * follows the novel grid through paging, a genre chip, a pull to refresh and a tap that starts
 * DetailsActivity with the chosen ItemAnime. The other expands the search action and reads the one
 * match listed by SearchFragmentNovel.
 */
package vn.talrolor.tcomics.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.novel.pulltonextlayout.NovelActivity
import vn.talrolor.tcomics.novel.pulltonextlayout.SearchFragmentNovel
import vn.talrolor.tcomics.novel.pulltonextlayout.adapter.SubNewChapterNovel

abstract class NovelFlowBase : AppFlowBase() {
    // Home -> the novel button -> NovelActivity.
    protected fun openNovels(language: Int): NovelActivity {
        val main = openHome(language)
        // The click is what starts NovelActivity, and next is given the home screen and the wanted
        // type, so every novel test depends on this button.
        main.findViewById<View>(R.id.imNovel).performClick()
        return next(main, NovelActivity::class.java)
    }
}

class NovelTest : NovelFlowBase() {
    @Test
    fun novelHomePagesFiltersByGenreRefreshesAndOpensDetails() {
        val novels = openNovels(R.id.btVn)
        val grid = novels.findViewById<RecyclerView>(R.id.recycler_view_novel)
        // one novel a page on the stand-in: the second comes by paging
        waitUntil { titlesIn(grid) == listOf("Tiên Lộ Mây Trắng", "Kiếm Khách Sông Hồng") }

        val chips = novels.findViewById<RecyclerView>(R.id.rvTypeNovel)
        // Only laid-out children can be found and clicked, so the list is scrolled until the
        // chip's row exists, and the wait covers the layout pass after the scroll.
        chips.scrollToPosition(6)
        waitUntil { titlesIn(chips, R.id.btType).contains("Kiếm Hiệp") }
        (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.btType).text == "Kiếm Hiệp" }.performClick()
        // Picking the genre narrows the grid to the one novel of that genre, the second of the two
        // listed before.
        waitUntil { titlesIn(grid) == listOf("Kiếm Khách Sông Hồng") }

        val refresh = novels.findViewById<SwipeRefreshLayout>(R.id.refresh_home_novel)
        var reloaded = false
        ((grid.adapter as ConcatAdapter).adapters[0] as SubNewChapterNovel).addLoadStateListener {
            if (it.source.refresh is LoadState.Loading) reloaded = true
        }
        // as a pull down on the list does
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // All three are needed: reloaded shows a refresh started, !isRefreshing shows the spinner
        // was turned off after it, and the titles show the genre filter outlived the reload.
        waitUntil { reloaded && !refresh.isRefreshing && titlesIn(grid) == listOf("Kiếm Khách Sông Hồng") }

        grid.getChildAt(0).performClick()
        // The click does not build the details screen, so the intent it started is read back and
        // checked for its target class and for the ItemAnime under javaClass.
        val details = shadowOf(novels).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        val item = details.getParcelableExtra("javaClass", ItemAnime::class.java)!!
        assertEquals("Kiếm Khách Sông Hồng", item.title)
        assertEquals(true, item.isNovel)
    }

    @Test
    fun novelSearchListsTheMatch() {
        val novels = openNovels(R.id.btVn)
        val item = shadowOf(novels).optionsMenu.findItem(R.id.action_search_novel)
        item.expandActionView()
        val tag = SearchFragmentNovel::class.java.simpleName
        // The query is set only once the search fragment is resumed, so the fragment is there to
        // receive it.
        waitUntil { novels.findFragmentByTag(tag)?.isResumed == true }
        (item.actionView as SearchView).setQuery("Sông", true)
        val list = novels.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_search)
        waitUntil { titlesIn(list).isNotEmpty() }
        assertEquals(listOf("Kiếm Khách Sông Hồng"), titlesIn(list))
    }
}
