package vn.talrolor.tcomics.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.AppFlowBase
import vn.talrolor.tcomics.activity.DetailsActivity
import vn.talrolor.tcomics.activity.MainActivity
import vn.talrolor.tcomics.activity.SplashActivity
import vn.talrolor.tcomics.activity.waitUntil
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.FcmModel
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.networkUp

// The follow-sync worker and the push-message service, each notifying a way back into the app (Thai app).
class SyncAndPushTest : AppFlowBase() {
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun thaiAppOnline() {
        CurrentAppLanguage.getInstance(app).currentLanguage = 3
        networkUp(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // WorkManager runs work only in the app's main process; a device names it after the package, Robolectric leaves it unnamed
        app.applicationInfo.processName = app.packageName
    }

    // the notification's tap: SplashActivity, started with the notification's intent, then the screen it leads to
    private fun tap(notification: Notification): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        var started: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private fun runSync() {
        val request = OneTimeWorkRequest.from(SynDataFollowPriori::class.java)
        WorkManager.getInstance(app).enqueue(request).result.get()
        var state: WorkInfo.State? = null
        waitUntil { (WorkManager.getInstance(app).getWorkInfoById(request.id).get()?.state.also { state = it })?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }

    @Test
    fun syncNotifiesNewChaptersOfAFollowedComicOnlyWhenTheAppWasNotJustUsed() {
        val dao = AppDb.getInstance(app).itemsAnimeDao
        val href = "manga/tiger-temple-guardian/"
        runBlocking(Dispatchers.IO) {
            dao.insertIteams(ItemAnime(title = "Tiger Temple Guardian", href = href, isFollow = true, lastChapter = "Chapter 1"))
        }
        // the app was used a moment ago (the splash screen saves that time): the worker holds back
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).nextStartedActivity != null }
        runSync()
        assertEquals("Chapter 1", runBlocking(Dispatchers.IO) { dao.getItemAnime(href) }.lastChapter)
        assertTrue(notifications.isEmpty())

        // long after the last use, chapters 2 and 3 on the site are new
        app.getSharedPreferences(app.getString(R.string.preference_time_onl), Context.MODE_PRIVATE)
            .edit().putLong("KeyNotifyUserOnl", 0L).commit()
        runSync()
        val comic = runBlocking(Dispatchers.IO) { dao.getItemAnime(href) }
        assertEquals("Chapter 3", comic.lastChapter)
        assertTrue(comic.isNewAnimeUpdate && !comic.isReadNewChapter)
        assertEquals(1, Utils.getNumberBadge(app))
        val notification = notifications.single()
        assertEquals("Tiger Temple Guardian", notification.extras.getString(Notification.EXTRA_TITLE))

        val details = tap(notification)
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals(href, details.getParcelableExtra("javaClass", ItemAnime::class.java)!!.href)
        assertTrue(details.getBooleanExtra("isNotifyChapter", false))

        // the notification of a second comic takes the first one's place and opens that comic
        val sword = ItemAnime(title = "ดาบแห่งสายลม", href = "manga/dab-haeng-sailom/", isFollow = true, lastChapter = "Chapter 1")
        runBlocking(Dispatchers.IO) { dao.insertIteams(sword) }
        // the tap opened the app, which saved the time of use: the next sync is again long after it
        app.getSharedPreferences(app.getString(R.string.preference_time_onl), Context.MODE_PRIVATE)
            .edit().putLong("KeyNotifyUserOnl", 0L).commit()
        runSync()
        val second = notifications.single()
        assertEquals(sword.title, second.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(sword.href, tap(second).getParcelableExtra("javaClass", ItemAnime::class.java)!!.href)
    }

    @Test
    fun pushMessageOpensTheAppWithItsLinkAndOneWithoutTitleDoesNoHarm() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.body" to "No title")))
        assertEquals("No title", notifications.single().extras.getString(Notification.EXTRA_TEXT))

        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New comics",
            "gcm.n.body" to "Come and read", "href" to "example.com/news")))
        val notification = notifications.single()
        assertEquals("New comics", notification.extras.getString(Notification.EXTRA_TITLE))
        val home = tap(notification)
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("example.com/news", home.getParcelableExtra("MyFirebaseMsgService", FcmModel::class.java)!!.href)
    }
}
