/*
 * Sets up the state a reader activity expects and measures what the readers do. readyDetails must
 * run before reader: it puts the chapter list and the comic row in place, and reader then builds
 * the activity with the chapter extra. Tests wait on visible page rows, drawn frames and the
 * chapter saved in Room. The scroll helpers count pixels with an OnScrollListener while
 * Robolectric's main looper is advanced, so times follow the looper's clock, not wall time.
 * ReadersTest covers the vertical reader's paging, image servers, auto-scroll, resuming, empty
 * chapters, Firebase image data and the horizontal reader.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.google.firebase.database.FirebaseDatabase
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime

// What DetailsActivity leaves behind before it opens a reader: the chapter list (newest first) and the comic in Room.
fun readyDetails(app: Application, chapters: List<Chapter>) {
    // The list is set before any reader is built, newest first, so chapters[0] holds the comic
    // title; an empty list throws on the next line at chapters[0].
    ChapterData.getInstance(app).listChapter = chapters.toMutableList()
    // The comic row is stored under the title that chapterBeingRead later queries with, and href
    // is set to that title as well.
    runBlocking(Dispatchers.IO) { AppDb.getInstance(app).itemsAnimeDao.insertIteams(ItemAnime(title = chapters[0].titleAnime, href = chapters[0].titleAnime)) }
}

// A reader opened with the extra DetailsActivity.readChapter puts.
fun <T : Activity> reader(app: Application, type: Class<T>, chapter: Chapter): ActivityController<T> =
    Robolectric.buildActivity(type, Intent(app, type).putExtra("javaClass", chapter)).setup()

/**
 * Runs the Room query on the IO dispatcher and blocks the test thread for its answer; tests
 * compare it with a chapter title, and the horizontal test only expects it to differ from "-1".
 */
fun chapterBeingRead(app: Application, comic: String): String =
    runBlocking(Dispatchers.IO) { AppDb.getInstance(app).itemsAnimeDao.getCurrentChapterUserReading(comic) }

/**
 * A row counts as a page only if it holds a pg_ivView, so rows without one are left out of both
 * helpers below.
 */
private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.pg_ivView) != null }

// page rows whose image has arrived / whose image failed (retry offered)
fun shownPages(list: RecyclerView) = rows(list).filter { it.findViewById<View>(R.id.pg_ivView).visibility == View.GONE && it.findViewById<View>(R.id.bt_retry).visibility == View.GONE }
/**
 * A row whose pg_ivView still shows and whose retry is gone is in neither list, so shownPages and
 * failedPages can both be empty at once.
 */
fun failedPages(list: RecyclerView) = rows(list).filter { it.findViewById<View>(R.id.bt_retry).visibility == View.VISIBLE }

// one frame drawn, as the device draws them (the sticky chapter header is drawn over the list)
fun frame(list: RecyclerView) = list.draw(Canvas(Bitmap.createBitmap(list.width.coerceAtLeast(1), list.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

// pixels the list scrolls while the main loop runs for the given time
fun scrolledDuring(list: RecyclerView, ms: Long, start: () -> Unit): Int {
    var dy = 0
    val listener = object : RecyclerView.OnScrollListener() {
        // Every vertical step is summed, so upward steps subtract and the sign of the total gives
        // the direction: a tap at 0.9 is expected to give more than zero, a tap at 0.1 less.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, d: Int) { dy += d }
    }
    list.addOnScrollListener(listener)
    // start runs only after the listener is added, so the first steps of the scroll it sets off
    // are counted.
    start()
    // Advances the paused main looper by ms of its clock; scrolling posted in that span runs, so
    // the total is what the list moved in that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    // Removed so that later scrolling does not keep adding to a counter nobody reads.
    list.removeOnScrollListener(listener)
    return dy
}

// milliseconds of the main loop's clock the list takes to scroll its next 100 pixels (then it is stopped)
fun msFor100px(list: RecyclerView, start: () -> Unit): Long {
    var dy = 0
    var from = 0L
    var took = -1L
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, d: Int) {
            // Upward steps and every step after the measurement are ignored, so took holds the
            // time of the first 100 pixels downward only.
            if (d <= 0 || took >= 0) return
            // The clock starts at the first downward step, not at start(), so a delay before
            // scrolling begins is left out.
            if (dy == 0) from = SystemClock.uptimeMillis()
            dy += d
            // Example: steps of 10 px every 10 ms reach 100 px on the tenth step, 90 ms after the
            // first, so took is 90. Stopping the scroll leaves the list still for the next
            // measurement.
            if (dy >= 100) { took = SystemClock.uptimeMillis() - from; recyclerView.stopScroll() }
        }
    }
    list.addOnScrollListener(listener)
    start()
    // took stays -1 until 100 downward pixels have been seen.
    waitUntil { took >= 0 }
    list.removeOnScrollListener(listener)
    return took
}

// a finger tap at a fraction of the screen's height, through the window
fun tap(activity: Activity, yFraction: Float) {
    val root = activity.window.decorView
    val t = SystemClock.uptimeMillis()
    // The y is a fraction of the decor view's height, and the down and up come 50 ms apart at one
    // point, so the pair reads as a tap rather than a drag.
    val y = root.height * yFraction
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, root.width / 2f, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, root.width / 2f, y, 0))
}

class ReadersTest : AppFlowBase() {
    private val comic = "Kiếm Sĩ Bầu Trời"
    /**
     * Three chapters newest first, so chapters[2] is Chapter 1, the oldest, which each vertical
     * test opens.
     */
    private val chapters = (3 downTo 1).map { Chapter("Chapter $it", "truyen-tranh/kiem-si-bau-troi-101-chap-$it.html", comic) }

    // settings are put after the home screen, whose about tab writes its own
    private fun openVertical(settings: () -> Unit = {}): ActivityController<ReadsNewActivity> {
        openHome(R.id.btVn)
        SharedPrefs.getInstance(app).put("AUTO_READ_SCROLL_RV", 0) // the settings singleton outlives a test: auto-scroll only where asked for
        settings()
        // Comes after settings() so the chapter list and comic row are in place just before the
        // reader is built.
        readyDetails(app, chapters)
        return reader(app, ReadsNewActivity::class.java, chapters[2])
    }

    @Test
    fun verticalReaderShowsTheChapterSavesItAndPagesOnIntoTheNext() {
        val reader = openVertical().get()
        val list = reader.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { shownPages(list).isNotEmpty() }
        waitUntil { frame(list); chapterBeingRead(app, comic) == "Chapter 1" }
        // read on down to the next chapter's header
        waitUntil {
            // A chapter's header item carries its title in urlImage, so this finds where Chapter 2
            // starts; until it is paged in, the list is pushed to its end so more is appended.
            // Otherwise next + 2 passes the header and the slot after it.
            val next = reader.adapter.snapshot().items.indexOfFirst { it.urlImage == "Chapter 2" }
            if (next < 0) list.scrollToPosition(reader.adapter.itemCount - 1)
            else (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(next + 2, 0)
            // A frame is drawn each round before the saved chapter is read, as in the wait above.
            frame(list)
            chapterBeingRead(app, comic) == "Chapter 2" && shownPages(list).isNotEmpty()
        }
    }

    @Test
    fun serverButtonsSwitchWhereThePagesComeFrom() {
        // every address the app's HTTP connections are opened for
        val asked = Collections.synchronizedList(mutableListOf<String>())
        // The default selector is kept for the finally block; the replacement records each URI
        // asked for and still connects directly, so loading itself is unchanged.
        val direct = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> { asked.add(uri.toString()); return listOf(Proxy.NO_PROXY) }
            override fun connectFailed(uri: URI?, sa: SocketAddress?, e: IOException?) {}
        })
        try {
            val reader = openVertical().get()
            val list = reader.findViewById<RecyclerView>(R.id.recycler_view)
            waitUntil { shownPages(list).isNotEmpty() }
            // the stand-in's pages have no server-4 copy: only the servers with an address are offered
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.server1, R.id.server2, R.id.server3, R.id.server4).map { reader.findViewById<View>(it).visibility })
            // Only the .png items are pages; each holds its own address for each server, which the
            // waits below look for among the recorded URIs.
            val pages = reader.adapter.snapshot().items.filter { it.urlImage.endsWith(".png") }
            // server 3: the site's data-cdn copy, which loads
            reader.findViewById<View>(R.id.server3).performClick()
            // The switch is proven twice: a server-3 address was asked for, and the pages show
            // with none failed.
            waitUntil { pages.any { asked.contains(it.urlImageServer3) } && shownPages(list).isNotEmpty() && failedPages(list).isEmpty() }
            // server 2: the image proxy, out of reach here, so the pages offer a retry
            reader.findViewById<View>(R.id.server2).performClick()
            // Here the reverse: a server-2 address was asked for, and every shown page has turned
            // into a retry.
            waitUntil { pages.any { asked.contains(it.urlImageServer2) } && failedPages(list).isNotEmpty() && shownPages(list).isEmpty() }
            reader.findViewById<View>(R.id.server1).performClick()
            // Back on server 1 the pages load again, and the assertion below checks only its
            // button is selected.
            waitUntil { shownPages(list).isNotEmpty() && failedPages(list).isEmpty() }
            assertEquals(listOf(true, false, false, false), listOf(R.id.server1, R.id.server2, R.id.server3, R.id.server4).map { reader.findViewById<View>(it).isSelected })
        } finally {
            ProxySelector.setDefault(direct)
        }
    }

    @Test
    fun autoScrollRunsAtTheSpeedItsBarSets() {
        val reader = openVertical { SharedPrefs.getInstance(app).put("AUTO_READ_SCROLL_RV", 1) }.get()
        val list = reader.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { shownPages(list).isNotEmpty() }
        val bar = reader.findViewById<SeekBar>(R.id.seekValue)
        val fab = reader.findViewById<View>(R.id.fab_start)
        // auto-scroll has already run down the chapters as they loaded: from the top again; the bar sets milliseconds per pixel
        list.scrollToPosition(0)
        // Lets the jump to the top be processed on the looper before the first measurement starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // With the bar in milliseconds per pixel, progress 10 should take about 1000 ms for 100 px
        // and progress 1 about 100 ms; the asserted ranges leave room around those values.
        val slow = msFor100px(list) { bar.progress = 10; fab.performClick() }
        val fast = msFor100px(list) { bar.progress = 1; fab.performClick() }
        assertTrue("slow $slow fast $fast", slow in 800..1400 && fast in 80..140)
    }

    @Test
    fun theSavedPlaceIsResumedWhenTheSettingIsOn() {
        val first = openVertical { SharedPrefs.getInstance(app).put("SAVE_READ_SCROLL_RV", 1) } // the about tab's switch, on
        val list = first.get().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { shownPages(list).isNotEmpty() }
        waitUntil { frame(list); chapterBeingRead(app, comic) == "Chapter 1" }
        // chapter 1 is: header, ad slot, page 1, page 2
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, 0)
        // The first reader is closed only once position 3, chapter 1's second page, is first on
        // screen, so that is the place there is to keep.
        waitUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 3 }
        // The first reader goes through its whole shutdown before the second one is opened on the
        // same chapter.
        first.pause().stop().destroy()

        val again = reader(app, ReadsNewActivity::class.java, chapters[2]).get()
        waitUntil { again.adapter.itemCount > 1 }
        // Resumed, the list starts with Chapter 1's header and then page 1-2, not page 1-1, so
        // paging begins at the kept page.
        val items = again.adapter.snapshot().items
        assertEquals("Chapter 1", items[0].urlImage)
        assertTrue(items[1].urlImage, items[1].urlImage.endsWith("kiem-si-bau-troi-101/1-2.png"))
    }

    @Test
    fun aChapterWithNoImagesShowsNothingAndStopsLoading() {
        openHome(R.id.btVn)
        val title = "Thư Viện Ánh Trăng" // its chapter 3 has no page images on the stand-in
        val empty = (3 downTo 1).map { Chapter("Chapter $it", "truyen-tranh/thu-vien-anh-trang-102-chap-$it.html", title) }
        readyDetails(app, empty)
        val reader = reader(app, ReadsNewActivity::class.java, empty[0]).get()
        var state: CombinedLoadStates? = null
        // The load states are collected in the reader's own lifecycleScope, so the collection ends
        // with the activity.
        reader.lifecycleScope.launch { reader.adapter.loadStateFlow.collect { state = it } }
        // The first load must have finished and the append side must report the end, meaning the
        // empty chapter is done and nothing more is coming.
        waitUntil { state?.source?.refresh is LoadState.NotLoading && state!!.append.endOfPaginationReached }
        assertEquals(0, reader.adapter.itemCount)
        assertFalse(reader.progressBarShowing())
        assertFalse(reader.isFinishing)
    }

    @Test
    fun firebaseDataModeReadsTheImagesFromListLinkPlayer() {
        openHome(R.id.btVn)
        // host with its trailing vn/ removed gives the site root, from which both the image links
        // and the chapter hrefs are built.
        val site = InfoAppSingleton.getInstance(app).host.removeSuffix("vn/")
        val images = listOf("${site}img/fb1.png", "${site}img/fb2.png")
        // The image list is written under ListLinkPlayer, then comic, then chapter, before the
        // mode is turned on and the reader opens.
        FirebaseDatabase.getInstance().reference.child("ListLinkPlayer").child("Dao Hai Tac").child("Chapter 1").setValue(images)
        InfoAppSingleton.getInstance(app).isFirebaseData = true
        try {
            val fb = (2 downTo 1).map { Chapter("Chapter $it", "${site}vn/truyen-tranh/dao-hai-tac/chapter-$it", "Dao Hai Tac") }
            readyDetails(app, fb)
            val reader = reader(app, ReadsNewActivity::class.java, fb[1]).get()
            val list = reader.findViewById<RecyclerView>(R.id.recycler_view)
            waitUntil { shownPages(list).size == 2 }
            // The first three items are Chapter 1's header and then the two Firebase images, in
            // the order they were written.
            assertEquals(listOf("Chapter 1") + images, reader.adapter.snapshot().items.take(3).map { it.urlImage })
        } finally {
            // Turned off in finally because the singleton outlives the test and would send later
            // tests to Firebase.
            InfoAppSingleton.getInstance(app).isFirebaseData = false
        }
    }

    @Test
    fun horizontalReaderPagesThroughTheChapterIntoTheNext() {
        openHome(R.id.btVn)
        readyDetails(app, chapters)
        val reader = reader(app, ReadNewHorizontalActivity::class.java, chapters[2]).get()
        val list = reader.findViewById<RecyclerView>(R.id.recycler_view)
        val title = reader.findViewById<TextView>(R.id.titleChapter)
        waitUntil { shownPages(list).isNotEmpty() }
        assertTrue(title.text.startsWith("Chapter"))
        // headers and ad slots are left out: only pages, one a screen
        assertTrue(reader.adapter.snapshot().items.all { it.urlImage.endsWith(".png") })
        waitUntil {
            // Each round jumps to the last item, which pulls in the next chapter; the wait ends
            // once a page of chapter 2 (2-1.png) is in the adapter and shown.
            list.scrollToPosition(reader.adapter.itemCount - 1)
            reader.adapter.snapshot().items.any { it.urlImage.endsWith("/2-1.png") } && shownPages(list).isNotEmpty()
        }
        waitUntil { chapterBeingRead(app, comic) != "-1" }
    }
}
