/*
 * Holds one process-wide interstitial ad and one rewarded ad from Google Mobile Ads. It loads each
 * on request and shows it from an Activity with a continuation callback. The load calls fill
 * mInterstitialAd or mRewardedAd asynchronously, and the show calls use them up, nulling the slot
 * on dismissal so the next load can refill it. Shared timestamps throttle display: adRewardTime,
 * stamped by rewarded-ad events, feeds isDisableAds, which blocks loads and shows, and adShowTime
 * spaces interstitials apart. isAdsShowing is read by the app-open ad path so that full-screen ads
 * do not overlap.
 */
package vn.talrolor.tcomics.admod

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference
import java.util.Date
import vn.talrolor.tcomics.Utils

object AdvanceAdMob {

    private const val AD_UNIT_ID_Interstitial = "ca-app-pub-3940256099942544/8691691433"
    private const val AD_UNIT_ID_Interstitial_Release = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    private const val AD_UNIT_ID_REWARD_Release = "YOUR_REWARDED_AD_UNIT_ID"
    private const val AD_UNIT_ID_REWARD_Debug = "ca-app-pub-3940256099942544/5224354917"


    /**
     * Set while a rewarded or interstitial ad is on screen; AppOpenAdManager checks it through
     * getIsAdsShowing before it shows its own ad.
     */
    private var isAdsShowing = false
    /**
     * Epoch milliseconds of the last rewarded-ad show, click or dismissal, and zero until one
     * happens; isDisableAds measures its window from this value.
     */
    private var adRewardTime = 0L
    /**
     * Epoch milliseconds of the last interstitial show or dismissal; showInterstitial passes it
     * with 5 to the Utils check and skips the ad while that check holds.
     */
    private var adShowTime = 0L
    private var mInterstitialAd: InterstitialAd? = null
    private var mRewardedAd: RewardedAd? = null
    private var mAdIsLoading: Boolean = false

    fun getIsAdsShowing(): Boolean {
        return isAdsShowing
    }

    // Ads stay off for 30 minutes after the last rewarded ad activity.
    fun isDisableAds(): Boolean {
        return Utils.wasLoadTimeLessThanNMinuteAgo(30, adRewardTime)
    }

    fun enableAds(context: Context) {
    }

    /**
     * Starts an asynchronous interstitial load unless an ad is already held or ads are disabled.
     * The result arrives on the callback, which either stores the ad or leaves the slot null so
     * that a later call retries.
     */
    fun loadAd(context: Context) {
        val contextRef = WeakReference(context)

        if (mInterstitialAd != null || isDisableAds() || contextRef.get() == null) {
            return
        }

        mAdIsLoading = true
        val adRequest = AdRequest.Builder().build()
        contextRef.get()?.let {
            InterstitialAd.load(it,
                AD_UNIT_ID_Interstitial_Release,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mInterstitialAd = null
                        mAdIsLoading = false
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        mAdIsLoading = false
                    }
                })
        }

    }


    fun isRewardAds(): Boolean {
        return mRewardedAd != null
    }

    fun endAllAds() {
        clearInterstitialAd()
        clearDataAdsReward()
    }

    /**
     * Loads a rewarded ad only when none is held and ads are not disabled. A failure leaves
     * mRewardedAd null, so isRewardAds stays false and showReWardAds falls through to its
     * callback.
     */
    fun createReWardAds(context: Context) {

        if (isRewardAds() || isDisableAds()) return

        val contextRef = WeakReference(context)
        if (contextRef.get() == null) {
            return
        }

        val adRequest = AdRequest.Builder().build()
        contextRef.get()?.let {
            RewardedAd.load(it,
                AD_UNIT_ID_REWARD_Release,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        mRewardedAd = rewardedAd
                    }

                })
        }
    }

    /**
     * Shows the held rewarded ad and invokes complete after it is dismissed or fails to show; when there is no
     * Activity, no ready ad or ads are disabled, complete runs at once so the caller's flow
     * continues without an ad.
     */
    fun showReWardAds(activity: Activity, complete: () -> Unit) {
        val rewardedAdRef = WeakReference(activity)
        if (rewardedAdRef.get() == null || !isRewardAds() || isDisableAds()) {
            complete()
            return
        }
        if (mRewardedAd != null) {
            mRewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // A shown RewardedAd is not reused: nulling it makes isRewardAds report false
                    // until createReWardAds loads another.
                    mRewardedAd = null
                    isAdsShowing = false
                    // Stamping the dismissal time restarts the isDisableAds window, so loads and
                    // shows are skipped for the period measured there.
                    adRewardTime = Date().time
                    complete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mRewardedAd = null
                    isAdsShowing = false
                    complete()
                }

                override fun onAdShowedFullScreenContent() {
                    isAdsShowing = true
                    adRewardTime = Date().time
                }

                override fun onAdClicked() {
                    adRewardTime = Date().time
                }

                override fun onAdImpression() {}
            })
            // The reward listener is empty; the caller is signalled only through
            // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
            mRewardedAd?.show(activity, OnUserEarnedRewardListener {})

        } else {
            complete()
        }
    }

    private fun clearDataAdsReward() {
        mRewardedAd = null
    }

    /**
     * Shows the interstitial and runs callBackInterstitial once it is dismissed or fails to show. When ads are
     * disabled, when the Utils check with 5 and adShowTime holds, or when no ad is loaded, the
     * callback runs immediately instead.
     */
    fun showInterstitial(activity: Activity, callBackInterstitial: () -> Unit) {
        if (isDisableAds() ||
            Utils.wasLoadTimeLessThanNMinuteAgo(5, adShowTime)
        ) {
            callBackInterstitial()
            return
        }
        if (mInterstitialAd != null) {
            val contextRef = WeakReference(activity)
            // The callback is attached before show so that every event of this display reaches it.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    clearInterstitialAd()
                    isAdsShowing = false
                    adShowTime = Date().time
                    contextRef.get()?.let {
                        // Preloads the next interstitial through the application context; the
                        // callback holds the Activity only weakly.
                        loadAd(it.applicationContext)
                    }
                    callBackInterstitial()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    isAdsShowing = false
                    clearInterstitialAd()
                    callBackInterstitial()
                }

                override fun onAdShowedFullScreenContent() {
                    isAdsShowing = true
                    adShowTime = Date().time
                }
            }
            contextRef.get()?.let {
                mInterstitialAd?.show(it)
            }
        } else {
            callBackInterstitial()
        }
    }


    /**
     * Clears both the ad and the loading flag, so the null check in loadAd lets a fresh request
     * through.
     */
    private fun clearInterstitialAd() {
        mAdIsLoading = false
        mInterstitialAd = null
    }


}
