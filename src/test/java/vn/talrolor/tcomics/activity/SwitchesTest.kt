/*
 * Tests how the AppStatusV1 switches in the Firebase database steer the app from the launcher on.
 * The top-level helpers write a switch, read a value back through the Firebase API, build
 * LanguageActivity once its Vietnamese button has a listener, pick Vietnamese and open
 * DetailsActivity for an ItemAnime. A switch has to be written before launcher is called.
 * freshInstall clears SharedPrefs and resets the InfoAppSingleton flags before each test because
 * both last for the whole process. CrawlerToolTest runs the crawler screen and checks what it
 * writes to Firebase.
 */
package vn.talrolor.tcomics.activity

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.fragment.SearchFragment
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.networkUp

// An AppStatusV1 switch as the remote config holds it (set before the launcher runs).
fun setSwitch(key: String, value: Any) {
    // Each switch is a child of AppStatusV1 keyed by its name; every shown call passes a Boolean.
    FirebaseDatabase.getInstance().reference.child("AppStatusV1").child(key).setValue(value)
}

// What the Firebase stand-in holds at the path, read through its own API.
fun firebaseValue(path: String): Any? {
    val task = FirebaseDatabase.getInstance().reference.child(path).get()
    // get() is asynchronous, so its result is read only after the task completes; a path with
    // nothing under it gives null, which the crawler test waits past.
    waitUntil { task.isComplete }
    return task.result.value
}

// The launcher once it has read AppStatusV1 (the Vietnamese button then has its action).
fun launcher(app: Application): LanguageActivity {
    // networkUp runs before the activity is built, so its setup already sees its effect.
    networkUp(app)
    val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
    // A click listener on the Vietnamese button is the sign that AppStatusV1 has been read; a
    // performClick with no listener would do nothing.
    waitUntil { language.findViewById<Button>(R.id.btVn).hasOnClickListeners() }
    return language
}

fun pickVietnamese(language: LanguageActivity): SplashActivity {
    language.findViewById<Button>(R.id.btVn).performClick()
    return next(language, SplashActivity::class.java)
}

// A Vietnamese comic of the sites stand-in, opened the way the home grid opens it.
fun openDetails(app: Application, title: String = "Kiếm Sĩ Bầu Trời", href: String = "truyen-tranh/kiem-si-bau-troi-101"): DetailsActivity =
    Robolectric.buildActivity(DetailsActivity::class.java,
        Intent(app, DetailsActivity::class.java).putExtra("javaClass", ItemAnime(title = title, href = href))).setup().get()

// Each test starts as a fresh install: the process's singletons keep what the last test read.
class SwitchesTest : AppFlowBase() {
    @Before
    fun freshInstall() {
        SharedPrefs.getInstance(app).clear()
        // Release data on and the other three flags off, so only the switch a test writes changes
        // what the app does.
        InfoAppSingleton.getInstance(app).apply { isUpdateGlobal = false; isAppReplay = false; isReleaseData = true; isFirebaseData = false }
    }

    @Test
    fun withoutTheStatusNodeTheLauncherAndSplashStillLeadHome() {
        // AppStatusV1 is replaced by a plain string, so none of its child switches exist, and the
        // flow must still reach MainActivity.
        FirebaseDatabase.getInstance().reference.child("AppStatusV1").setValue("gone")
        next(pickVietnamese(launcher(app)), MainActivity::class.java)
    }

    @Test
    fun updateSwitchShowsTheUpdateAlertAndClosesTheScreen() {
        setSwitch("isUpdate", true)
        val main = next(pickVietnamese(launcher(app)), MainActivity::class.java)
        assertEquals(app.getString(R.string.update_anime), latestMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The alert's positive button finishes MainActivity.
        waitUntil { main.isFinishing }
        // screens closed by the same alert before their layout is set end without a fault
        listOf(AnimeReadActivity::class.java, NotifyActivity::class.java, ReadsNewActivity::class.java,
            ReadLargeImageActivity::class.java, ReadNewHorizontalActivity::class.java).forEach {
            // Each screen is built with the update flag still set, shows the same alert and
            // finishes on its positive button; it is then torn down before the next is built.
            val screen = Robolectric.buildActivity(it).setup()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { screen.get().isFinishing }
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun appReplaySwitchOpensTheRateAppLinkAndCloses() {
        setSwitch("AppReplay", true)
        // A browser activity with an http VIEW filter is registered so the rate link's intent has
        // an activity to resolve to.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val main = next(pickVietnamese(launcher(app)), MainActivity::class.java)
        waitUntil { latestMessage() == app.getString(R.string.new_app_replace) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var opened: Intent? = null
        // Keeps the first started activity that is not null.
        waitUntil { shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        assertEquals("http://127.0.0.1:8089/app/rate", opened!!.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun reviewModeOffersVietnameseOnlyAndTheFirebaseListWhateverIsSearched() {
        setSwitch("isReleaseV10", false)
        val language = launcher(app)
        // With isReleaseV10 false, only the Vietnamese button stays; the other three languages are
        // gone.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(R.id.btEnglish, R.id.bt_Ind, R.id.bt_th).map { language.findViewById<View>(it).visibility })
        val main = next(pickVietnamese(language), MainActivity::class.java)
        val firebaseTitles = listOf("Dao Hai Tac", "Thanh Guom Diet Quy")
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        // containsAll rather than equality, so the grid may hold rows other than these Firebase
        // titles.
        waitUntil { titlesIn(grid, R.id.title).containsAll(firebaseTitles) }
        assertEquals(View.GONE, main.findViewById<View>(R.id.rvType).visibility)

        val item = shadowOf(main).optionsMenu.findItem(R.id.action_search)
        item.expandActionView()
        waitUntil { main.findFragmentByTag(SearchFragment::class.java.simpleName)?.isResumed == true }
        (item.actionView as SearchView).setQuery("Trăng", true)
        val found = main.findFragmentByTag(SearchFragment::class.java.simpleName)!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view_search)
        // Neither Firebase title contains the query, yet both are expected among the results.
        waitUntil { titlesIn(found, R.id.title).containsAll(firebaseTitles) }
    }

    @Test
    @Config(shadows = [RoomyStorage::class])
    fun reviewModeDetailsListTheOldestChapterOnlyAndRefuseItsDownload() {
        setSwitch("isReleaseV10", false)
        next(pickVietnamese(launcher(app)), MainActivity::class.java)
        val chapters = openDetails(app).findViewById<RecyclerView>(R.id.recycler_view_details)
        waitUntil { titlesIn(chapters, R.id.status).isNotEmpty() }
        // Only Chapter 1, the oldest, is listed.
        assertEquals(listOf("Chapter 1"), titlesIn(chapters, R.id.status))
        // Notification permission is granted so the download is not turned down for that reason;
        // the click must still show download_chapter_error and start no service.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        chapters.getChildAt(0).findViewById<View>(R.id.imDownload).performClick()
        waitUntil { latestMessage() == app.getString(R.string.download_chapter_error) }
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun firebaseDataModeReadsTheChapterListFromFirebase() {
        setSwitch("isGetFirebaseData10", true)
        next(pickVietnamese(launcher(app)), MainActivity::class.java)
        val chapters = openDetails(app, "Dao Hai Tac", "truyen-tranh/dao-hai-tac").findViewById<RecyclerView>(R.id.recycler_view_details)
        // The chapter list comes out as Chapter 2, Chapter 1, newest first.
        waitUntil { titlesIn(chapters, R.id.status) == listOf("Chapter 2", "Chapter 1") }
    }

    @Test
    @Config(qualifiers = "ko-rKR")
    fun aKoreanOnlyLocaleClosesTheApp() {
        // With the ko-rKR locale the splash screen is already finishing once Vietnamese is picked.
        val splash = pickVietnamese(launcher(app))
        assertTrue(splash.isFinishing)
    }
}

// The crawler sets process-wide modes (isOnCrawler, review data), so it has a process of its own.
class CrawlerToolTest : AppFlowBase() {
    @Test
    fun crawlerUploadsTheComicListChaptersAndPageLinks() {
        next(pickVietnamese(launcher(app)), MainActivity::class.java)
        val crawler = Robolectric.buildActivity(ActivityCrawRecycleView::class.java,
            Intent(app, ActivityCrawRecycleView::class.java).putExtra("CURRENT_QUERY", "Kiếm Sĩ")).setup().get()
        val found = crawler.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { found.childCount == 1 }
        // Both Firebase buttons are pressed, then the crawler opens DetailsActivity and that opens
        // ReadsNewActivity; the page links are checked only after the reader is reached.
        crawler.findViewById<Button>(R.id.btAddFirebase).performClick()
        crawler.findViewById<Button>(R.id.btAddAutoFirebase).performClick()
        next(next(crawler, DetailsActivity::class.java), ReadsNewActivity::class.java)

        // The Firebase keys use the formatted title, while the AllAnimeApp entry keeps the plain
        // one.
        val title = "Kiếm Sĩ Bầu Trời".formatTitleAnime()
        waitUntil { firebaseValue("ListLinkPlayer/$title") != null }
        assertEquals("Kiếm Sĩ Bầu Trời", firebaseValue("AllAnimeApp/0/title"))
        assertEquals(3, (firebaseValue("ListChapterAnime/$title/listChapter") as List<*>).size)
        // single() requires that exactly one chapter's link list was written.
        val pages = (firebaseValue("ListLinkPlayer/$title") as Map<*, *>).values.single() as List<*>
        assertTrue(pages.any { it.toString().startsWith("http") })

        // a chapter whose title formats to nothing closes the other readers and leaves the comic's page links as they are
        val href = ((firebaseValue("ListChapterAnime/$title/listChapter") as List<*>)[0] as Map<*, *>)["href"] as String
        // Each reader gets a chapter with an empty title but a real href; each must finish and
        // leave the one written link list equal to the pages read before.
        listOf(ReadLargeImageActivity::class.java, ReadNewHorizontalActivity::class.java).forEach {
            val screen = reader(app, it, Chapter(title = "", href = href, titleAnime = "Kiếm Sĩ Bầu Trời")).get()
            waitUntil { screen.isFinishing }
            assertEquals(pages, (firebaseValue("ListLinkPlayer/$title") as Map<*, *>).values.single())
        }
    }
}
