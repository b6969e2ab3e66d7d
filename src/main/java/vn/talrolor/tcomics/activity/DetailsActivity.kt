/*
 * Shows the detail screen for one comic or novel. It reads an ItemAnime from the launching intent,
 * loads its chapters through ActivityDetailsViewModel, and fills the header and a searchable
 * chapter list. Users can read, follow and download chapters from here. A download passes through
 * startDownloadListChapter: a storage check on a background thread, checks on the UI thread, the
 * queue in currentListChapterDownload and a notification-permission step, before DownloadService
 * starts; its progress returns as local broadcasts to mMessageReceiver. In crawler mode, when
 * Firebase data is off, the chapter list is uploaded and a CountDownTimer opens readers one at a
 * time, coordinated with onActivityResult through count and timerIsRunning.
 */
package vn.talrolor.tcomics.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.os.storage.StorageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.adapter.DetailsAdapter
import vn.talrolor.tcomics.adapter.DownloadItemAdapter
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.customview.CustomDialogDownloadChapterFrom
import vn.talrolor.tcomics.customview.CustomDialogUserReadedChapter
import vn.talrolor.tcomics.databinding.ActivityDetailsBinding
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.AnimeDetailsChapter
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.dataResponse
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity
import vn.talrolor.tcomics.server.vn.KeyClass
import vn.talrolor.tcomics.service.DownloadService
import vn.talrolor.tcomics.service.SynDataFollowPriori
import vn.talrolor.tcomics.viewmodel.ActivityDetailsViewModel

/**
 * Hilt injects into this activity, so the viewModels delegate below can build a Hilt-provided view
 * model.
 */
@AndroidEntryPoint
class DetailsActivity : Hilt_DetailsActivity<ActivityDetailsBinding>() {
    /**
     * The activity-scoped view model supplies the chapter data (rep), the follow state (isFollow)
     * and the user's reading progress, and it receives updates from this screen.
     */
    val activityDetailsViewModel: ActivityDetailsViewModel by viewModels()
    /**
     * Holds the item being shown and the full chapter list. Each rep emission replaces
     * listChapter, and the search box filters a copy of it without changing it.
     */
    var readNewsModel: ReadNewsModel = ReadNewsModel(null, arrayListOf())
    /**
     * Number of chapters the crawler timer has opened so far. onTick advances it and
     * onActivityResult compares it with the adapter size.
     */
    private var count = 0
    /**
     * True while a reader opened by the crawler timer is on screen, so each tick opens at most one
     * reader. onTick sets it and onActivityResult clears it.
     */
    private var timerIsRunning = false
    /**
     * Set from the isNotifyChapter extra. It changes back navigation and how the loaded chapter
     * list is trimmed.
     */
    private var isNotify = false
    /**
     * Created once by addDataDetailsChapterToFirebase and cancelled in onDestroy.
     */
    private var timer: CountDownTimer? = null

    companion object {
        /**
         * Boolean intent extra key read in onCreated to set isNotify.
         */
        const val isNotifyChapter = "isNotifyChapter"
        /**
         * Request code for the reader that goToReadsNewsResult starts, matched again in
         * onActivityResult.
         */
        const val DETAILS_CODE = 123423

        /**
         * 64 × 1024 × 1024 = 67,108,864 bytes. checkInternalLimitSize requires strictly more than
         * this before a download may start.
         */
        const val NUM_BYTES_NEEDED_FOR_MY_APP: Long = 64L * 1024 * 1024

        /**
         * When release data is off, only this many chapters from the end of the fetched list are
         * kept.
         */
        const val numberChapterReview = 1
    }

    /**
     * Assigned in onCreated. The broadcast receiver and the crawler timer read it, so neither may
     * run before onCreated.
     */
    lateinit var adapter: DetailsAdapter

    override fun resLayout(): Int {
        return R.layout.activity_details
    }

    /**
     * Checks on a background thread whether more than NUM_BYTES_NEEDED_FOR_MY_APP bytes
     * are free in internal storage and passes the answer to result
     */
    private fun checkInternalLimitSize(result: (Boolean) -> Unit) = singleThread.execute {
        try {
            // On API 26+, getAllocatableBytes also counts space the system could free by clearing
            // caches. Older versions multiply the free block count by the block size.
            val availableBytes: Long = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // A missing service throws here, and the catch below turns that into a false
                // result.
                val storageManager = ContextCompat.getSystemService(this, StorageManager::class.java)!!
                val uuid: UUID = storageManager.getUuidForPath(filesDir)
                storageManager.getAllocatableBytes(uuid)
            } else {
                @Suppress("DEPRECATION")
                val stats = android.os.StatFs(filesDir.path)
                stats.availableBlocksLong * stats.blockSizeLong
            }

            // The callback runs on the singleThread executor's thread, not the UI thread, so
            // callers must post UI work themselves.
            result.invoke(availableBytes > NUM_BYTES_NEEDED_FOR_MY_APP)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is reported as not enough space, so the caller shows the storage-limit
            // alert.
            result.invoke(false)
        }
    }

    /**
     * Set by the caller right before readChapter. readChapter resets it after launching, so a
     * repeated call without a new selection does nothing.
     */
    var currentChapTerSelected: Chapter? = null

    @Suppress("DEPRECATION")
    fun readChapter() {
        currentChapTerSelected?.let { chapter ->
            chapter.titleAnime = readNewsModel.itemAnime?.title ?: ""
            val currentLanguage = CurrentAppLanguage.getInstance(this).currentLanguage
            // Only the stored value 1 selects horizontal reading. Any other value counts as
            // vertical.
            val isOrientationReadHorizontal = SharedPrefs.getInstance(this).get("ORIENTATION_READ", Int::class.java) == 1
            readNewsModel.itemAnime?.let { itemAnime ->
                val intent = if (itemAnime.isNovel) {
                    Intent(this@DetailsActivity, ReadsTextActivity::class.java)
                } else if (currentLanguage == LanguageActivity.VN_CODE && !isOrientationReadHorizontal) {
                    Intent(this@DetailsActivity, ReadsNewActivity::class.java)
                } else {
                    if (isOrientationReadHorizontal) Intent(this@DetailsActivity, ReadNewHorizontalActivity::class.java)
                    else Intent(this@DetailsActivity, ReadLargeImageActivity::class.java)
                }
                intent.putExtra("javaClass", chapter)
                // Launched through startForResult, so a RESULT_OK return from the reader triggers
                // an interstitial.
                startForResult.launch(intent)
                // Reset only when itemAnime exists. Without an item nothing launches and the
                // selection stays.
                currentChapTerSelected = null
            }
        }
    }

    /**
     * When opened from a chapter notification, back goes into the app. If shouldUpRecreateTask
     * reports this activity in a separate task, the parent stack is rebuilt. Otherwise
     * MainActivity starts with CLEAR_TOP and NEW_TASK and this screen finishes. Without the notify
     * flag or a parent intent, the base handling applies.
     */
    override fun onBackPressedApp() {
        if (isNotify) {
            val upIntent = this.parentActivityIntent
            if (upIntent != null) {
                if (this.shouldUpRecreateTask(upIntent)) {
                    TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities()
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }
            } else {
                super.onBackPressedApp()
            }
        } else {
            super.onBackPressedApp()
        }
    }

    override fun onPause() {
        super.onPause()
        // Crashlytics keeps these log lines and attaches them to later crash reports as
        // breadcrumbs.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("details onPause")
    }

    override fun onResume() {
        super.onResume()
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("details resume")
    }

    /**
     * Result launchers are created as property initializers so they are registered before the
     * activity starts, which the Activity Result API requires.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            AdvanceAdMob.showInterstitial(this@DetailsActivity, DetailsActivityNoActionAfterReaderResultInterstitial)
        }
    }

    /**
     * Runs when the user returns from the app settings screen. That result carries no grant
     * information, so the permission is checked again, and the download resumes from the pending
     * list only if it was granted.
     */
    private val startForResultNotifySetting = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        } else {
            startDownloadListChapter(currentListChapterDownload)
        }
    }
    /**
     * On a grant the pending download resumes. On a denial, the rationale dialog appears if the
     * system still allows asking; otherwise the settings dialog appears, as it does after a
     * permanent denial.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            startDownloadListChapter(currentListChapterDownload)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionRationale()
                } else {
                    showSettingDialog()
                }
            }
        }
    }

    /**
     * Offers to open this app's system details page. Declining drops the pending chapters, so
     * nothing resumes later.
     */
    private fun showSettingDialog() {
        showDialogYesNo(this, getString(R.string.notify), getString(R.string.permission_notify_setting),
            { _: DialogInterface, _: Int ->
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // A package: URI makes the settings action open this app's own page.
                intent.data = Uri.parse("package:$packageName")
                startForResultNotifySetting.launch(intent)
            }, { _: DialogInterface, _: Int ->
                currentListChapterDownload.clear()
            })
    }

    /**
     * Explains why the permission is needed and asks again on consent. Declining clears the
     * pending list.
     */
    private fun showNotificationPermissionRationale() {
        showDialogYesNo(this, getString(R.string.notify), getString(R.string.permission_notify),
            { _: DialogInterface, _: Int ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }, { _: DialogInterface, _: Int ->
                currentListChapterDownload.clear()
            })
    }

    /**
     * Conditions for the hourly follow sync: a connected network, storage not low and battery not
     * low.
     */
    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresStorageNotLow(true)
        .setRequiresBatteryNotLow(true)
        .build()
    /**
     * Lazy, because applicationContext cannot be read during field initialization, before the
     * activity is attached to its context.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(applicationContext)
    }
    /**
     * Chapters waiting to download. startDownloadListChapter fills it, the permission callbacks
     * reuse it, and cancel actions and the receiver clear it.
     */
    private val currentListChapterDownload = arrayListOf<Chapter>()
    override fun onDestroy() {
        // Stops the crawler timer so no tick runs against a destroyed activity.
        if (timer != null) {
            timer?.cancel()
        }
        // Pairs with the registerReceiver call in onCreated.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }

    /**
     * Handles DownloadService status broadcasts. Status 2 marks one finished chapter as downloaded
     * and refreshes its row. Status 1 shows the done alert. Any other value, including -1 when the
     * extra is missing, shows the error alert.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status: Int = intent.getIntExtra("STATUS_DOWNLOAD_CHAPTER_EXTRACT", -1)
            val result: Chapter? =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "CHAPTER_DOWNLOAD_Result_EXTRACT",
                        Chapter::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("CHAPTER_DOWNLOAD_Result_EXTRACT") as? Chapter
                }
            // If onReceive is already on the main thread, runOnUiThread runs the block immediately
            // instead of posting it.
            runOnUiThread {
                val mActivity = WeakReference(this@DetailsActivity)
                when (status) {
                    2 -> {
                        result?.let {
                            mActivity.get()?.let { activity ->
                                val chapter = activity.adapter.currentList.find { chapter ->
                                    chapter.href == it.href
                                }
                                chapter?.let { chap ->
                                    chap.isDownload = true
                                    // The row refreshed is the one at the broadcast chapter's
                                    // position value, not the index where find located it.
                                    mActivity.get()?.adapter?.notifyItemChanged(it.position)
                                }
                            }
                        }

                    }

                    1 -> {
                        showAlertEmpty(this@DetailsActivity, getString(R.string.download_done))
                    }

                    else -> {
                        showAlertEmpty(this@DetailsActivity, getString(R.string.download_chapter_error))
                    }
                }
                // Runs after every status, including per-chapter status 2.
                mActivity.get()?.currentListChapterDownload?.clear()
            }
        }
    }

    /**
     * Entry point for every download action. The storage check runs first, then the rest on the UI
     * thread, ending in the permission request or in DownloadService.
     */
    private fun startDownloadListChapter(listChapter: List<Chapter>) {
        checkInternalLimitSize { isLimited ->
            runOnUiThread {
                if (isLimited) {
                    // In release-data mode a download needs internet. Outside it, downloads are
                    // refused with the error alert.
                    if (InfoAppSingleton.getInstance(this).isReleaseData) {
                        if (!Utils.hasInternetConnection(applicationContext)) {
                            showAlertEmpty(this, getString(R.string.no_internet))
                            return@runOnUiThread
                        }
                    } else {
                        showAlertEmpty(this, getString(R.string.download_chapter_error))
                        return@runOnUiThread
                    }
                    // Without an item there is nothing to attach the download to, so the method
                    // stops silently.
                    val anime = readNewsModel.itemAnime ?: return@runOnUiThread
                    // Chapters already downloaded are dropped unless the item's statusDownload is
                    // 0. Example: isDownload=true with statusDownload=0 is kept; with
                    // statusDownload=1 it is dropped.
                    val list = listChapter.filter { !(it.isDownload && anime.statusDownload != 0) }
                    if (list.isEmpty()) {
                        showAlertEmpty(this, getString(R.string.anime_download_warning))
                        return@runOnUiThread
                    }
                    currentListChapterDownload.clear()
                    // The queue holds the chapters in reverse of the given order: [c3, c2, c1]
                    // becomes [c1, c2, c3].
                    currentListChapterDownload.addAll(list.reversed())
                    // Before Android 13 notifications need no runtime permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        // Only one service run at a time. If one is running, the user is alerted
                        // and the queued chapters stay pending.
                        if (DownloadService.isRunning(this)) {
                            showAlertEmpty(this, getString(R.string.donwloading))
                        } else {
                            DownloadService.startListChapter(this, currentListChapterDownload, anime)
                        }
                    }
                } else {
                    showAlertEmpty(this, getString(R.string.limit_internal_store))
                }
            }
        }
    }

    /**
     * Builds the screen: reads the item, wires listeners and observers, registers the receiver,
     * then starts loading. An empty ItemAnime is used when the extra is missing or has the wrong
     * type.
     */
    override fun onCreated() {
        showProgressBar()
        val itemAnime: ItemAnime = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("javaClass", ItemAnime::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("javaClass") as? ItemAnime
        }) ?: ItemAnime()
        isNotify = intent.getBooleanExtra(isNotifyChapter, false)
        readNewsModel.itemAnime = itemAnime
        // The first callback handles a chapter tap (null is ignored). The second handles a single
        // chapter's download button.
        val detailsAdapter: DetailsAdapter = DetailsAdapter({ chapter ->
            if (chapter != null) {
                // The view model receives the current model before every read action.
                activityDetailsViewModel.update(readNewsModel)
                currentChapTerSelected = chapter
                readChapter()
                AdvanceAdMob.showInterstitial(this@DetailsActivity, DetailsActivityNoActionAfterChapterClickInterstitial)
            }
        }, { chapter ->
            startDownloadListChapter(arrayListOf(chapter))
            AdvanceAdMob.showInterstitial(this@DetailsActivity, DetailsActivityNoActionAfterChapterDownloadInterstitial)
        })
        adapter = detailsAdapter
        binding.itemDetailsTitleChapter.titleChapter.text = getString(R.string.list_chapter)
        Glide.with(this).load(itemAnime.img).centerCrop().into(binding.backdrop)
        Glide.with(this).load(itemAnime.img).centerCrop().into(binding.itemDetailsHeaderToolbar.ivHomeItem)
        binding.itemDetailsHeaderToolbar.title.text = itemAnime.title
        // Tells RecyclerView that content changes never resize the list view itself, which saves
        // layout passes.
        binding.recyclerViewDetails.setHasFixedSize(true)
        binding.recyclerViewDetails.adapter = detailsAdapter
        binding.itemDetailsHeaderToolbar.btPreChapter.setOnClickListener {
            if (readNewsModel.listChapter.isNotEmpty()) {
                activityDetailsViewModel.update(readNewsModel)
                // The header's previous button opens the last chapter in the list and the next
                // button opens the first.
                currentChapTerSelected = readNewsModel.listChapter.last()
                readChapter()
                AdvanceAdMob.showInterstitial(this@DetailsActivity, DetailsActivityNoActionAfterFirstChapterInterstitial)
            }
        }
        binding.itemDetailsHeaderToolbar.btNextChapter.setOnClickListener {
            if (readNewsModel.listChapter.isNotEmpty()) {
                activityDetailsViewModel.update(readNewsModel)
                currentChapTerSelected = readNewsModel.listChapter.first()
                readChapter()
                AdvanceAdMob.showInterstitial(this@DetailsActivity, DetailsActivityNoActionAfterLatestChapterInterstitial)
            }
        }
        binding.ivFollow.setOnClickListener {
            readNewsModel.itemAnime?.let { anime ->
                activityDetailsViewModel.updateFollow(anime)
                // Every follow tap requests the periodic sync. The KEEP policy in periodicWork
                // leaves an existing schedule untouched.
                periodicWork()
            }
        }
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            // Case-insensitive substring match on titles over the full list; empty text restores
            // the full list. Example: "ch 1" matches both "Ch 1" and "Ch 10".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val list = readNewsModel.listChapter
                if (s.isEmpty()) adapter.submitList(list)
                else {
                    val data = list.filter {
                        it.title.lowercase().contains(s.toString().lowercase())
                    }
                    adapter.submitList(data)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })

        // Hides the header while the search box has focus and shows it again when focus leaves.
        binding.edSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (binding.itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility == View.VISIBLE) {
                    binding.itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility = View.GONE
                }
            } else {
                if (binding.itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility == View.GONE) {
                    binding.itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility = View.VISIBLE
                }
            }
        }
        // Registered here and unregistered in onDestroy, so status broadcasts reach this screen
        // only while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, IntentFilter("STATUS_DOWNLOAD_CHAPTER_INTENT"))
        binding.ivClearSearch.setOnClickListener {
            val text = binding.edSearch.text
            // Only non-empty text is cleared. Clearing fires onTextChanged with empty text, which
            // restores the full list.
            if (!(text == null || text.isEmpty())) {
                FirebaseCrashlytics.getInstance().log("closeSearchClick")
                binding.edSearch.text?.clear()
                hideKeyBoard()
            }
        }

        // Bottom sheet listing chapters not yet downloaded. More than 20 uses the full screen
        // height; otherwise half. Example: heightPixels 2000 with 15 chapters gives 1000.
        binding.downloadAll.setOnClickListener {
            val bottomSheetDialog = BottomSheetDialog(this)
            val list = arrayListOf<Chapter>()
            list.addAll(readNewsModel.listChapter.filter { !it.isDownload })
            if (list.size > 20) {
                bottomSheetDialog.behavior.maxHeight = resources.displayMetrics.heightPixels
                bottomSheetDialog.behavior.peekHeight = resources.displayMetrics.heightPixels
            } else {
                bottomSheetDialog.behavior.maxHeight = resources.displayMetrics.heightPixels / 2
                bottomSheetDialog.behavior.peekHeight = resources.displayMetrics.heightPixels / 2
            }
            // Not cancelable, so the sheet closes only through its back or download buttons.
            bottomSheetDialog.setCancelable(false)
            val layout = layoutInflater.inflate(R.layout.download_layout, null)
            val tvNumber: TextView = layout.findViewById(R.id.tv_total_chap_download)
            // The adapter reports selection changes into tvNumber through this callback object.
            val itemDownloadAdapter = DownloadItemAdapter(DetailsActivityShowSelectedDownloadCount(tvNumber, this))
            val layoutManager = FlexboxLayoutManager(this).apply {
                flexWrap = FlexWrap.WRAP
            }
            val rvListChapter: RecyclerView = layout.findViewById(R.id.rv_download_chapter)
            val tvFrom: TextView = layout.findViewById(R.id.tv_download_from)
            val download = layout.findViewById<TextView>(R.id.tv_download_all)
            val downloadSelected = layout.findViewById<TextView>(R.id.tv_download_selected)
            val iBack = layout.findViewById<TextView>(R.id.tv_back_download)

            // The range dialog spans chapter 1 to list.size of the not-downloaded list.
            tvFrom.setOnClickListener {
                CustomDialogDownloadChapterFrom(
                    this, 1, list.size,
                    DetailsActivitySelectDownloadRange(list, itemDownloadAdapter, tvNumber, this, rvListChapter)
                ).show()
            }

            itemDownloadAdapter.setData(list)
            tvNumber.text = getString(R.string.chapter_total_selected) + " " +itemDownloadAdapter.allItemSelectedDownload.size
            iBack.setOnClickListener { bottomSheetDialog.dismiss() }
            download.setOnClickListener {
                // Marks every item selected, then passes the whole list rather than the adapter's
                // selection.
                itemDownloadAdapter.setSelectedAllItem()
                bottomSheetDialog.dismiss()
                startDownloadListChapter(list)
                AdvanceAdMob.showInterstitial(this@DetailsActivity, DetailsActivityNoActionAfterDownloadAllInterstitial)
            }
            downloadSelected.setOnClickListener {
                bottomSheetDialog.dismiss()
                // Only the chapters currently selected in the adapter are sent.
                startDownloadListChapter(itemDownloadAdapter.allItemSelectedDownload)
                AdvanceAdMob.showInterstitial(this@DetailsActivity, DetailsActivityNoActionAfterDownloadSelectedInterstitial)
            }
            rvListChapter.layoutManager = layoutManager
            rvListChapter.adapter = itemDownloadAdapter
            bottomSheetDialog.setContentView(layout)
            bottomSheetDialog.show()
        }

        // Any non-null, non-zero follow value shows the selected bookmark icon.
        activityDetailsViewModel.isFollow.observe(this) {
            val resId = if (it != null && it != 0) R.drawable.ic_icons8_add_bookmark_selec
            else R.drawable.ic_icons8_add_bookmark_unse
            binding.ivFollow.setImageResource(resId)
        }
        readNewsModel.itemAnime?.let {
            activityDetailsViewModel.getFollow(it)
        }
        // Main data path. Each emission with chapters replaces the list, updates the header and
        // may start the crawler upload; an empty or missing result shows an alert.
        activityDetailsViewModel.rep.observe(this) { it ->
            val data = it.dataResponse?.data
            if (data != null && data.listChapter.isNotEmpty()) {
                // Normal opening (not crawler, not notification): release data keeps the full list
                // and the fetched description; otherwise the list is trimmed to the last
                // numberChapterReview chapters. The reading-progress dialog follows in both cases.
                if (!isOnCrawler && !isNotify) {
                    if (InfoAppSingleton.getInstance(this).isReleaseData) {
                        readNewsModel.listChapter = data.listChapter
                        data.itemAnime?.let { itemAnime ->
                            itemAnime.des?.let {
                                readNewsModel.itemAnime?.apply {
                                    des = it
                                }
                            }
                        }
                    } else {
                        val len = data.listChapter.size
                        if (len > numberChapterReview) {
                            // Example: 10 chapters with numberChapterReview 1 gives subList(9,
                            // 10), the single last chapter.
                            readNewsModel.listChapter = data.listChapter.subList(len - numberChapterReview, len)
                        } else readNewsModel.listChapter = data.listChapter
                    }
                    showDialogChapterReading()
                } else {
                    // Crawler or notification openings always keep the full list; only a
                    // notification opening shows the reading dialog.
                    if (isNotify) showDialogChapterReading()
                    readNewsModel.listChapter = data.listChapter
                }
                // A mutable copy of the displayed list is stored in the ChapterData singleton.
                ChapterData.getInstance(this).listChapter = readNewsModel.listChapter.toMutableList()
                //update information firebase
                if (!InfoAppSingleton.getInstance(this).isFirebaseData && isOnCrawler) {
                    readNewsModel.itemAnime?.let { item ->
                        activityDetailsViewModel.insertItemFirebase(item)
                    }
                }
                // Fetched artwork is loaded only when the intent's item had no image; ic_error
                // shows if loading fails.
                if (readNewsModel.itemAnime!!.img.isEmpty()) {
                    Glide.with(this).load(data.itemAnime!!.img).error(R.drawable.ic_error).centerCrop().into(binding.itemDetailsHeaderToolbar.ivHomeItem)
                    Glide.with(this).load(data.itemAnime!!.img).error(R.drawable.ic_error).centerCrop().into(binding.backdrop)
                }
                // Merges the fetched item into the current one, so readNewsModel keeps the latest
                // data.
                readNewsModel.itemAnime!!.update(data.itemAnime!!)
                // Prefers the fetched description and falls back to the one already held.
                val des = if (data.itemAnime?.des.isNullOrEmpty()) readNewsModel.itemAnime?.des
                else data.itemAnime?.des
                // The view and status rows are hidden when the response strings are empty.
                if (data.view.isNotEmpty()) {
                    binding.itemDetailsHeaderToolbar.viewLn.visibility = View.VISIBLE
                    binding.itemDetailsHeaderToolbar.viewTextview.text = data.view
                } else {
                    binding.itemDetailsHeaderToolbar.viewLn.visibility = View.GONE
                }
                if (data.status.isNotEmpty()) {
                    binding.itemDetailsHeaderToolbar.statusComicsLn.visibility = View.VISIBLE
                    binding.itemDetailsHeaderToolbar.statusTextview.text = data.status
                } else {
                    binding.itemDetailsHeaderToolbar.statusComicsLn.visibility = View.GONE
                }
                binding.itemDetailsHeaderToolbar.status.text = des
                binding.itemDetailsHeaderToolbar.title.text = data.itemAnime?.title
                adapter.submitList(readNewsModel.listChapter)
                hideProgressBar()
                checkAnime18(readNewsModel.itemAnime!!)
                // Crawler mode: scroll to the top, then after one second upload the chapter list
                // and start the timer.
                if (!InfoAppSingleton.getInstance(this).isFirebaseData && isOnCrawler) {
                    binding.recyclerViewDetails.scrollTo(0, 0)
                    Handler().postDelayed({
                        addDataDetailsChapterToFirebase()
                    }, 1000)
                }
            } else {
                hideProgressBar()
                if (Utils.hasInternetConnection(this@DetailsActivity.applicationContext)) {
                    showAlertEmpty(this, getString(R.string.no_chapter), DetailsActivityFinishAfterNoChapterAlert(this))
                } else {
                    showAlertEmpty(this, getString(R.string.no_internet_detail), DetailsActivityFinishAfterNoInternetAlert(this))
                }
            }
        }
        // Both branches call start with the same intent item; the second goes through
        // startLoadDataRelease, which reads it back from readNewsModel.
        if (!InfoAppSingleton.getInstance(this).isFirebaseData) activityDetailsViewModel.start(itemAnime)
        else startLoadDataRelease()
        AdvanceAdMob.loadAd(this@DetailsActivity.applicationContext)
    }

    /**
     * Shows the age prompt once per title when the type contains one of three keys
     * (case-insensitive) and no flag is saved for that title. Confirming saves the flag; refusing
     * finishes the activity through showDialogType.
     */
    private fun checkAnime18(itemAnime: ItemAnime) {
        if (!Utils.getDataSharedBool(this, itemAnime.title) && (itemAnime.type.contains(
                KeyClass.TYPE_ANIME_ECCHI.str,
                true
            ) || itemAnime.type.contains(KeyClass.TYPE_ANIME_ECCHI_Th.str, true) || itemAnime.type.contains(
                KeyClass.TYPE_ANIME_Echi_Novel.str,
                true
            ))
        ) {
            showDialogType(getString(R.string.type_18)) { _: DialogInterface, _: Int ->
                Utils.saveDataSharedBool(this@DetailsActivity, itemAnime.title, true)
            }
        }
    }

    /**
     * Acts only while the search box has focus; clearing focus also runs the focus listener, which
     * shows the header again.
     */
    private fun hideKeyBoard() {
        val v = binding.edSearch
        if (v.hasFocus()) {
            v.clearFocus()
            val imm: InputMethodManager? = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    private fun startLoadDataRelease() {
        readNewsModel.itemAnime?.let { itemAnime ->
            activityDetailsViewModel.start(itemAnime)
        }
    }

    /**
     * Looks up the stored reading progress for this title. A continue dialog appears only when the
     * stored chapter title exists in the list and is not the "-1" sentinel.
     */
    private fun showDialogChapterReading() {
        readNewsModel.itemAnime?.title?.let {
            activityDetailsViewModel.getCurrentChapterUserReading(it).observe(this) { result ->
                val exist = readNewsModel.listChapter.find { it.title == result }
                if (exist != null && result != null && result != "-1") {
                    val nextChapter = getNextChapterUserReadingFromTitleChapter(result)
                    val dialog = CustomDialogUserReadedChapter(
                        this, result, nextChapter?.title,
                        DetailsActivityContinueReadingChapter(this, result),
                        DetailsActivityReadNextChapter(this, nextChapter)
                    )
                    dialog.show()
                }
            }
        }
    }

    /**
     * Exact title match, returning the first hit or null.
     */
    fun getChapterUserReadingFromListChapter(titleChapter: String): Chapter? {
        return readNewsModel.listChapter.find { it.title == titleChapter }
    }

    // Returns the chapter listed just before the one with the given title
    private fun getNextChapterUserReadingFromTitleChapter(titleChapter: String): Chapter? {
        val currentChapter = readNewsModel.listChapter.find { it.title == titleChapter }
            ?: return null
        // Example: a chapter at index 3 gives 2; one at index 0 gives -1, which fails the range
        // check and yields null.
        val next = readNewsModel.listChapter.indexOf(currentChapter) - 1
        return if (next in 0..readNewsModel.listChapter.size) {
            readNewsModel.listChapter[next]
        } else {
            null
        }
    }

    /**
     * Hourly sync of followed items under the constraints above. The unique name with KEEP means
     * repeated follow taps do not reschedule an existing job.
     */
    private fun periodicWork() {
        val createPeriodicWorkRequestBuilder =
            PeriodicWorkRequest.Builder(SynDataFollowPriori::class.java, 1, TimeUnit.HOURS).setConstraints(constraints)
                .addTag("SynDataFollowPriorivn.app.tcomics").build()
        workManager.enqueueUniquePeriodicWork("SynDataFollowPrioriDatavn.app.tcomics", ExistingPeriodicWorkPolicy.KEEP, createPeriodicWorkRequestBuilder)
    }

    /**
     * Non-cancelable dialog. The negative button finishes the activity; the positive button runs
     * the given listener.
     */
    private fun showDialogType(message: String, onclick: DialogInterface.OnClickListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder
            .setMessage(message)
            .setPositiveButton(getString(R.string.yes_type_16plus), onclick)
            .setNegativeButton(getString(R.string.no)) { _, _ ->
                finish()
            }.show()
    }

    /**
     * Uploads the chapter list under ListChapterAnime/<formatted title>, skipping titles that
     * format to empty. It then starts the crawler timer.
     */
    private fun addDataDetailsChapterToFirebase() {
        val title = readNewsModel.itemAnime?.title ?: "empty"
        val data = AnimeDetailsChapter("", readNewsModel.listChapter)
        if (title.formatTitleAnime().isEmpty()) return
        val database = FirebaseDatabase.getInstance().reference
        val task = database.child("ListChapterAnime").child(title.formatTitleAnime()).setValue(data)
        task.addOnSuccessListener(DetailsActivityNoActionOnChapterUploadSuccess).addOnFailureListener {
        }
        // The timer is built once but started on every call. With Long.MAX_VALUE as its length it
        // never effectively finishes and ticks every 1.5 seconds.
        if (timer == null) {
            timer = object : CountDownTimer(Long.MAX_VALUE, 1500) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks do nothing once count leaves the range 0 until itemCount.
                    if (count < 0 || count >= adapter.itemCount) return
                    // Each opening uses the adapter's last item.
                    val chapter = adapter.currentList.last()
                    // The guard allows only one open reader; onActivityResult clears it.
                    if (!timerIsRunning) {
                        timerIsRunning = true
                        // Trace: count 0 becomes 1, the list scrolls to row 1 and a reader opens.
                        // After that returns, the next opening makes count 2, so the activity sets
                        // RESULT_OK and finishes, while the reader launch below still runs.
                        count += 1
                        binding.recyclerViewDetails.scrollToPosition(count)
                        if (count > 1) {
                            this@DetailsActivity.setResult(RESULT_OK)
                            this@DetailsActivity.finish()
                        }
                        this@DetailsActivity.goToReadsNewsResult(chapter)
                    }
                }

                override fun onFinish() {}
            }
        }
        timer?.start()
    }

    /**
     * Accessors for the crawler counter and guard, for callers outside this class.
     */
    fun getCount(): Int {
        return count
    }

    fun getTimerIsRunning(): Boolean {
        return timerIsRunning
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun setTimerIsRunning(timerIsRunning: Boolean) {
        this.timerIsRunning = timerIsRunning
    }

    /**
     * Always opens ReadsNewActivity, regardless of settings, through the deprecated request-code
     * API. Its result therefore arrives in onActivityResult, not startForResult.
     */
    private fun goToReadsNewsResult(chapter: Chapter) {
        chapter.titleAnime = readNewsModel.itemAnime?.title ?: ""
        val intent = Intent(this@DetailsActivity, ReadsNewActivity::class.java)
        intent.putExtra("javaClass", chapter)
        startActivityForResult(intent, DETAILS_CODE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK return frees the guard for the next tick. The activity finishes when
        // adapter.itemCount < count - 1; for example, itemCount 0 with count 2 gives 0 < 1.
        if (requestCode == DETAILS_CODE && resultCode == RESULT_OK) {
            timerIsRunning = false
            if (adapter.itemCount < count - 1) {
                this.setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Opens the system chooser to share url as plain text.
     */
    private fun shareApp(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }
}

/**
 * Sentinel for no chapter in progress; showDialogChapterReading compares against the literal "-1".
 */
const val defaultChapterUserReading = "-1"
