/*
 * Application entry point that sets up Firebase database persistence, WorkManager with the Hilt
 * worker factory, and Mobile Ads, and that drives app-open ads. Activity callbacks track the most
 * recently started Activity. On each process-wide ON_START from ProcessLifecycleOwner, it asks
 * AppOpenAdManager to show an ad over that Activity. Both callback streams share currentActivity,
 * so the foreground event acts on whichever Activity started last.
 */
package vn.talrolor.tcomics.admod

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ApplicationApp : Hilt_ApplicationApp(), Configuration.Provider, Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    private var currentActivity: Activity? = null

    @Inject
    lateinit var workerFactory: HiltWorkerFactory


    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Firebase requires persistence to be enabled before any other use of the database
        // instance, so this comes first.
        Firebase.database.setPersistenceEnabled(true)

        // Manual initialization with the configuration below makes WorkManager build workers
        // through workerFactory, which Hilt has injected during super.onCreate.
        WorkManager.initialize(this, workManagerConfiguration)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        MobileAds.initialize(
            this
        ) {}
    }


    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }



    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Cleared on any activity's destruction, so a foreground event with no newly started
        // activity shows nothing.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        // Activities started while an app-open ad is displayed are not recorded, so the next
        // foreground event targets the app's own screen.
        if (!AppOpenAdManager.getInstance(applicationContext).isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if(AdvanceAdMob.isDisableAds()){
            return
        }
        currentActivity?.let {
            // Splash and language screens, matched by simple class name, only preload the ad, so
            // those first screens are never covered by one.
            if (it.javaClass.simpleName == "SplashActivity" ||
                it.javaClass.simpleName == "LanguageActivity"
            ) {
                AppOpenAdManager.getInstance(applicationContext).loadAd()
                return
            }
            // Clearing isShowingAd means each foreground event starts from not-showing;
            // showAdIfAvailableAppOpen sets it again only when it actually shows an ad.
            AppOpenAdManager.getInstance(applicationContext).isShowingAd = false
            AppOpenAdManager.getInstance(applicationContext).showAdIfAvailableAppOpen(it)
        }
    }

}
