/*
 * Runs the launch screen and decides where the app goes next. onCreated reads a first-open flag
 * from SharedPrefs and takes an ItemAnime or FcmModel from the launching intent. It then calls
 * activityHomeViewModel.load(0), and the dataAppConfig observer reacts to the result by showing a
 * no-internet alert, navigating straight away, or going through the app-open ad path. naviToHome
 * picks the destination, and every launch sets CLEAR_TASK and NEW_TASK so the existing task is
 * cleared.
 */
package vn.talrolor.tcomics.activity

import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.admod.AppOpenAdManager
import vn.talrolor.tcomics.databinding.ActivitySplashBinding
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.FcmModel
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.viewmodel.ActivityHomeViewModel

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : 
    Hilt_SplashActivity<ActivitySplashBinding>() {
    private val activityHomeViewModel: ActivityHomeViewModel by viewModels()

    private var fcmModel: FcmModel? = null
    var itemAnime: ItemAnime? = null
    /**
     * Read once in onCreated; only when true are the app-open ad and the countdown timer used.
     */
    private var notFistOpenApp = false

    companion object {
        const val KEY_DEEP_LINK_PARAM = "source"
        const val KEY_DEEP_LINK_PARAM_TYPE = "type"
    }

    private fun startHomeActivity() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun startHomeActivityExtract() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        // The model is forwarded under the same key onCreated read it from.
        intent.putExtra("MyFirebaseMsgService",fcmModel)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showAdsOpenApp() {
        // onDestroy calls onFinish directly, so this path can also be reached while the activity
        // is being torn down.
        if (isDestroyed || application == null) {
            return
        }
        hideProgressBar()
        // Navigation is started before the ad is requested, and the ad is shown only on opens that
        // are not the first.
        naviToHome()
        if (notFistOpenApp) {
            AppOpenAdManager.getInstance(applicationContext).showAdIfAvailableAppOpen(this)
        }
    }

    override fun resLayout(): Int {
        return R.layout.activity_splash
    }

    // Gives the app-open ad a short time to load before moving on
    private val countDownTimer: CountDownTimer = object : CountDownTimer(2000, 1000) {
        // Runs for 2000 ms with 1000 ms ticks; the ticks do nothing, so only onFinish has an
        // effect.
        override fun onTick(l: Long) {}
        override fun onFinish() {
            showAdsOpenApp()
        }
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        // After cancelling, onFinish is invoked directly, which reaches showAdsOpenApp and its
        // isDestroyed guard.
        countDownTimer.onFinish()
        super.onDestroy()
    }

    override fun onCreated() {
        val isNotify = intent.getBooleanExtra("isNotifyChapter",false)
        notFistOpenApp = SharedPrefs.getInstance(this).get("IS_NOT_FIRST_OPEN_APP",Boolean::class.java)!!
        showProgressBar()
        activityHomeViewModel.dataAppConfig.observe(this, Observer<Int> { aBoolean: Int? ->
            val weakActivity = WeakReference(
                this@SplashActivity
            )
            // Only an emitted 0 counts as failure; null or any other value, such as 1, continues
            // to navigation.
            if (aBoolean !=null && aBoolean ==0) {
                weakActivity.get()?.showAlertEmpty(getString(R.string.no_internet)) {
                    weakActivity.get()?.finish()
                }
            } else {
                if (!notFistOpenApp) {
                    (weakActivity.get() as? BaseActivity<*>)?.hideProgressBar()
                    weakActivity.get()?.naviToHome()
                } else {
                    // If an ad is already loaded it is used at once; otherwise the timer waits 2 s
                    // and then proceeds to showAdsOpenApp.
                    if (AppOpenAdManager.getInstance(applicationContext).isAdAvailable()) {
                        weakActivity.get()?.showAdsOpenApp()
                    } else {
                        countDownTimer.start()
                    }
                }
            }
        })
        // A chapter notification falls back to an empty ItemAnime, so a missing or mistyped extra
        // still routes to DetailsActivity.
        if (isNotify) {
            // On API 33 and later the typed overload is used; older versions use the untyped call,
            // and the safe cast yields null on a type mismatch.
            itemAnime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("javaClass",ItemAnime::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("javaClass") as? ItemAnime
            }
            itemAnime = itemAnime ?:ItemAnime()
        }else if (intent.extras != null){
            fcmModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("MyFirebaseMsgService",FcmModel::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("MyFirebaseMsgService") as? FcmModel
            }
        }
        // Connectivity is checked up front only on the first open; later opens load directly and
        // rely on the observer's 0 branch.
        if (!notFistOpenApp) {
            if (!Utils.hasInternetConnection(applicationContext)) {
                showAlertEmpty(getString(R.string.no_internet)) {
                    finish()
                }
            } else {
                activityHomeViewModel.load(0)
            }
        }else{
            activityHomeViewModel.load(0)
        }
    }

    /**
     * Priority is ItemAnime first, then FcmModel, then a plain MainActivity launch.
     */
    private fun naviToHome() {
        if (itemAnime != null) {
            val intent = Intent(this, DetailsActivity::class.java)
            intent.putExtra("javaClass", itemAnime)
            intent.putExtra("isNotifyChapter", true)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            if (fcmModel!=null){
                startHomeActivityExtract()
            }else{
                startHomeActivity()
            }
        }
    }
}
