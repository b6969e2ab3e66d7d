/*
 * Tests of the English details screen for one comic opened from the home grid. Scrolling to the
 * end loads the older chapters, and chapter search asks the site while clearing it restores the
 * full list. The continue button opens the saved chapter in the large image reader, and share
 * offers a chooser carrying the comic's short link.
 */
package vn.talrolor.tcomics.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.model.ItemAnime

class DetailsEnglishTest : DetailsFlowBase() {
    private val knight = "Iron Lantern Knight"

    /**
     * Opens home in English, taps the knight in the grid and waits until its chapter list is not
     * empty.
     */
    private fun openKnight() = loaded(openFromGrid(openHome(R.id.btEnglish), knight, DetailsActivityEnglish::class.java))

    @Test
    fun theEndOfTheListLoadsMoreChapters() {
        val details = openKnight()
        // scrolled to its end, as the reader does
        details.findViewById<RecyclerView>(R.id.recycler_view_details).scrollBy(0, 1000)
        // After the scroll, all three chapters, newest first, must be listed once the extra page
        // arrives.
        waitUntil { chapters(details) == listOf("Chapter 3", "Chapter 2", "Chapter 1") }
    }

    @Test
    fun chapterSearchAsksTheSiteAndItsClearBringsBackTheList() {
        val details = openKnight()
        val all = chapters(details)
        val search = details.findViewById<EditText>(R.id.edSearch)
        search.setText("2")
        // Typing 2 narrows the list to that one chapter.
        waitUntil { chapters(details) == listOf("Chapter 2") }
        search.setText("no such chapter")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) // the search waits a second after the typing
        // The unmatched search must finish before clear is tapped.
        waitUntil { !details.progressBarShowing() }
        details.findViewById<View>(R.id.iv_clear_search).performClick()
        // Both the adapter's list and the bound rows must match the original, so the restored list
        // has also reached the screen.
        waitUntil { chapters(details) == all && details.findViewById<RecyclerView>(R.id.recycler_view_details).childCount == all.size }
    }

    @Test
    fun continueButtonOpensTheSavedChapter() {
        val saved = "iron-lantern-knight-201/chapter-2/"
        // A library row with a saved reading position is stored first; the button under
        // download_all is expected to open that chapter.
        db(app) { itemsAnimeDao.insertIteams(ItemAnime(knight, href = "iron-lantern-knight-201/", chapterUserReading = saved)) }
        val details = openKnight()
        val button = details.findViewById<View>(R.id.download_all)
        waitUntil { button.visibility == View.VISIBLE }
        button.performClick()
        assertEquals(saved, started(details, ReadLargeImageActivity::class.java).href)
    }

    @Test
    fun shareOpensTheChooserWithTheComicsShortLink() {
        val details = openKnight()
        details.findViewById<View>(R.id.share_anime).performClick()
        var chooser: Intent? = null
        // the language screen's permission request may still wait among the started intents
        waitUntil { shadowOf(details).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        // The chooser wraps the send intent as its EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://comics-link.example/"))
    }
}
