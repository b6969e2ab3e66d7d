/*
 * Shows a one-time language picker: if a language is already saved it goes straight to
 * SplashActivity, otherwise it waits on the view model's dataAppConfig LiveData before showing
 * choices. The observer drives the flow and keeps calling load(1) until the value is 1. updateUI
 * then uses InfoAppSingleton's isReleaseData to offer only Vietnamese or all four languages. Each
 * button holds its Language in its view tag, and a tap stores the numeric code in
 * CurrentAppLanguage and the Language through LanguageUtils before moving to the splash screen.
 */
package vn.talrolor.tcomics.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.databinding.ActivityLanguageBinding
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.Language
import vn.talrolor.tcomics.localize.LanguageUtils
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.viewmodel.ActivityLanguageViewModel

@AndroidEntryPoint(BaseActivity::class)
class LanguageActivity: Hilt_LanguageActivity<ActivityLanguageBinding>() {
    override fun resLayout(): Int {
        return R.layout.activity_language
    }

    /**
     * Codes written to CurrentAppLanguage by the buttons; VN_CODE and INDONESIA also index the
     * list from LanguageUtils.getLanguageData.
     */
    companion object {
        const val English_CODE = 0
        const val VN_CODE = 1
        const val INDONESIA = 2
        const val THAILAND = 3
    }

    private val activityLanguageViewModel: ActivityLanguageViewModel by viewModels()

    override fun onCreated() {
        // A saved language means the picker was already completed, so the rest of setup is
        // skipped.
        if (LanguageUtils.getCurrentLanguage(this) != null) {
            startSplashActivity()
            return
        }

        if (!Utils.hasInternetConnection(applicationContext)) {
            showAlertEmpty(this, getString(R.string.no_internet), onDismiss = {
                finish()
            })
        }
            setContentView(R.layout.activity_language)

        // Any value other than 1, null included, keeps the progress bar up and asks the view model
        // for load(1); only a value of 1 builds the buttons.
        activityLanguageViewModel.dataAppConfig.observe(this) {
            hideProgressBar()
            if (it != null && it == 1) {
                if (InfoAppSingleton.getInstance(this).isReleaseData) {
                    updateUI(true)
                } else {
                    updateUI(false)
                }
            } else {
                showProgressBar()
                activityLanguageViewModel.load(1)
            }
        }

        // an android 13+ yeu cau app can xin quyen notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Setup goes on without waiting for the user's answer to the permission request.
                notificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                showProgressBar()
            }
        } else {
            showProgressBar()
        }

        // The observer is registered first, so any value this call posts to dataAppConfig reaches
        // it.
        activityLanguageViewModel.load(0)
    }

    /**
     * Vietnamese is always offered; isShow adds English, Indonesian and Thai, otherwise those
     * three buttons are hidden. The Language saved on a tap is the one read back from the button's
     * tag.
     */
    private fun updateUI(isShow: Boolean) {
        val languageData = LanguageUtils.getLanguageData(this)

        val btEnglish: Button = findViewById(R.id.btEnglish)
        val btVietnam: Button = findViewById(R.id.btVn)
        val btIndo: Button = findViewById(R.id.bt_Ind)
        val btTh: Button = findViewById(R.id.bt_th)

        btVietnam.visibility = View.VISIBLE
        btVietnam.tag = languageData[VN_CODE]
        btVietnam.setOnClickListener {
            CurrentAppLanguage.getInstance(this).currentLanguage = VN_CODE
            val language = btVietnam.tag as Language
            LanguageUtils.saveLang(this, language)
            startSplashActivity()
        }

        if (isShow) {
            btEnglish.visibility = View.VISIBLE
            btIndo.visibility = View.VISIBLE
            btTh.visibility = View.VISIBLE

            // English takes the first entry and Thai the last rather than an index lookup, so the
            // list's order decides which Language those buttons save.
            btEnglish.tag = languageData.first()
            btEnglish.setOnClickListener {
                CurrentAppLanguage.getInstance(this).currentLanguage = English_CODE
                val language = btEnglish.tag as Language
                LanguageUtils.saveLang(this, language)
                startSplashActivity()
            }

            btIndo.tag = languageData[INDONESIA]
            btIndo.setOnClickListener {
                CurrentAppLanguage.getInstance(this).currentLanguage = INDONESIA
                val language = btIndo.tag as Language
                LanguageUtils.saveLang(this, language)
                startSplashActivity()
            }

            btTh.tag = languageData.last()
            btTh.setOnClickListener {
                CurrentAppLanguage.getInstance(this).currentLanguage = THAILAND
                val language = btTh.tag as Language
                LanguageUtils.saveLang(this, language)
                startSplashActivity()
            }
        } else {
            btEnglish.visibility = View.GONE
            btIndo.visibility = View.GONE
            btTh.visibility  = View.GONE
        }
    }

    /**
     * finish() takes the picker off the back stack, so Back from the splash screen does not return
     * here.
     */
    private fun startSplashActivity() {
        val intent = Intent(this, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->

        }
}
