/*
 * Shows one comic's details and chapter list, and lets the user read, search, page, follow,
 * download and share it. onCreated takes the ItemAnime from the intent, wires the views and
 * observes the view model: rep fills the header and first chapter page, while repLoadMore and
 * repSearchChapter add pages that the scroll listener requests. readNewsModel and listChapterData
 * hold the shared state, and readChapter opens a reader for currentChapTerSelected. Downloads pass
 * storage, release, network and notification-permission checks before DownloadService starts.
 * Their results come back through a local broadcast that is registered in onCreated and
 * unregistered in onDestroy.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.adapter.DetailsAdapter
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.databinding.ActivityDetailsEnglishBinding
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterDataEnglish
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.getDataResponse
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity
import vn.talrolor.tcomics.server.vn.KeyClass
import vn.talrolor.tcomics.service.DownloadService
import vn.talrolor.tcomics.service.SynDataFollowPriori
import vn.talrolor.tcomics.viewmodel.ActivityDetailsEnglishViewModel

@AndroidEntryPoint
class DetailsActivityEnglish : Hilt_DetailsActivityEnglish<ActivityDetailsEnglishBinding>() {
    /**
     * Created in onCreated, so any code that reads it before onCreated runs throws; the receiver
     * and scroll listener read currentList from it.
     */
    lateinit var adapter: DetailsAdapter
    internal val activityDetailsViewModel: ActivityDetailsEnglishViewModel by viewModels()
    /**
     * Holds the comic being shown, its chapter list, firstChapter and mangaId. It is filled by the
     * rep observer and passed to the view model's update before each chapter is opened.
     */
    internal var readNewsModel: ReadNewsModel = ReadNewsModel(null, arrayListOf())
    /**
     * Page counters for normal paging and for search paging; loadMore increments whichever applies
     * before asking for the next page.
     */
    private var currentPage = 1
    private var pageSearch = 1
    /**
     * The chapter chosen for readChapter; each click handler sets it just before calling
     * readChapter, which clears it after launching.
     */
    private var currentChapTerSelected: Chapter? = null
    /**
     * Accumulated chapters shown when no search is active; ivClearSearch resubmits it and
     * readChapter hands it to ChapterDataEnglish.
     */
    internal var listChapterData = arrayListOf<Chapter>()
    internal var listSearchChapterData = arrayListOf<Chapter>()
    /**
     * Receives download status from the local broadcast "STATUS_DOWNLOAD_CHAPTER_INTENT" and
     * updates the UI for the chapter it names.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing status extra yields -1, which falls into the error branch below.
            val typeDownLoad = intent.getIntExtra("STATUS_DOWNLOAD_CHAPTER_EXTRACT", -1)
            // From Android 13 the typed getParcelableExtra overload is used; older versions use
            // the untyped one and a safe cast, so a wrong type gives null.
            val chapterDownLoad: Chapter? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("CHAPTER_DOWNLOAD_Result_EXTRACT", Chapter::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("CHAPTER_DOWNLOAD_Result_EXTRACT") as? Chapter
            }
            // Work runs on the main thread because it shows dialogs and notifies the RecyclerView
            // adapter.
            runOnUiThread {
                val weakDetail = WeakReference(this@DetailsActivityEnglish)
                when (typeDownLoad) {
                    1 -> {
                        showAlertEmpty(
                            this@DetailsActivityEnglish,
                            getString(R.string.download_done)
                        )
                    }
                    // Status 2 marks the finished chapter: the row is matched by href, isDownload
                    // is set on it, and only that row is refreshed.
                    2 -> {
                        if (chapterDownLoad != null) {
                            val currentDownloadLanguage = weakDetail.get()?.adapter?.currentList
                            val currentIndex = currentDownloadLanguage?.firstOrNull { it.href == chapterDownLoad.href }
                            if (currentIndex != null) {
                                currentIndex.isDownload = true
                                val index = weakDetail.get()?.adapter?.currentList?.indexOf(currentIndex)
                                index?.let {
                                    weakDetail.get()?.adapter?.notifyItemChanged(it)
                                }
                            }
                        }
                    }
                    else -> {
                        showAlertEmpty(
                            this@DetailsActivityEnglish,
                            getString(R.string.download_chapter_error)
                        )
                    }
                }

                // After any status the pending download list is emptied, so the permission and
                // settings callbacks cannot restart this batch.
                weakDetail.get()?.currentListChapterDownload?.clear()
            }
        }
    }
    /**
     * When a reader activity returns RESULT_OK, an interstitial is shown.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            AdvanceAdMob.showInterstitial(this, DetailsActivityEnglishNoActionAfterReaderResultInterstitial)
        }
    }
    /**
     * Returning from the app settings screen retries the pending download only if notification
     * permission is now granted.
     */
    private val startForResultNotifySetting = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startDownloadListChapter(currentListChapterDownload)
        }
    }

    /**
     * On a grant, the pending download resumes. On a denial, Android 13+ shows the rationale
     * dialog when the system still allows asking, and otherwise a dialog that leads to app
     * settings.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startDownloadListChapter(currentListChapterDownload)
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                        showNotificationPermissionRationale()
                    } else {
                        showSettingDialog()
                    }
                }
            }
        }
    /**
     * Periodic follow sync runs only when online, with storage and battery not low.
     */
    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .setRequiresStorageNotLow(true)
        .setRequiresBatteryNotLow(true)
        .build()
    /**
     * Lazy so that applicationContext is read only after the activity is attached.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(applicationContext)
    }
    /**
     * Chapters waiting to be downloaded, kept so the permission and settings callbacks can resume
     * with the same list after the user answers.
     */
    private val currentListChapterDownload = arrayListOf<Chapter>()
    /**
     * Infinite scroll: when the last row is fully visible and no request is in flight, the next
     * page is requested.
     */
    private fun initScrollListener() {
        binding.recyclerViewDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val llm = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading) {
                    if (llm != null &&
                        llm.findLastCompletelyVisibleItemPosition() == adapter.currentList.size - 1
                    ) {
                        // The isLoading gate stops repeated onScrolled calls from firing several
                        // requests. The repLoadMore and repSearchChapter observers reset it, as
                        // does the else branch of loadMore.
                        isLoading = true
                        loadMore()
                    }
                }
            }
        })
    }

    private var isLoading = false
    /**
     * Chooses what to page: search results while the search box has text, the full list once
     * mangaId is known, and otherwise nothing. For example, after searchChapters loaded page 1,
     * the next scroll requests search page 2.
     */
    private fun loadMore() {
        showProgressBar()
        binding.run {
            if (edSearch.text.isNotEmpty()) {
                pageSearch++
                activityDetailsViewModel.searchChapter(
                    readNewsModel.mangaId,
                    pageSearch.toString(),
                    edSearch.text.toString()
                )
            } else if (readNewsModel.mangaId.isNotEmpty()) {
                currentPage++
                activityDetailsViewModel.loadMoreData(
                    readNewsModel.mangaId,
                    currentPage.toString()
                )
            } else {
                // No mangaId yet means there is nothing to page, so the gate and spinner are reset
                // here instead of in an observer.
                isLoading = false
                hideProgressBar()
            }
        }
    }
    /**
     * Returns true only when the free space for filesDir is strictly greater than
     * NUM_BYTES_NEEDED_FOR_MY_APP; any exception returns false.
     */
    private fun checkInternalLimitSize(): Boolean {
        try {
            val allocatableBytes =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8+, StorageManager reports allocatable bytes for the volume
                    // holding filesDir, which can include space the system could free.
                    val storageManager =
                        ContextCompat.getSystemService(this, StorageManager::class.java)
                    val appSpecificInternalDirUuid: UUID = storageManager!!
                        .getUuidForPath(filesDir)
                    storageManager.getAllocatableBytes(appSpecificInternalDirUuid)
                } else {
                    val stats =
                        StatFs(filesDir.path)
                    // Before Android 8, free space is available blocks times block size; for
                    // example, 20000 blocks of 4096 bytes gives 81920000 bytes, which passes the
                    // check.
                    stats.availableBlocksLong * stats.blockSizeLong
                }

            // Check if enough space is available.
            if (allocatableBytes > NUM_BYTES_NEEDED_FOR_MY_APP) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }
    /**
     * Asks the view model for the chapter the user is reading under this title. A non-empty value
     * shows the continue button and is stored in its tag for its click handler; nothing is asked
     * when itemAnime is null.
     */
    private fun showDialogChapterReading() {
        activityDetailsViewModel.getCurrentChapterUserReading(
            readNewsModel.itemAnime?.title ?: return
        ).observe(this@DetailsActivityEnglish) {
            binding.run {
                if (!it.isNullOrEmpty()) {
                    downloadAll.visibility = View.VISIBLE
                    downloadAll.tag = it
                } else {
                    downloadAll.visibility = View.GONE
                }
            }
        }
    }

    private fun readChapter() {
        // Does nothing unless a chapter has been selected.
        val chapter = currentChapTerSelected ?: return
        chapter.titleAnime = readNewsModel.itemAnime?.title ?: ""
        // Reader choice: a novel gets the text reader. The VN language with vertical mode gets
        // ReadsNewActivity. Horizontal mode (pref ORIENTATION_READ equal to 1) gets
        // ReadNewHorizontalActivity, and anything else gets ReadLargeImageActivity.
        val currentLanguage = CurrentAppLanguage.getInstance(this).currentLanguage
        val isRotateHorizontal =
            SharedPrefs.getInstance(this).get("ORIENTATION_READ", Int::class.java)
        val isHorizontal = isRotateHorizontal == 1
        // The current chapter list is stored in the ChapterDataEnglish singleton before the reader
        // starts, instead of being put in the intent.
        ChapterDataEnglish.getInstance(this).listChapter = listChapterData
        val intent = readNewsModel.itemAnime?.let {
            if (it.isNovel) {
                Intent(this, ReadsTextActivity::class.java)
            } else if (currentLanguage == LanguageActivity.VN_CODE && !isHorizontal) {
                Intent(this, ReadsNewActivity::class.java)
            } else {
                if (isHorizontal) {
                    Intent(this, ReadNewHorizontalActivity::class.java)
                } else {
                    Intent(this, ReadLargeImageActivity::class.java)
                }
            }
        } ?: return
        intent.putExtra("javaClass", chapter)
        startForResult.launch(intent)
        currentChapTerSelected = null
    }

    /**
     * When opened from a notification, back navigates up instead of popping, so the user does not
     * leave the app with no parent screen.
     */
    override fun onBackPressedApp() {
        if (isNotify) {
            val upIntent: Intent? = parentActivityIntent
            if (upIntent != null) {
                // If up needs a new task, a synthetic back stack is built from the parent intent;
                // otherwise MainActivity is brought forward with CLEAR_TOP and NEW_TASK and this
                // screen finishes.
                if (shouldUpRecreateTask(upIntent)) {
                    TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities()
                } else {
                    val mIntent = Intent(this, MainActivity::class.java)
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(mIntent)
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
        FirebaseCrashlytics.getInstance().log("details onPause")
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the continue button reflects progress made in a reader that
        // has just closed.
        showDialogChapterReading()
        FirebaseCrashlytics.getInstance().log("details resume")
    }

    /**
     * Shown when notification permission was denied with no rationale allowed; Yes opens this
     * app's settings page through startForResultNotifySetting, and No drops the pending downloads.
     */
    private fun showSettingDialog() {
        showDialogYesNo(
            this,
            getString(R.string.notify),
            getString(R.string.permission_notify_setting),
            { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startForResultNotifySetting.launch(intent)
            },
            { _, _ ->
                currentListChapterDownload.clear()
                // Handle the case where the user does not allow prompting for notification permissions.
            }
        )
    }

    /**
     * Explains why notifications are needed; Yes asks for the permission again on Android 13+, and
     * No drops the pending downloads.
     */
    private fun showNotificationPermissionRationale() {
        showDialogYesNo(
            this, getString(R.string.notify),
            getString(R.string.permission_notify),
            { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            },
            { _, _ ->
                currentListChapterDownload.clear()
                // Handle the case where the user does not allow prompting for notification permissions.
            }
        )
    }

    private var isNotify = false
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }

    /**
     * Guards run in order: storage space, release flag, network, then a non-null itemAnime; each
     * failure shows an alert or returns without downloading.
     */
    private fun startDownloadListChapter(listChapter: List<Chapter>) {
        if (checkInternalLimitSize()) {
            if (!InfoAppSingleton.getInstance(this).isReleaseData) {
                showAlertEmpty(
                    this,
                    getString(R.string.download_chapter_error)
                )
                return
            }
            if (!Utils.hasInternetConnection(applicationContext)) {
                showAlertEmpty(
                    this,
                    getString(R.string.no_internet)
                )
                return
            }
            val currentItemAnime = readNewsModel.itemAnime ?: return
            // A chapter is skipped only when it is already downloaded and the comic's
            // statusDownload is nonzero; with statusDownload 0, every given chapter is queued
            // again.
            val currentDownloadLanguage = listChapter.filter { chapter ->
                !(chapter.isDownload && currentItemAnime.statusDownload != 0)
            }
            if (currentDownloadLanguage.isEmpty()) {
                showAlertEmpty(
                    this,
                    getString(R.string.anime_download_warning)
                )
                return
            }
            currentListChapterDownload.clear()
            // The queue holds the filtered chapters in reverse of the order given; a
            // single-chapter download is unaffected.
            currentListChapterDownload.addAll(currentDownloadLanguage.reversed())
            // Before Android 13 notifications need no runtime permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Only one download batch at a time: if the service is already running, the user
                // is told and the queue is left as it is.
                if (DownloadService.isRunning(this)) {
                    showAlertEmpty(
                        this,
                        getString(R.string.donwloading)
                    )
                    return
                }
                DownloadService.startListChapter(
                    this, currentListChapterDownload, currentItemAnime
                )
            } else {
                // Permission missing on Android 13+: the request is launched, and its callback
                // resumes with currentListChapterDownload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            showAlertEmpty(
                this, getString(R.string.limit_internal_store)
            )
        }
    }

    override fun resLayout(): Int = R.layout.activity_details_english

    override fun onCreated() {
        showProgressBar()
        // Reads the comic from the "javaClass" extra with the API-appropriate overload; a missing
        // or mistyped extra falls back to an empty ItemAnime.
        val anime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("javaClass", ItemAnime::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("javaClass") as? ItemAnime
        } ?: ItemAnime()
        // True when launched for a chapter notification; this changes back navigation and makes
        // rep keep the full chapter list.
        isNotify = intent.getBooleanExtra(isNotifyChapter, false)
        readNewsModel.itemAnime = anime
        adapter =
            DetailsAdapter(
                {
                    it ?: return@DetailsAdapter
                    activityDetailsViewModel.update(readNewsModel)
                    currentChapTerSelected = it
                    readChapter()
                    AdvanceAdMob.showInterstitial(this, DetailsActivityEnglishNoActionAfterChapterClickInterstitial)
                },
                {
                    // Download tap sends a one-item list through the same checks as any download.
                    startDownloadListChapter(arrayListOf(it))
                    AdvanceAdMob.showInterstitial(this, DetailsActivityEnglishNoActionAfterChapterDownloadInterstitial)
                }
            )
        binding.run {
            itemDetailsTitleChapter.titleChapter.text = getString(R.string.list_chapter)
            Glide.with(this@DetailsActivityEnglish)
                .load(anime.img)
                .centerCrop()
                .into(backdrop)
            Glide.with(this@DetailsActivityEnglish).load(anime.img).centerCrop()
                .into(itemDetailsHeaderToolbar.ivHomeItem)
            itemDetailsHeaderToolbar.title.text = anime.title
            recyclerViewDetails.apply {
                setHasFixedSize(true)
                adapter = this@DetailsActivityEnglish.adapter
            }
            // Open-first action. Outside English it opens the last entry of listChapter; in
            // English it uses firstChapter from the server when online and falls back to the last
            // entry of listChapter when offline.
            itemDetailsHeaderToolbar.btPreChapter.setOnClickListener {
                val currentLanguage = CurrentAppLanguage.getInstance(this@DetailsActivityEnglish).currentLanguage
                if (currentLanguage != LanguageActivity.English_CODE) {
                    if (readNewsModel.listChapter.isNotEmpty()) {
                        activityDetailsViewModel.update(readNewsModel)
                        currentChapTerSelected = readNewsModel.listChapter.last()
                        readChapter()
                        AdvanceAdMob.showInterstitial(
                            this@DetailsActivityEnglish,
                            DetailsActivityEnglishNoActionAfterFirstChapterInterstitial
                        )
                    }
                } else {
                    if (Utils.hasInternetConnection(this@DetailsActivityEnglish)) {
                        if (readNewsModel.firstChapter != null) {
                            activityDetailsViewModel.update(readNewsModel)
                            currentChapTerSelected = readNewsModel.firstChapter
                            readChapter()
                            AdvanceAdMob.showInterstitial(
                                this@DetailsActivityEnglish,
                                DetailsActivityEnglishNoActionAfterSiteFirstChapterInterstitial
                            )
                        }
                    } else {
                        currentChapTerSelected =
                            if (readNewsModel.listChapter.isNotEmpty()) {
                                activityDetailsViewModel.update(readNewsModel)
                                readNewsModel.listChapter
                                    .last()
                            } else return@setOnClickListener
                        readChapter()
                    }
                }
            }
            // Opens the first entry of listChapter when the list is not empty.
            itemDetailsHeaderToolbar.btNextChapter.setOnClickListener {
                if (readNewsModel.listChapter.isNotEmpty()) {
                    activityDetailsViewModel.update(readNewsModel)
                    currentChapTerSelected = readNewsModel.listChapter.first()
                    readChapter()
                    AdvanceAdMob.showInterstitial(
                        this@DetailsActivityEnglish,
                        DetailsActivityEnglishNoActionAfterLatestChapterInterstitial
                    )
                }
            }

            //Follow
            ivFollow.setOnClickListener {
                readNewsModel.itemAnime?.let { anim ->
                    activityDetailsViewModel.updateFollow(anim)
                    // Following also schedules the periodic follow sync.
                    periodicWork()
                }
            }

            // Debounced search: each change cancels the pending runnable and schedules a new one
            // for 1000 ms later, so typing "abc" quickly runs one search for "abc".
            edSearch.addTextChangedListener(object : TextWatcher {
                var workRunnable: Runnable? = null
                var handler: Handler = Handler(Looper.getMainLooper())
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {
                    workRunnable?.let { handler.removeCallbacks(it) }
                    workRunnable = Runnable { searchChapters(s.toString()) }
                    handler.postDelayed(workRunnable!!, 1000)
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
            // The header is hidden while the search box has focus and shown again when it loses
            // focus.
            edSearch.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility == View.VISIBLE)
                        itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility = View.GONE
                } else {
                    if (itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility == View.GONE)
                        itemDetailsHeaderToolbar.rlContainerDetailsHeader.visibility = View.VISIBLE
                }
            }
            // Registered here and unregistered in onDestroy, so download broadcasts reach this
            // screen only while it exists.
            LocalBroadcastManager.getInstance(this@DetailsActivityEnglish).registerReceiver(
                mMessageReceiver,
                IntentFilter("STATUS_DOWNLOAD_CHAPTER_INTENT")
            )
            // Clearing the text also fires the text watcher, but searchChapters ignores an empty
            // query; the full list is then shown again and search paging restarts at 1.
            ivClearSearch.setOnClickListener {
                if (!edSearch.text.isNullOrEmpty()) {
                    FirebaseCrashlytics.getInstance().log("closeSearchClick")
                    edSearch.text?.clear()
                    hideKeyBoard()
                    adapter.submitList(listChapterData)
                    pageSearch = 1
                }
            }
            shareAnime.setOnClickListener {
                shareComics()
            }
            initScrollListener()
            // Continue reading: a Chapter is built from the value stored in the tag by
            // showDialogChapterReading.
            downloadAll.setOnClickListener {
                val currentChapterReading = downloadAll.tag as? String
                if (!currentChapterReading.isNullOrEmpty()) {
                    activityDetailsViewModel.update(readNewsModel)
                    currentChapTerSelected = Chapter("", currentChapterReading)
                    readChapter()
                    AdvanceAdMob.showInterstitial(
                        this@DetailsActivityEnglish,
                        DetailsActivityEnglishNoActionAfterContinueReadingInterstitial
                    )
                }
            }
        }
        //Check state follow
        activityDetailsViewModel.isFollow.observe(this@DetailsActivityEnglish) { isFollow ->
            val drawable = if (isFollow != null && isFollow != 0) {
                // Any non-null, nonzero follow state shows the selected bookmark icon.
                R.drawable.ic_icons8_add_bookmark_selec
            } else {
                R.drawable.ic_icons8_add_bookmark_unse
            }
            binding.ivFollow.setImageResource(drawable)
        }
        readNewsModel.itemAnime?.let { anim ->
            activityDetailsViewModel.getFollow(anim)
        }
        // Handles the first load. Without chapters, an alert is shown whose text depends on
        // connectivity.
        activityDetailsViewModel.rep.observe(this@DetailsActivityEnglish) { netWord ->
            val result = netWord.getDataResponse()?.data
            if (result != null && result.listChapter.isNotEmpty()) {
                if (!isOnCrawler && !isNotify) {
                    // In normal mode with release data, the full list and the server description
                    // are used. Otherwise only the last numberChapterReview chapters are kept; for
                    // example, 20 chapters give subList(19, 20), a single chapter.
                    if (InfoAppSingleton.getInstance(this).isReleaseData) {
                        readNewsModel.listChapter = result.listChapter
                        result.itemAnime?.des?.let {
                            readNewsModel.itemAnime?.des = it
                        }
                    } else {
                        val sizeChapter = result.listChapter.size
                        //for review, we do not show full list
                        val listChapterReview =
                            if (sizeChapter > 1) result.listChapter.subList(
                                sizeChapter - numberChapterReview,
                                sizeChapter
                            ) else result.listChapter
                        readNewsModel.listChapter = listChapterReview
                    }
                } else {
                    readNewsModel.listChapter = result.listChapter
                }
                binding.run {
                    // Images are loaded from the server result only when the launching item had no
                    // image.
                    if (readNewsModel.itemAnime!!.img.isEmpty()) {
                        Glide.with(this@DetailsActivityEnglish).load(result.itemAnime!!.img)
                            .error(R.drawable.ic_error)
                            .centerCrop().into(itemDetailsHeaderToolbar.ivHomeItem)
                        Glide.with(this@DetailsActivityEnglish).load(result.itemAnime!!.img)
                            .error(R.drawable.ic_error)
                            .centerCrop().into(backdrop)
                    }
                    readNewsModel.itemAnime!!.update(result.itemAnime!!)
                    // The description prefers the server value and falls back to the current
                    // item's description when the server sent none.
                    val status = if (!result.itemAnime?.des.isNullOrEmpty()) {
                        result.itemAnime?.des
                    } else {
                        readNewsModel.itemAnime?.des
                    }
                    if (result.view.isNotEmpty()) {
                        itemDetailsHeaderToolbar.viewLn.visibility = View.VISIBLE
                        itemDetailsHeaderToolbar.viewTextview.text = result.view
                    } else {
                        itemDetailsHeaderToolbar.viewLn.visibility = View.GONE
                    }
                    if (result.status.isNotEmpty()) {
                        itemDetailsHeaderToolbar.statusComicsLn.visibility = View.VISIBLE
                        itemDetailsHeaderToolbar.statusTextview.text = result.status
                    } else {
                        itemDetailsHeaderToolbar.statusComicsLn.visibility = View.GONE
                    }
                    itemDetailsHeaderToolbar.status.text = status
                    readNewsModel.firstChapter = result.firstChapter
                    itemDetailsHeaderToolbar.title.text = result.itemAnime?.title
                    // Each chapter gets the comic title before it is appended, so the reader and
                    // downloads know which comic it belongs to.
                    listChapterData.addAll(
                        readNewsModel.listChapter.map {
                            it.titleAnime =
                                readNewsModel.itemAnime!!.title
                            it
                        }
                    )
                    adapter.submitList(listChapterData)
                    // mangaId is required by loadMore and searchChapter; until it is set, paging
                    // does nothing.
                    readNewsModel.mangaId = result.mangaId
                    hideProgressBar()
                    checkAnime18(readNewsModel.itemAnime!!)
                }
            } else {
                hideProgressBar()
                if (Utils.hasInternetConnection(applicationContext)) {
                    showAlertEmpty(
                        this@DetailsActivityEnglish,
                        getString(R.string.no_chapter),
                        DetailsActivityEnglishFinishAfterNoChapterAlert(this@DetailsActivityEnglish)
                    )
                }else{
                    showAlertEmpty(
                        this@DetailsActivityEnglish,
                        getString(R.string.no_internet_detail),
                        DetailsActivityEnglishFinishAfterNoInternetAlert(this@DetailsActivityEnglish)
                    )
                }
            }
        }
        // Extra pages are passed to a coroutine block for display; the loading gate and spinner
        // reset even when the page is empty or failed.
        activityDetailsViewModel.repLoadMore.observe(this@DetailsActivityEnglish) { netWord ->
            netWord.getDataResponse()?.let { data ->
                if (data.isNotEmpty()) {
                    lifecycleScope.launch(
                        block = DetailsActivityEnglishShowMoreChapters(data, this@DetailsActivityEnglish)
                    )
                }
            }
            isLoading = false
            hideProgressBar()
        }
        activityDetailsViewModel.repSearchChapter
            .observe(this@DetailsActivityEnglish) { netWord ->
                netWord.getDataResponse()?.let { data ->
                    if (data.isNotEmpty()) {
                        // map sets titleAnime on each returned chapter object, so the data passed
                        // to the display block already carries the title.
                        val dataSearchFilter = data.map {
                            it.titleAnime =
                                readNewsModel.itemAnime!!.title
                            it
                        }
                        lifecycleScope.launch(
                            block = DetailsActivityEnglishShowSearchedChapters(this@DetailsActivityEnglish, data)
                        )
                    }
                }
                isLoading = false
                hideProgressBar()
            }
        // Both branches start loading the same comic; startLoadDataRelease reads it back from
        // readNewsModel, which was set above.
        if (!InfoAppSingleton.getInstance(this@DetailsActivityEnglish).isFirebaseData) {
            activityDetailsViewModel.start(anime)
        } else {
            startLoadDataRelease()
        }
        AdvanceAdMob.loadAd(applicationContext)
    }

    /**
     * A new query starts a fresh result list at page 1; loadMore then requests further pages of
     * the same query.
     */
    private fun searchChapters(query: String) {
        if (query.isNotEmpty()) {
            showProgressBar()
            listSearchChapterData = arrayListOf()
            pageSearch = 1
            activityDetailsViewModel.searchChapter(
                readNewsModel.mangaId, pageSearch.toString(), query
            )
        }
    }

    /**
     * Warns once per title for adult types: if the stored flag for the title is not set and the
     * type contains any of three keys (case-insensitive), a dialog is shown that cannot be
     * dismissed. Yes stores the flag and No closes the screen.
     */
    private fun checkAnime18(itemAnime: ItemAnime) {
        if (Utils.getDataSharedBool(
                this@DetailsActivityEnglish,
                itemAnime.title
            )
        ) {
            //when user agree anime 18
        } else {
            //Anime 18
            if (itemAnime.type.contains(KeyClass.TYPE_ANIME_ECCHI.str, true) ||
                itemAnime.type.contains(KeyClass.TYPE_ANIME_ECCHI_Th.str, true) ||
                itemAnime.type.contains(KeyClass.TYPE_ANIME_Echi_Novel.str, true)
            ) {
                showDialogType(
                    getString(R.string.type_18)
                ) { _, _ ->
                    Utils.saveDataSharedBool(
                        this@DetailsActivityEnglish,
                        itemAnime.title, true
                    )
                }
            }
        }
    }

    /**
     * The keyboard is closed only if the search box has focus.
     */
    private fun hideKeyBoard() {
        binding.run {
            if (edSearch.hasFocus()) {
                edSearch.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.hideSoftInputFromWindow(edSearch.windowToken, 0)
            }
        }
    }

    private fun startLoadDataRelease() {
        val anime = readNewsModel.itemAnime ?: return
        activityDetailsViewModel.start(anime)
    }

    /**
     * Runs SynDataFollowPriori every 4 hours under the constraints. KEEP with a fixed unique name
     * means later follow taps leave an existing schedule in place.
     */
    private fun periodicWork() {
        val periodicWorkRequest =
            PeriodicWorkRequestBuilder<SynDataFollowPriori>(
                4L,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .addTag("SynDataFollowPriorivn.app.tcomics")
                .build()
        workManager.enqueueUniquePeriodicWork(
            "SynDataFollowPrioriDatavn.app.tcomics",
            ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest
        )
    }

    /**
     * Non-cancelable, so the user must choose; the negative button finishes the activity.
     */
    private fun showDialogType(message: String, onclick: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setMessage(message)
            .setPositiveButton(getString(R.string.yes_type_16plus), onclick)
            .setNegativeButton(getString(R.string.no)) { _, _ -> finish() }
            .show()
    }

    /**
     * Builds a short Firebase dynamic link and shares it. The spinner is hidden when link creation
     * completes or when an exception is caught.
     */
    private fun shareComics() {
        try {
            showProgressBar()
            val listImg = arrayListOf(
                "https://comics-share.example/anime-icon.jpg",
                "https://comics-share.example/anime-icon1.jpg",
                "https://comics-share.example/anime-icon2.jpg",
                "https://comics-share.example/ic_launcher.png"
            )
            // Math.random() is in [0, 1), so with 4 images the index is 0 to 3; the range check
            // falls back to the first image.
            val rand = (Math.random() * listImg.size).toInt()
            val img = if (rand < listImg.size && rand >= 0) {
                listImg[rand]
            } else {
                listImg[0]
            }
            readNewsModel.itemAnime?.let { anime ->
                val subLink = Utils.formatLink(anime.href)
                // The deep link carries the formatted href as source and the novel flag as type.
                val deepLink =
                    "https://comics-share.example" + "?" + "source" + "=" +
                            subLink +
                            "&" + "type" + "=" + anime.isNovel
                // The preview description is cut to the first 100 characters; for example, a
                // 250-character description is shortened to characters 0 to 99.
                val des = if (anime.des.length > 100) {
                    anime.des.subSequence(0, 100)
                } else {
                    anime.des
                }
                val socialMetaTagParameters = DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(
                        anime.title + " App: " + getString(
                            R.string.app_name
                        )
                    )
                    .setDescription(des.toString())
                    .setImageUrl(Uri.parse(img))
                    .build()
                val mLink = Uri.parse(deepLink)
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

                // The fallback URL sends Android users without the app to its store page.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(mLink)
                    .setDomainUriPrefix("https://comics-link.example")
                    .setAndroidParameters(DynamicLink.AndroidParameters.Builder().setFallbackUrl(uri).build())
                    .setSocialMetaTagParameters(socialMetaTagParameters)
                    .buildShortDynamicLink()
                    .addOnCompleteListener { task ->
                        hideProgressBar()
                        if (task.isSuccessful) {
                            // Short link created
                            val shortLink = task.result.shortLink
                            shareApp(this, shortLink.toString())
                        }
                    }
            }
        } catch (e: Exception) {
            hideProgressBar()
        }
    }

    /**
     * Shares the link as plain text through the system chooser.
     */
    private fun shareApp(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }

    companion object {
        /**
         * How many chapters are kept from the end of the list when release data is off.
         */
        const val numberChapterReview = 1
        /**
         * Intent extra key for the boolean that marks a launch from a chapter notification.
         */
        const val isNotifyChapter = "isNotifyChapter"
        /**
         * Free-space threshold for downloads, 64 MiB.
         */
        const val NUM_BYTES_NEEDED_FOR_MY_APP = 67108864L
    }
}
