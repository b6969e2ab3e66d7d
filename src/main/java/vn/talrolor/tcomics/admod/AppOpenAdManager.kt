/*
 * Manages a single app-open ad: loadAd fetches one asynchronously and records when it arrived, and
 * showAdIfAvailableAppOpen displays it while it is still fresh, then clears it and requests the
 * next one. It defers to AdvanceAdMob, staying silent while ads are disabled or another
 * full-screen ad is up, and it throttles itself with its own adShowTime. A companion singleton
 * built on the application context keeps one instance, and so one cached ad, for the whole
 * process.
 */
package vn.talrolor.tcomics.admod

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference
import java.util.Date
import vn.talrolor.tcomics.Utils

class AppOpenAdManager(private val context: Context) {


    private val AD_UNIT_ID_OPEN_Release = "YOUR_APP_OPEN_AD_UNIT_ID"
    private val AD_UNIT_ID_OPEN_Debug = "ca-app-pub-3940256099942544/3419835294"

    private var appOpenAd: AppOpenAd? = null

    var isShowingAd = false
    private var isLoadingAd = false

    /**
     * Epoch milliseconds when the current ad finished loading; zero before the first load, so the
     * freshness check fails until then.
     */
    private var loadTime: Long = 0
    private var adShowTime = 0L

    fun loadAd() {
        // isLoadingAd prevents overlapping requests, and isAdAvailable skips the load while a
        // fresh ad is already held.
        if(AdvanceAdMob.isDisableAds() || isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        val adRequest: AdRequest = AdRequest.Builder().build()
        val TAG = AD_UNIT_ID_OPEN_Release

        AppOpenAd.load(
            context, TAG, adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an app open ad has loaded.
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().getTime()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    isLoadingAd = false
                }
            })
    }

    /**
     * Compares the ad's age with numHours converted to milliseconds. For 4 hours the limit is
     * 3600000 × 4 = 14400000 ms, so an ad loaded 4 h 1 min ago counts as stale.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().getTime() - loadTime
        val numMilliSecondsPerHour: Long = 3600000 * numHours
        return dateDifference < numMilliSecondsPerHour
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    fun showAdIfAvailableAppOpen(activity: Activity) {
        val activityRef = WeakReference(activity)
        if(AdvanceAdMob.isDisableAds()) return
        if (AdvanceAdMob.getIsAdsShowing()) return
        // A missing or expired ad triggers a load instead of a show, so a later foreground event
        // can display it.
        if (!isAdAvailable()) {
            loadAd()
            return
        }
        if (Utils.wasLoadTimeLessThanNMinuteAgo(5, adShowTime)) {
            return
        }

        // The non-null assertion rests on isAdAvailable having just confirmed that appOpenAd is
        // set.
        appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                adShowTime = Date().time
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdShowedFullScreenContent() {}
        })
        // Raised before show, so ApplicationApp.onActivityStarted does not record activities
        // started during the ad as currentActivity.
        isShowingAd = true
        activityRef.get()?.let {
            appOpenAd?.show(it)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: AppOpenAdManager? = null

        /**
         * Double-checked locking: the volatile read avoids locking once the instance exists, and
         * the second check inside synchronized stops two threads from creating separate instances.
         */
        fun getInstance(context: Context): AppOpenAdManager{
            return INSTANCE ?: synchronized(this){
                INSTANCE ?: createInstance(context).also { INSTANCE = it }
            }
        }

        private fun createInstance(context: Context): AppOpenAdManager {
            // The application context keeps the process-lived singleton from holding on to an
            // Activity.
            return AppOpenAdManager(context.applicationContext)
        }
    }

}
