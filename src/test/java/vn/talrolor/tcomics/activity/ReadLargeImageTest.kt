package vn.talrolor.tcomics.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter

// The large-image reader opens for the languages other than Vietnamese: Thai here (one language per test class).
class ReadLargeImageTest : AppFlowBase() {
    @Test
    fun largeImageReaderShowsThePagesAndItsTapZonesScroll() {
        openHome(R.id.bt_th)
        val comic = "Tiger Temple Guardian"
        val chapters = (3 downTo 1).map { Chapter("Chapter $it", "manga/tiger-temple-guardian/chapter-$it/", comic) }
        readyDetails(app, chapters)
        val reader = reader(app, ReadLargeImageActivity::class.java, chapters[2]).get()
        val list = reader.findViewById<RecyclerView>(R.id.recycler_view_large)
        waitUntil { shownPages(list).isNotEmpty() }
        waitUntil { frame(list); chapterBeingRead(app, comic) == "Chapter 1" }

        // tap zones are on by default: the first time, their tutorial covers the reader until touched
        val overlay = reader.findViewById<View>(R.id.color_overlay)
        assertTrue(overlay.isShown)
        assertTrue(SharedPrefs.getInstance(app).get(ReadsNewActivity.key_tutorial_click_scroll, Boolean::class.java))
        tap(reader, 0.5f)
        waitUntil { !overlay.isShown }

        waitUntil { scrolledDuring(list, 400) { tap(reader, 0.9f) } > 0 } // the bottom band: next
        waitUntil { scrolledDuring(list, 400) { tap(reader, 0.1f) } < 0 } // the top band: previous
    }
}
