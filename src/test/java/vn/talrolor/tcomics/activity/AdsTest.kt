/*
 * Robolectric tests that drive the app from the language screen through home, details and the
 * readers while no ad ever fills. They check that the ad slots leave the flow working: the
 * interstitial between chapters, the reader's banner row, the history banner, the minute
 * arithmetic of the no-ads window, and the app-open ad on return to the foreground. AppFlowBase
 * supplies the sites server, openHome, and the waitUntil and next helpers.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.admod.AppOpenAdManager
import vn.talrolor.tcomics.server.networkUp

// No ad ever loads here: each ad path takes its no-fill branch and the app goes on.
class AdsTest : AppFlowBase() {
    // home, a comic's details, and its first listed chapter opened in the vertical reader
    private fun openReader(): Pair<DetailsActivity, ReadsNewActivity> {
        openHome(R.id.btVn)
        val details = openDetails(app)
        val chapters = details.findViewById<RecyclerView>(R.id.recycler_view_details)
        // The chapter list fills from the site's reply, so the main loop runs until a row exists
        // before the first one is tapped.
        waitUntil { chapters.childCount > 0 }
        chapters.getChildAt(0).performClick()
        // The details screen is returned as well, so a test can hand the reader's result back to
        // it.
        return details to next(details, ReadsNewActivity::class.java)
    }

    @Test
    fun interstitialBetweenChaptersFindsNoFillAndTheDetailsGoOn() {
        val (details, reader) = openReader()
        reader.onBackPressedDispatcher.onBackPressed()
        // Leaving the reader with back must report RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        // The result is delivered to details by hand through its shadow; that is the point where
        // the interstitial is tried.
        shadowOf(details).receiveResult(reader.intent, Activity.RESULT_OK, null)
        // Idling the main looper lets whatever the result handling posted run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(details.isFinishing)
        assertTrue(details.findViewById<RecyclerView>(R.id.recycler_view_details).childCount > 0)
    }

    @Test
    fun readerAdRowHoldsTheBannerWithoutTheRewardedButton() {
        val list = openReader().second.findViewById<RecyclerView>(R.id.recycler_view)
        var row: View? = null
        // Rows are scanned rather than indexed because the ad row's position is not fixed here.
        // The lambda returns true once a row holding the ad frame is bound.
        waitUntil { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.fl_ads_view) != null }; row != null }
        assertTrue(row!!.findViewById<ViewGroup>(R.id.fl_ads_view).getChildAt(0) is AdView)
        // With no ad loaded, the rewarded button in that row stays GONE.
        assertEquals(View.GONE, row!!.findViewById<View>(R.id.bt_rewarded).visibility)
    }

    @Test
    fun historyListCarriesTheBanner() {
        // The history screen is built directly with 0 under javaClass. The banner is expected as
        // the first child of its ads container.
        val history = Robolectric.buildActivity(AnimeReadActivity::class.java,
            Intent(app, AnimeReadActivity::class.java).putExtra("javaClass", 0)).setup().get()
        assertTrue(history.findViewById<ViewGroup>(R.id.flAdsContainer).getChildAt(0) is AdView)
    }

    @Test
    fun theNoAdsWindowAndTheAdSpacingCountSixtySecondsAMinute() {
        val now = System.currentTimeMillis()
        // 29 minutes back falls inside a 30-minute window and 31 minutes back falls outside. Both
        // hold only if the helper counts 60,000 ms to a minute.
        assertTrue(Utils.wasLoadTimeLessThanNMinuteAgo(30, now - 29 * 60_000L))
        assertFalse(Utils.wasLoadTimeLessThanNMinuteAgo(30, now - 31 * 60_000L))
    }
}

// The process lifecycle counts every screen ever started, so this runs in a process of its own.
class AppOpenAdTest : AppFlowBase() {
    /**
     * Like next, but returns the controller so the test can pause, stop, start and resume the
     * screen itself later.
     */
    private fun <T : Activity> controllerAfter(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.also { intent = it } != null }
        return Robolectric.buildActivity(type, intent).setup()
    }

    @Test
    fun homeAsksForConsentAndBackInTheForegroundTheAppOpenAdFindsNoFill() {
        // the device starts the manifest's providers with the process; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "vn.talrolor.tcomics.androidx-startup")
        networkUp(app)
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        // The button is clicked only after the language screen has attached its listener, which
        // may happen after setup.
        waitUntil { language.get().findViewById<Button>(R.id.btEnglish).hasOnClickListeners() }
        language.get().findViewById<Button>(R.id.btEnglish).performClick()
        val splash = controllerAfter(language.get(), SplashActivity::class.java)
        val main = controllerAfter(splash.get(), MainActivity::class.java)
        // in a language other than Vietnamese home asks the consent SDK first
        assertNotNull(MainActivity::class.java.getDeclaredField("consentInformation").apply { isAccessible = true }.get(main.get()))

        // Stopping all three screens lets the process lifecycle drop to CREATED, as when the app
        // goes to the background.
        listOf(language, splash, main).forEach { it.pause().stop() }
        waitUntil { ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED }
        val ads = AppOpenAdManager.getInstance(app)
        // Set by hand first, so the check after resume passes only if the move to the foreground
        // reset it.
        ads.isShowingAd = true
        main.start().resume()
        // the foreground event reached the app, which cleared the flag and asked for an ad over home
        assertFalse(ads.isShowingAd)
        // No ad fills here, so none is available after the request.
        assertFalse(ads.isAdAvailable())
        // After the looper runs the pending callbacks, home must still be open.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(main.get().isFinishing)
    }
}
