/*
 * Checks the home screen's recently read strip and the rating prompt that the number of comics
 * read brings on. read puts comics marked read into Room through db before openHome is called, so
 * the home screen finds them on its first load.
 */
package vn.talrolor.tcomics.activity

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.model.ItemAnime
import java.util.concurrent.TimeUnit

class RecentlyReadTest : DetailsFlowBase() {
    private fun read(comics: Int) = db(app) {
        (1..comics).forEach {
            // time rises with the index, so Read 4 has 4000 and is the newest of four, the one
            // expected first in the strip.
            itemsAnimeDao.insertIteams(ItemAnime(title = "Read $it", href = "truyen-tranh/read-$it", isRead = true, time = it * 1000L))
        }
    }

    @Test
    fun homeShowsTheRecentlyReadStripAndViewMoreOpensTheHistory() {
        read(4)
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
        // The history screen is started with 0 under javaClass.
        assertEquals(0, history.getIntExtra("javaClass", -1))
    }

    @Test
    fun sixComicsReadAskForARatingThatComesBackThirtyDaysOn() {
        read(6)
        val prefs = app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val asked = System.currentTimeMillis()
        openHome(R.id.btVn)
        waitUntil { prefs.contains("KeyTimeRate") }
        val next = prefs.getLong("KeyTimeRate", 0) - asked
        // KeyTimeRate is expected 30 days after the clock was read before opening home; the minute
        // of slack covers the time between that read and the write.
        assertTrue(next in TimeUnit.DAYS.toMillis(30)..TimeUnit.DAYS.toMillis(30) + TimeUnit.MINUTES.toMillis(1))

        val saved = prefs.getLong("KeyTimeRate", 0)
        // Opening home a second time, with the date kept and still ahead, must leave KeyTimeRate
        // as it was.
        val strip = openHome(R.id.btVn).findViewById<RecyclerView>(R.id.recycler_view_readed)
        waitUntil { strip.isShown }
        assertEquals(saved, prefs.getLong("KeyTimeRate", 0))
    }
}
