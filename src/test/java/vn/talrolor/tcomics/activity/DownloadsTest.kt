/*
 * Drives the chapter-download flow under Robolectric: open a comic's details from the home grid,
 * start DownloadService through the app's own buttons, wait until the stored comic reports
 * statusDownload 1, then read the stored pages with the network down. DownloadFlowBase holds the
 * shared steps, and every test in this file goes through openDetails first. startedService must
 * come right after the click that starts a download; the caller owns the controller it returns and
 * destroys it. Network capabilities and SDK_INT set by a test stay changed for the rest of the
 * process, so the order and split of these classes matter.
 */
package vn.talrolor.tcomics.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import android.os.storage.StorageManager
import java.io.File
import java.util.UUID
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.novel.pulltonextlayout.NovelActivity
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity
import vn.talrolor.tcomics.server.io
import vn.talrolor.tcomics.service.DownloadService
import vn.talrolor.tcomics.stubs.SitesServer

// Robolectric has no storage volumes: the free-space check before a download sees a roomy internal store.
@Implements(StorageManager::class)
class RoomyStorage : ShadowStorageManager() {
    /**
     * Every path maps to the default internal volume, so the free-space query that follows always
     * lands on getAllocatableBytes below.
     */
    @Implementation
    fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT

    /**
     * 1L shl 40 is 1,099,511,627,776 bytes (1 TiB), far more than any chapter needs, so the space
     * check before a download passes.
     */
    @Implementation
    fun getAllocatableBytes(uuid: UUID): Long = 1L shl 40
}

/**
 * The test classes below extend this base, so they all run with RoomyStorage in place of the
 * platform storage manager.
 */
@Config(shadows = [RoomyStorage::class])
abstract class DownloadFlowBase : AppFlowBase() {
    // home -> the first comic of the grid (of the novel home with novel) -> its details with the chapter list shown
    protected fun openDetails(language: Int = R.id.btVn, novel: Boolean = false): Pair<MainActivity, DetailsActivity> {
        // openHome comes from AppFlowBase and starts on the home screen for the given language
        // button.
        val main = openHome(language)
        // With novel, the novel button on the home screen leads to NovelActivity, which has its
        // own grid id; otherwise the grid is the main screen's.
        if (novel) main.findViewById<View>(R.id.imNovel).performClick()
        val home = if (novel) next(main, NovelActivity::class.java) else main
        val grid = home.findViewById<RecyclerView>(if (novel) R.id.recycler_view_novel else R.id.recycler_view)
        // getChildAt(0) returns null on an empty grid, so the click below needs at least one bound
        // row first.
        waitUntil { grid.isShown && grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        val details = next(home, DetailsActivity::class.java)
        // The chapter list fills asynchronously, and callers pick chapters by row position, so at
        // least one row must be bound before returning.
        waitUntil { chapters(details).childCount > 0 }
        // The permission is granted once the details are shown, so each test that downloads starts
        // with it; DownloadBelowAndroid13Test denies it again afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // MainActivity is returned as well, because the downloaded tab that some tests check lives
        // on the home screen.
        return main to details
    }

    protected fun chapters(details: DetailsActivity) = details.findViewById<RecyclerView>(R.id.recycler_view_details)

    // what the system does with the intent the app gave to startForegroundService
    protected fun startedService(): ServiceController<DownloadService> {
        // nextStartedService takes the intent off Robolectric's queue, so the first non-null value
        // is kept here; a second read would see the next start, or null.
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedService?.also { intent = it } != null }
        // Fails at once if the first thing the app started was not DownloadService.
        assertEquals(DownloadService::class.java.name, intent!!.component!!.className)
        // the intent reaches the service as a copy, through a parcel
        val parcel = Parcel.obtain()
        // Writing the intent to a parcel and reading it back gives a separate Intent whose extras
        // must survive parcelling, as they would between processes.
        intent!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Without the app's class loader, the app's Parcelable extras could not be read back from
        // the copy.
        val delivered = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader) }
        // The parcel goes back to the pool once the new intent has been built from it.
        parcel.recycle()
        // create() runs onCreate, and startCommand(0, 1) runs onStartCommand with flags 0 and
        // start id 1, as for a first start with the copied intent.
        return Robolectric.buildService(DownloadService::class.java, delivered).create().startCommand(0, 1)
    }

    /**
     * Reads the stored comic row by its href and is null until the row exists; the tests take
     * statusDownload 1 as finished and -1 as stopped.
     */
    protected fun stored(href: String): ItemAnime? = io { AppDb.getInstance(app).itemsAnimeDao.getItemAnime(href) }

    protected fun networkDown() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A NetworkCapabilities with no transports or capabilities, set on the active network, is
        // what makes capability-based connectivity checks read offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    // the first chapter of the list through its own download button, to the end of the download
    protected fun downloadFirstChapter(details: DetailsActivity) {
        // imDownload is the per-row download button, unlike the download_all button that opens the
        // range sheet.
        chapters(details).getChildAt(0).findViewById<View>(R.id.imDownload).performClick()
        val service = startedService()
        // Waits on the database row rather than the screen, so the check does not depend on which
        // activity is in front.
        waitUntil { stored(details.readNewsModel.itemAnime!!.href)?.statusDownload == 1 }
        // The controller is destroyed here so the service does not stay alive into the offline
        // steps that follow.
        service.destroy()
    }

    // the same details opened again with the network down: they list the downloaded chapters alone
    protected fun offlineDetails(details: DetailsActivity, downloaded: Int): DetailsActivity {
        networkDown()
        // A fresh DetailsActivity is built from the first one's intent, so it gets the same comic
        // extras; setup() takes it through create, start and resume.
        val offline = Robolectric.buildActivity(DetailsActivity::class.java, details.intent).setup().get()
        // Equality rather than at least: offline, the list must hold exactly the downloaded
        // chapters.
        waitUntil { chapters(offline).childCount == downloaded }
        return offline
    }

}

// After a test that took the network down, a later test of the same process finds no home grid: the tests that go offline run last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DownloadsTest : DownloadFlowBase() {
    @Test
    fun twoChaptersDownloadedFromToThenReadOffline() {
        val (_, details) = openDetails()
        // download_all opens a bottom sheet; ShadowDialog.getLatestDialog returns the newest
        // dialog, so each lookup has to come right after the click that opens it.
        details.findViewById<View>(R.id.download_all).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_download_from).performClick()
        // The range dialog opened from the sheet is now the latest dialog, while sheet still
        // points at the bottom sheet.
        val range = ShadowDialog.getLatestDialog()
        // a number too long for the range is refused with the error text
        range.findViewById<EditText>(R.id.ed_start_position_download).setText("99999999999")
        range.findViewById<EditText>(R.id.ed_end_position_download).setText("2")
        range.findViewById<View>(R.id.bt_accept).performClick()
        // The refused input leaves the range dialog open with its error text, so the same fields
        // are filled again below.
        assertEquals(app.getString(R.string.error_input_chapter_download),
            range.findViewById<TextView>(R.id.tv_error_download_chapter_from).text.toString())
        range.findViewById<EditText>(R.id.ed_start_position_download).setText("1")
        range.findViewById<EditText>(R.id.ed_end_position_download).setText("2")
        range.findViewById<View>(R.id.bt_accept).performClick()
        // Once the range 1 to 2 is accepted, the sheet's download_selected starts the download of
        // those chapters.
        sheet.findViewById<View>(R.id.tv_download_selected).performClick()

        val service = startedService()
        // The service went to the foreground with a notification carrying exactly one action;
        // single() fails if there are none or several.
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Stop", notification.actions.single().title.toString())
        val comic = details.readNewsModel.itemAnime!!
        // The timeout is raised to 30000 ms because the pages of two chapters are fetched before
        // the row reads 1.
        waitUntil(30000) { stored(comic.href)?.statusDownload == 1 }
        waitUntil { latestMessage() == app.getString(R.string.download_done) }
        val listed = details.adapter.currentList
        val two = listed.filter { it.isDownload }
        // The list runs newest first, so the range 1 to 2 marks exactly the rows titled "Chapter
        // 2" and "Chapter 1", in that order.
        assertEquals(listOf("Chapter 2", "Chapter 1"), two.map { it.title })
        two.forEach { chapter ->
            val rows = io { AppDb.getInstance(app).imageUrlAnimeDao.getImageUrlChapter(chapter.href) }
            // The folder is named from the comic and chapter titles through Utils.getDirStoreFrom,
            // inside the app's private storage.
            val dir = app.getDir(Utils.getDirStoreFrom(chapter.titleAnime, chapter.title), Context.MODE_PRIVATE)
            // Both sides are sorted so that the order does not matter: each stored urlImage is the
            // path of exactly one file in the chapter's folder, and no file is left over.
            assertEquals(dir.listFiles()!!.map { it.path }.sorted(), rows.map { it.urlImage }.sorted())
        }
        service.destroy()

        // The range downloaded two chapters, so the offline list must show exactly 2 rows.
        val offline = offlineDetails(details, 2)
        chapters(offline).getChildAt(0).performClick()
        // With the default orientation setting, a chapter row opens the vertical reader,
        // ReadsNewActivity.
        val reader = next(offline, ReadsNewActivity::class.java)
        // Counts pages that are marked as local and whose file exists, so a page marked local with
        // its file missing does not count.
        waitUntil { reader.adapter.snapshot().items.count { it.isCacheLocal && File(it.urlImage).exists() } == 2 }

        // ORIENTATION_READ set to 1 makes the next chapter open in ReadNewHorizontalActivity
        // instead of the vertical reader.
        SharedPrefs.getInstance(app).put("ORIENTATION_READ", 1)
        chapters(offline).getChildAt(1).performClick()
        val horizontal = next(offline, ReadNewHorizontalActivity::class.java)
        // chapter 2's three pages, then the pages of the chapter after it in the offline list
        waitUntil { horizontal.adapter.snapshot().items.take(3).count { it.isCacheLocal && File(it.urlImage).exists() } == 3 }
        // the stored page shows from its file
        waitUntil { shownPages(horizontal.findViewById(R.id.recycler_view)).isNotEmpty() }
    }

    @Test
    fun aRunningDownloadStopsFromTheDownloadedTabAndFromTheNotification() {
        // a site of its own, stopped once the details are shown: the download then runs without an end
        val sites = SitesServer.start(0)
        // pointHostsAt comes from AppFlowBase and points the app's requests at this test's own
        // SitesServer.
        pointHostsAt(sites)
        val (main, details) = openDetails()
        sites.stop()
        details.findViewById<View>(R.id.download_all).performClick()
        // tv_download_all queues every chapter of the comic, with no range dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_download_all).performClick()
        val service = startedService()
        // The Stop action's PendingIntent is kept before anything stops the service, to be fired
        // after the tab's stop has run.
        val stop = shadowOf(service.get()).lastForegroundNotification.actions.single().actionIntent
        val href = details.readNewsModel.itemAnime!!.href

        val tab = main.findViewById<RecyclerView>(R.id.recycler_view_anime_download)
        // The stop button of the first downloaded row is waited for until it is visible; before
        // that the row may not be bound yet.
        waitUntil { tab.getChildAt(0)?.findViewById<View>(R.id.stop)?.visibility == View.VISIBLE }
        tab.getChildAt(0).findViewById<View>(R.id.stop).performClick()
        waitUntil { stored(href)?.statusDownload == -1 }
        // The tab's stop button ends in stopService for DownloadService, which Robolectric records
        // as the next stopped service.
        assertEquals(DownloadService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // Sending the notification's PendingIntent fires the Stop action as a tap on it would, and
        // that too ends in a stopService.
        stop.send()
        waitUntil { shadowOf(app).nextStoppedService != null }
        service.destroy()
        // After the second stop and the destroy, the stored row still reads -1.
        assertEquals(-1, stored(href)?.statusDownload)
    }

    @Test
    fun aServiceStartedWithoutChaptersStops() {
        // A bare intent with no chapter extras, built straight into the service without going
        // through the app.
        val service = Robolectric.buildService(DownloadService::class.java, Intent(app, DownloadService::class.java)).create().startCommand(0, 1)
        // isStoppedBySelf is true only if the service called stopSelf during onCreate or
        // onStartCommand.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }

    @Test
    fun theDownloadedTabOpensAndDeletesADownloadedComic() {
        val (main, details) = openDetails()
        // The chapter is read before the download, because its comic and chapter titles name the
        // folder that is checked below.
        val chapter = details.adapter.currentList[0]
        downloadFirstChapter(details)
        val comic = details.readNewsModel.itemAnime!!
        val dir = app.getDir(Utils.getDirStoreFrom(chapter.titleAnime, chapter.title), Context.MODE_PRIVATE)
        // A non-empty folder shows that the download wrote at least one page file.
        assertTrue(dir.list()!!.isNotEmpty())

        val tab = main.findViewById<RecyclerView>(R.id.recycler_view_anime_download)
        // Exactly one row, because only one comic has been downloaded in this process.
        waitUntil { tab.childCount == 1 }
        val row = tab.getChildAt(0)
        assertEquals(comic.title, row.findViewById<TextView>(R.id.title).text.toString())
        // The string resource name donwloaded is used as it stands.
        assertEquals(app.getString(R.string.donwloaded), row.findViewById<TextView>(R.id.status_download).text.toString())
        row.performClick()
        // The row click opens details for the same comic, matched by href.
        assertEquals(comic.href, next(main, DetailsActivity::class.java).readNewsModel.itemAnime!!.href)

        row.findViewById<View>(R.id.delete).performClick()
        // The tab's empty-state text shows once its last row is deleted.
        waitUntil { main.findViewById<View>(R.id.tvStatusAnimeRead).visibility == View.VISIBLE }
        // Deleting the comic removes its chapter folder as a whole, not just its files.
        assertFalse(dir.exists())
        assertEquals(0, io { AppDb.getInstance(app).imageUrlAnimeDao.getImageUrlChapter(chapter.href) }.size)
        // The chapter rows are looked up by the comic title, while the image rows are looked up by
        // the chapter href.
        assertEquals(0, io { AppDb.getInstance(app).chapterUpdateAnimeDao.getChapter(comic.title) }.size)
    }
}

class DownloadRefusedOfflineTest : DownloadFlowBase() {
    @Test
    fun withoutNetworkADownloadIsRefused() {
        val (_, details) = openDetails()
        // The network is taken down only after the details have loaded, so the chapter rows are
        // already there to click.
        networkDown()
        chapters(details).getChildAt(0).findViewById<View>(R.id.imDownload).performClick()
        // The refusal shows as the no_internet message, read through latestMessage from
        // AppFlowBase.
        waitUntil { latestMessage() == app.getString(R.string.no_internet) }
        // Nothing was started, so the service queue is empty.
        assertNull(shadowOf(app).nextStartedService)
    }
}

// Before Android 13 notifications need no permission: with the app's notifications turned off the download
// still starts (a process of its own, as the download leaves its chapter stored).
class DownloadBelowAndroid13Test : DownloadFlowBase() {
    @Test
    fun belowAndroid13AChapterDownloadsWithoutTheNotificationPermission() {
        val (_, details) = openDetails()
        // Both the permission and the app's notifications are turned off, so neither one can be
        // what lets the download go ahead.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // SDK_INT is set to S_V2 (API 32) through reflection, so runtime version checks in the app
        // take the path before Android 13.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            downloadFirstChapter(details)
        } finally {
            // Restored in finally to VANILLA_ICE_CREAM (API 35), so that a failed download does
            // not leave the field changed for other tests in the process.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
        }
    }
}

// Each reader of a downloaded chapter offline in a class of its own: one language per process, the network down last.
class DownloadedNovelReadsOfflineTest : DownloadFlowBase() {
    @Test
    fun aNovelChapterDownloadsItsTextWhichReadsOffline() {
        val (_, details) = openDetails(novel = true)
        val chapter = details.adapter.currentList[0]
        downloadFirstChapter(details)
        // A novel chapter stores a single row whose content holds the chapter text as HTML;
        // single() fails on zero rows or more than one.
        val stored = io { AppDb.getInstance(app).imageUrlAnimeDao.getImageUrlChapter(chapter.href) }.single().content
        // FROM_HTML_MODE_LEGACY turns the markup into plain text, and trim drops surrounding
        // whitespace, so it can be compared with the reader's TextView.
        val text = HtmlCompat.fromHtml(stored, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        assertTrue(text.isNotEmpty())

        // Here the network goes down on the same details screen instead of a rebuilt one, so the
        // list still holds the rows loaded online.
        networkDown()
        chapters(details).getChildAt(0).performClick()
        val reader = next(details, ReadsTextActivity::class.java)
        // The reader's text matches the stored text only if it was read from storage, since the
        // network is down.
        waitUntil { reader.findViewById<TextView>(R.id.content)?.text?.toString()?.trim() == text }
    }
}

class DownloadedLargeImagesReadOfflineTest : DownloadFlowBase() {
    @Test
    fun aDownloadedThaiChapterReadsOfflineInTheLargeImageReader() {
        // bt_th picks Thai on the language screen, and that language's chapters open in
        // ReadLargeImageActivity.
        val (_, details) = openDetails(R.id.bt_th)
        downloadFirstChapter(details)
        // One chapter was downloaded, so the offline list holds exactly 1 row.
        val offline = offlineDetails(details, 1)
        chapters(offline).getChildAt(0).performClick()
        val reader = next(offline, ReadLargeImageActivity::class.java)
        // One local page whose file exists is enough to show the large-image reader is reading
        // from storage.
        waitUntil { reader.adapter.snapshot().items.any { it.isCacheLocal && File(it.urlImage).exists() } }
    }
}
