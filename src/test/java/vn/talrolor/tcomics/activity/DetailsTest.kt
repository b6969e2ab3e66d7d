/*
 * Shared helpers and tests for the Vietnamese and Indonesian details screens. The helpers read
 * chapter titles from the details adapter, wait for them, tap rows, capture the chapter handed to
 * the next screen, and run Room work on the IO dispatcher. DetailsFlowBase empties the library,
 * the downloaded chapters and the saved preferences before every test, because they outlive a
 * test. The tests cover opening from the grid, a notification and offline, search, follow with its
 * sync work, the adult prompt, continue reading, the reader picked by a setting, and the Firebase
 * flags that change where chapters come from.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.adapter.DetailsAdapter
import vn.talrolor.tcomics.customview.CustomDialogUserReadedChapter
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity
import vn.talrolor.tcomics.server.networkUp
import vn.talrolor.tcomics.viewmodel.ActivityDetailsViewModel

// The chapter titles the details list shows.
fun chapters(details: Activity): List<String> =
    (details.findViewById<RecyclerView>(R.id.recycler_view_details).adapter as DetailsAdapter).currentList.map { it.title }

/**
 * Waits for the first chapters and returns the same screen, so calls can be chained.
 */
fun <T : Activity> loaded(details: T): T = details.also { waitUntil { chapters(it).isNotEmpty() } }

/**
 * Clicks the row bound at that child position, so that row must already be on screen.
 */
fun tapChapter(details: Activity, position: Int) =
    details.findViewById<RecyclerView>(R.id.recycler_view_details).getChildAt(position).performClick()

// The screen the given one asked for, and the chapter it was handed.
fun started(from: Activity, type: Class<*>): Chapter {
    var intent: Intent? = null
    // Intents without a component are skipped, such as a permission request the screen made.
    waitUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.also { intent = it } != null }
    assertEquals(type.name, intent!!.component!!.className)
    // The chapter must travel under the javaClass extra; if it is missing, the test fails here.
    return intent!!.getParcelableExtra("javaClass", Chapter::class.java)!!
}

// A grid item of the home screen, tapped: its details screen.
fun <T : Activity> openFromGrid(main: MainActivity, title: String, type: Class<T>): T {
    val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
    // Looked up afresh on every call, because rows are rebound while the grid fills.
    fun item() = (0 until grid.childCount).map { grid.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.title)?.text == title }
    waitUntil { item() != null }
    item()!!.performClick()
    return next(main, type)
}

fun waitFinishing(activity: Activity) = waitUntil { activity.isFinishing }

/**
 * runBlocking on the IO dispatcher keeps Room work off the main thread while the test waits for
 * its result.
 */
fun <T> db(app: Application, block: AppDb.() -> T): T = runBlocking(Dispatchers.IO) { AppDb.getInstance(app).block() }

abstract class DetailsFlowBase : AppFlowBase() {
    // the library and the saved choices (language, reader) live on between the tests of this process
    @Before
    fun freshInstall() {
        // Both tables are emptied so that reads, follows and downloads saved by an earlier test
        // cannot change this one.
        db(app) { itemsAnimeDao.deleteAllAnime(); chapterUpdateAnimeDao.deleteAllChapter() }
        SharedPrefs.getInstance(app).clear()
    }
}

class DetailsTest : DetailsFlowBase() {
    /**
     * Its title is the one the Vietnamese home grid shows.
     */
    private val sky = ItemAnime("Kiếm Sĩ Bầu Trời", img = "img/cover.png", href = "truyen-tranh/kiem-si-bau-troi-101")

    // as a grid item opens it (the grid itself is checked once, in the first test)
    private fun openSky() = loaded(details(openHome(R.id.btVn), sky))

    private fun details(main: MainActivity, item: ItemAnime): DetailsActivity {
        // Uses the screen's own navigation instead of a tap, so any ItemAnime can be opened,
        // including one not in the grid.
        main.goDetailsActivity(item)
        return next(main, DetailsActivity::class.java)
    }

    // as the follow-sync notification opens the app
    private fun fromNotification(item: ItemAnime): DetailsActivity {
        networkUp(app)
        // The language is set directly because this path skips the language screen.
        CurrentAppLanguage.getInstance(app).currentLanguage = 1
        // The extras match the follow-sync notification: the comic under javaClass, with
        // isNotifyChapter set.
        val intent = Intent(app, SplashActivity::class.java).putExtra("javaClass", item).putExtra("isNotifyChapter", true)
        return loaded(next(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get(), DetailsActivity::class.java))
    }

    /**
     * Writes a flag under AppStatusV1 in the Firebase database.
     */
    private fun appStatus(key: String, value: Any) =
        FirebaseDatabase.getInstance().reference.child("AppStatusV1").child(key).setValue(value)

    @Test
    fun gridItemShowsHeaderDescriptionAndChapters() {
        val details = loaded(openFromGrid(openHome(R.id.btVn), sky.title, DetailsActivity::class.java))
        // The newest chapter comes first.
        assertEquals(listOf("Chapter 3", "Chapter 2", "Chapter 1"), chapters(details))
        assertEquals(sky.title, details.findViewById<TextView>(R.id.title).text.toString())
        // The status view shows the description, checked by its opening words.
        assertTrue(details.findViewById<TextView>(R.id.status).text.startsWith("Một cậu bé chăn mây"))
        assertEquals("Đang tiến hành", details.findViewById<TextView>(R.id.status_textview).text.toString())
    }

    @Test
    fun aComicWithoutChaptersIsStillSavedAsRead() {
        val empty = ItemAnime("Truyện Chưa Có Chương", href = "truyen-tranh/chua-co-chuong-1", lastChapter = "Chapter 0")
        // Calls the view model's update directly with a ReadNewsModel built from the item alone.
        ViewModelProvider(openSky())[ActivityDetailsViewModel::class.java].update(ReadNewsModel(itemAnime = empty))
        // The row is read back by href until Room shows it marked read.
        waitUntil { db(app) { itemsAnimeDao.getItemAnime(empty.href) }?.isRead == true }
    }

    @Test
    fun searchFieldFiltersTheChaptersAndClearRestoresThem() {
        val details = openSky()
        details.findViewById<EditText>(R.id.edSearch).setText("2")
        waitUntil { chapters(details) == listOf("Chapter 2") }
        details.findViewById<View>(R.id.iv_clear_search).performClick()
        waitUntil { chapters(details).size == 3 }
    }

    @Test
    fun followIsStoredWithTheSyncWorkAndUnfollowUndoesIt() {
        val details = openSky()
        // Checked against the followed list in Room, by href.
        val followed = { db(app) { itemsAnimeDao.getAllAnimeFollow() }.any { it.href == sky.href } }
        details.findViewById<View>(R.id.ivFollow).performClick()
        waitUntil { followed() }
        // Following must leave exactly one enqueued unique work under this name; single fails on
        // none or on several.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SynDataFollowPrioriDatavn.app.tcomics").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // A second tap unfollows, and the row must drop out of the followed list.
        details.findViewById<View>(R.id.ivFollow).performClick()
        waitUntil { !followed() }
    }

    @Test
    fun adultComicAsksFirstAndNoClosesTheScreen() {
        // The type names Ecchi, for which the adult prompt is expected.
        val details = details(openHome(R.id.btVn), sky.copy(type = "Action, Ecchi"))
        waitUntil { latestMessage() == app.getString(R.string.type_18) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Declining must close the details screen.
        waitFinishing(details)
    }

    @Test
    fun continueReadingDialogOpensTheSavedChapter() {
        val chef = ItemAnime("Đầu Bếp Rồng Lửa", img = "img/cover.png", href = "truyen-tranh/dau-bep-rong-lua-103")
        // The saved reading position makes the screen offer to continue from it.
        db(app) { itemsAnimeDao.insertIteams(chef.copy(chapterUserReading = "Chapter 2")) }
        val details = details(openHome(R.id.btVn), chef)
        waitUntil { ShadowDialog.getLatestDialog() is CustomDialogUserReadedChapter }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog offers the chapter after the saved one as next.
        assertEquals("Chapter 3", dialog.findViewById<TextView>(R.id.next_chapter).text.toString())
        // Choosing the current chapter must hand Chapter 2 to the vertical reader.
        dialog.findViewById<View>(R.id.current_chapter).performClick()
        assertEquals("Chapter 2", started(details, ReadsNewActivity::class.java).title)
    }

    @Test
    fun chapterTapMarksTheComicReadAndOpensTheReaderTheSettingsChoose() {
        val details = openSky()
        // Row 1 is the second newest chapter, Chapter 2.
        tapChapter(details, 1)
        assertEquals("Chapter 2", started(details, ReadsNewActivity::class.java).title)
        // The tap also marks the comic read in Room.
        waitUntil { db(app) { itemsAnimeDao.gItemAnimeRead() }.any { it.href == sky.href } }
        // With ORIENTATION_READ set to 1, the next tap must open the horizontal reader.
        SharedPrefs.getInstance(app).put("ORIENTATION_READ", 1)
        tapChapter(details, 0)
        assertEquals("Chapter 3", started(details, ReadNewHorizontalActivity::class.java).title)
    }

    @Test
    fun novelChapterOpensTheTextReader() {
        // isNovel sends the chapter tap to the text reader.
        val novel = ItemAnime("Tiên Lộ Mây Trắng", img = "img/cover.png", href = "tien-lo-may-trang.501/", isNovel = true)
        val details = loaded(details(openHome(R.id.btVn), novel))
        tapChapter(details, 0)
        started(details, ReadsTextActivity::class.java)
    }

    @Test
    fun notificationOpensTheDetailsAndBackGoesToTheHome() {
        val details = fromNotification(ItemAnime("Thư Viện Ánh Trăng", img = "img/cover.png", href = "truyen-tranh/thu-vien-anh-trang-102"))
        assertEquals(3, chapters(details).size)
        // Back from a screen opened by a notification must start home; the first intent it starts
        // has to name MainActivity.
        details.onBackPressedDispatcher.onBackPressed()
        var intent: Intent? = null
        waitUntil { shadowOf(details).nextStartedActivity?.also { intent = it } != null }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
    }

    @Test
    fun firebaseDataModeListsTheChaptersOfListChapterAnime() {
        // With this flag on, the chapters come from ListChapterAnime, which gives two for this
        // comic.
        appStatus("isGetFirebaseData10", true)
        val details = fromNotification(ItemAnime("Dao Hai Tac", img = "img/cover.png", href = "truyen-tranh/dao-hai-tac"))
        assertEquals(listOf("Chapter 2", "Chapter 1"), chapters(details))
    }

    @Test
    fun offlineListsTheDownloadedChaptersFromRoom() {
        val cat = ItemAnime("Học Viện Mèo Phép Thuật", img = "img/cover.png", href = "truyen-tranh/hoc-vien-meo-phep-thuat-104")
        // The only local copy is a downloaded Chapter 1.
        db(app) { chapterUpdateAnimeDao.insertItem(Chapter("Chapter 1", "truyen-tranh/hoc-vien-meo-phep-thuat-104-chap-1.html", cat.title, isDownload = true)) }
        val main = openHome(R.id.btVn)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities make the active network look offline, after home has loaded.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // Only the downloaded chapter is listed.
        assertEquals(listOf("Chapter 1"), chapters(loaded(details(main, cat))))
    }

    @Test
    fun reviewModeShowsOnlyTheOldestChapter() {
        // With isReleaseV10 false, only the oldest chapter is expected.
        appStatus("isReleaseV10", false)
        assertEquals(listOf("Chapter 1"), chapters(openSky()))
    }

    @Test
    fun comicTheSiteDoesNotHaveGivesTheNoChapterAlert() {
        // An href the site has no page for.
        val details = details(openHome(R.id.btVn), ItemAnime("Không Có", img = "img/cover.png", href = "truyen-tranh/khong-co-999"))
        waitUntil { latestMessage() == app.getString(R.string.no_chapter) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button must close the screen.
        waitFinishing(details)
    }
}

// In a process of its own: the app keeps its language in a singleton.
class DetailsIndonesianTest : DetailsFlowBase() {
    @Test
    fun gridItemListsTheChaptersAndATapOpensTheLargeImageReader() {
        // Picking Indonesian leads to its own grid, where a tap on the first chapter opens the
        // large image reader.
        val details = loaded(openFromGrid(openHome(R.id.bt_Ind), "Pendekar Gunung Merapi", DetailsActivity::class.java))
        assertEquals(3, chapters(details).size)
        tapChapter(details, 0)
        started(details, ReadLargeImageActivity::class.java)
    }
}
