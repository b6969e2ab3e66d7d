package vn.talrolor.tcomics.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.model.ItemAnime

class RecentlyReadTest : AppFlowBase() {
    @Test
    fun homeShowsTheRecentlyReadStripAndViewMoreOpensTheHistory() {
        runBlocking(Dispatchers.IO) {
            (1..4).forEach {
                AppDb.getInstance(app).itemsAnimeDao.insertIteams(
                    ItemAnime(title = "Read $it", href = "truyen-tranh/read-$it", isRead = true, time = it * 1000L)
                )
            }
        }
        val main = openHome(R.id.btVn)
        val strip = main.findViewById<RecyclerView>(R.id.recycler_view_readed)
        waitUntil { strip.isShown && strip.childCount > 0 }
        val first = strip.getChildAt(0).findViewById<TextView>(R.id.title).text.toString()
        assertEquals("Read 4", first)

        val viewMore = main.findViewById<View>(R.id.tvViewMore)
        assertTrue(viewMore.isShown)
        viewMore.performClick()
        val history = shadowOf(main).nextStartedActivity
        assertEquals(AnimeReadActivity::class.java.name, history.component!!.className)
        assertEquals(0, history.getIntExtra("javaClass", -1))
    }
}
