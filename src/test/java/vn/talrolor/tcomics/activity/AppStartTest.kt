package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.widget.Button
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.admod.ApplicationApp
import vn.talrolor.tcomics.server.networkUp
import vn.talrolor.tcomics.stubs.SitesServer

// Runs the main loop until the condition holds, as the device would while network replies come in.
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

// The screen that the given one starts next, created and shown.
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    var intent: Intent? = null
    // the screen may also ask the system for something (a permission): those intents name no screen
    waitUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.also { intent = it } != null }
    assertEquals(type.name, intent!!.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

// The texts that a list's rows show in the view with the given id, in order.
fun titlesIn(list: RecyclerView, id: Int = R.id.title) = (0 until list.childCount).mapNotNull {
    list.getChildAt(it).findViewById<TextView>(id)?.text?.toString()
}

// The message of the dialog shown last, while it shows.
fun latestMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

// Points AppStatusV1's hosts at the sites stand-in, through the Firebase stand-in's own API.
fun pointHostsAt(sites: SitesServer) {
    FirebaseDatabase.reset()
    val status = FirebaseDatabase.getInstance().reference.child("AppStatusV1")
    mapOf("isHost1" to "vn", "isHostEnglish" to "en", "isHostThaiLand" to "th", "isHostInDo" to "id",
        "isHostNovel" to "novel-vn", "isHostNovelEn" to "novel-en")
        .forEach { (key, site) -> status.child(key).setValue(sites.host(site)) }
}

// The app as it starts from its launcher, against the sites stand-in.
@RunWith(RobolectricTestRunner::class)
abstract class AppFlowBase {
    protected val app: ApplicationApp = RuntimeEnvironment.getApplication() as ApplicationApp

    companion object {
        private lateinit var sites: SitesServer

        @BeforeClass @JvmStatic
        fun startSites() { sites = SitesServer.start(0) }

        @AfterClass @JvmStatic
        fun stopSites() = sites.stop()
    }

    @Before
    fun hosts() {
        // frames come a display refresh apart, as on a device, so endless animations leave the loop idle between them
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        pointHostsAt(sites)
    }

    // The process lives on between tests while each test makes a new application.
    @After
    fun endProcess() = WorkManagerImpl.setDelegate(null)


    // LanguageActivity -> a language button -> SplashActivity -> MainActivity's home grid
    protected fun openHome(button: Int): MainActivity {
        networkUp(app)
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        waitUntil { language.findViewById<Button>(button)?.isShown == true }
        language.findViewById<Button>(button).performClick()
        val splash = next(language, SplashActivity::class.java)
        return next(splash, MainActivity::class.java)
    }

    protected fun homeTitlesAfterPicking(button: Int): List<String> {
        val main = openHome(button)
        var titles = emptyList<String>()
        waitUntil {
            val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
            titles = (0 until (grid?.childCount ?: 0)).mapNotNull {
                grid!!.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString()
            }
            titles.isNotEmpty()
        }
        return titles
    }
}

class AppStartTest : AppFlowBase() {
    @Test
    fun vietnamesePickLeadsToTheHomeGrid() {
        assertTrue(homeTitlesAfterPicking(R.id.btVn).contains("Kiếm Sĩ Bầu Trời"))
    }

    @Test
    fun withoutNetworkTheLanguageScreenShowsItsAlert() {
        Robolectric.buildActivity(LanguageActivity::class.java).setup()
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.no_internet), alert.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
