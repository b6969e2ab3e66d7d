/*
 * Base for data-binding activities that gives them a shared layout shell, loading dialog, language
 * handling, full-screen mode and back navigation. onCreate first stops on a global update flag,
 * then applies the saved language, inflates activity_base and puts the subclass layout into its
 * container, optionally hides system bars and queries Firebase, then calls onCreated and registers
 * back handling. Full-screen state is carried across onPause and onResume by a flag. Back presses
 * close the loading dialog first, then fragment back stacks, then the activity.
 */
package vn.talrolor.tcomics.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.databinding.ActivityBaseBinding
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.LanguageUtils
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAbout
import vn.talrolor.tcomics.model.ItemAnime

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before onCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set
    /**
     * Shut down in onDestroy, after which any further execute call is rejected.
     */
    val singleThread: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set in onPause for full-screen screens and cleared in onResume once the bars are hidden
     * again.
     */
    private var isFullScreenForeground = false
    private lateinit var rootView: ActivityBaseBinding
    private var loadingDialog: AlertDialog? = null
    /**
     * Enabled from creation but only registered at the end of onCreate, so it forwards back
     * presses to the overridable onBackPressedApp.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedApp()
        }
    }

    /**
     * Layout resource inflated into rlBaseContainer of the shared shell.
     */
    abstract fun resLayout(): Int

    abstract fun onCreated()
    override fun onResume() {
        super.onResume()
        // Reapplies full screen after a pause, since hidden bars can come back while the activity
        // is in the background.
        if (isFullScreenForeground && screenShowFullScreen()){
            makeFullScreen()
            isFullScreenForeground = false
        }
    }

    override fun onPause() {
        super.onPause()
        if (screenShowFullScreen()){
            isFullScreenForeground = true
        }
    }

    fun showProgressBar(cancelable: Boolean = true, canceledOnTouchOutside: Boolean = false) {
        if (isFinishing) {
            return
        }

        // Dialog work runs on the UI thread, and an already visible dialog is kept, so repeated
        // calls show one dialog; each new dialog replaces the stored reference.
        runOnUiThread {
            if (loadingDialog?.isShowing == true) {
                return@runOnUiThread
            }

            val builder = AlertDialog.Builder(this, R.style.Clear_CustomDialog)
            builder.setView(R.layout.layout_loading_new)
            loadingDialog = builder.create()
            loadingDialog?.setCancelable(cancelable)
            loadingDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
            loadingDialog?.show()
        }
    }

    fun hideProgressBar() {
        // Unlike showProgressBar this runs on the calling thread; it does nothing while finishing
        // or when no dialog is visible.
        if (isFinishing.not() && loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun progressBarShowing(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    fun goDetailsActivity(itemAnime: ItemAnime) {
        // Only English language with a non-novel item opens DetailsActivityEnglish; an English
        // novel or any other language opens DetailsActivity.
        val intent: Intent = if (CurrentAppLanguage.getInstance(this).currentLanguage == LanguageActivity.English_CODE && !itemAnime.isNovel) {
            Intent(this, DetailsActivityEnglish::class.java)
        } else {
            Intent(this, DetailsActivity::class.java)
        }
        intent.putExtra("javaClass", itemAnime)
        startActivity(intent)
    }
    private fun makeFullScreen() {
        // Cutout mode needs API 28, so older devices skip it and only hide the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Content is laid out behind the system bars, which stay hidden and reappear only briefly
        // on a swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun getStatusBar(): Int {
        val rectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        val statusBarHeight = rectangle.top
        val contentViewTop = window.findViewById<View>(Window.ID_ANDROID_CONTENT).top
        // Difference between the content view top and the visible frame top; for example a content
        // top of 147 and a frame top of 63 give 84.
        return contentViewTop - statusBarHeight
    }

    private fun screenShowFullScreen() : Boolean{
        // Chosen by runtime simple class name, so renaming one of these classes drops its
        // full-screen behaviour.
        return javaClass.simpleName == "ReadsNewActivity" || javaClass.simpleName == "ReadNewHorizontalActivity" ||
                javaClass.simpleName == "ReadLargeImageActivity" || javaClass.simpleName == "ReadsTextActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding unset, skips onCreated and never registers the back
        // callback; the alert's action finishes the activity.
        if (InfoAppSingleton.getInstance(this).isUpdateGlobal) {
            showAlertEmpty(this, getString(R.string.update_anime)) { finish() }
            return
        }
        LanguageUtils.getCurrentLanguage(this)?.let {
            // A true result finishes the activity, yet setup below still runs in this call.
            LanguageUtils.changeLanguage(it, this) { change ->
                if (change)
                    finish()
            }
        }
        // rootView must exist before the subclass layout is inflated, because its container and
        // flToastExit come from it.
        rootView = DataBindingUtil.setContentView(this@BaseActivity, R.layout.activity_base)
        binding = DataBindingUtil.inflate(layoutInflater, resLayout(), rootView.rlBaseContainer, true)

        if (screenShowFullScreen()){
            makeFullScreen()
        }

        if (InfoAppSingleton.getInstance(this).isAppReplay) {
            // Reads the AppRelation children off the main thread; every child titled "Rate App"
            // shows an alert whose action opens its href and finishes.
            singleThread.execute {
                val databaseRef =
                    FirebaseDatabase.getInstance().reference.child("AppRelation")
                val refGet = databaseRef.get()
                refGet.addOnSuccessListener { task ->
                    task.children.forEach { snapshot ->
                        snapshot.getValue(object : GenericTypeIndicator<ItemAbout>() {})?.let { item ->
                            if (item.title == "Rate App") {
                                Dispatchers.Main.run {
                                    showAlertEmpty(this@BaseActivity, getString(R.string.new_app_replace)) {
                                        openWebPage(this@BaseActivity, item.href)
                                        finish()
                                    }
                                }
                            }
                        }
                    }
                }.addOnFailureListener {
                    // An error occurred!
                }
                // Keeps the local copy of AppRelation synced with the server.
                databaseRef.keepSynced(true)
            }
        }
        onCreated()
        saveTimeUserOnl()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        // Shutdown lets already queued tasks finish but accepts no new ones.
        singleThread.shutdown()
        super.onDestroy()
    }

    protected fun saveTimeUserOnl(){
        val preference = getSharedPreferences(getString(R.string.preference_time_onl), MODE_PRIVATE)
        // Stores now plus ten minutes, e.g. 1,000,000 ms becomes 1,600,000 ms.
        preference.edit().putLong("KeyNotifyUserOnl", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10)).apply()
    }

    private fun showSnackBar(message: String) {
        // The Yes action finishes the activity; the message lasts Snackbar.LENGTH_LONG.
        val snackBar = Snackbar.make(rootView.flToastExit, message, Snackbar.LENGTH_LONG).setAction(getText(R.string.yes)) {
            finish()
        }
        snackBar.show()
    }

    open fun backStackChange() {

    }

    open fun onBackPressedApp() {
        var back = false
        // A visible dialog is closed and the press consumed, except in SplashActivity, which
        // finishes and then falls through to the checks below.
        if (loadingDialog?.isShowing == true) {
            if (javaClass.simpleName == "SplashActivity") {
                finish()
            } else {
                hideProgressBar()
                return
            }
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            // A child back stack of the current fragment is popped before the activity's own
            // stack.
            getCurrentFragment(this)?.let { fragment ->
                if (fragment.childFragmentManager.backStackEntryCount > 0) {
                    fragment.childFragmentManager.popBackStack()
                } else {
                    supportFragmentManager.popBackStack()
                }
                back = true
            }
        }
        // MainActivity never finishes here and shows the exit snackbar even when a fragment was
        // just popped; other activities finish only if nothing was popped.
        if (javaClass.simpleName == "MainActivity") {
            showSnackBar(getString(R.string.user_exit_app))
        } else if (!back) {
            finish()
        }
    }
}
