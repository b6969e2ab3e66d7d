/*
 * Shows a chapter's pages in a vertically scrolling RecyclerView fed with paging data from a view
 * model, and adds a banner ad, Glide preloading, optional auto-scroll and tap navigation.
 * onCreated reads the Chapter from the intent, builds the adapter and layout manager, then takes
 * one of three routes. In crawler mode it writes the view model's result to Firebase Realtime
 * Database and finishes. In Firebase and normal modes it submits paging data to the adapter. The
 * adapter reports progress through currentChapter, and onDestroy later turns that into a key under
 * which the first visible image URL is saved.
 */
package vn.talrolor.tcomics.activity

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.paging.LoadState
import com.bumptech.glide.Glide
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.adapter.ISaveCurrentChapterUserReading
import vn.talrolor.tcomics.adapter.LoadStateAdapterRV
import vn.talrolor.tcomics.adapter.ReadsLargeImageAdapter
import vn.talrolor.tcomics.admod.AdModeBanner
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.customview.KmHeaderItemDecoration
import vn.talrolor.tcomics.customview.LNavigation
import vn.talrolor.tcomics.customview.RecyclerViewPreload
import vn.talrolor.tcomics.customview.TranslateAnimationRecycleViewAutoScroll
import vn.talrolor.tcomics.customview.WebtoonLayoutManagerLarge
import vn.talrolor.tcomics.databinding.ActivityReadLargeImageBinding
import vn.talrolor.tcomics.formatChapter
import vn.talrolor.tcomics.formatEmailUser
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.viewmodel.ActivityReadsNewPageViewModel

@AndroidEntryPoint
class ReadLargeImageActivity : Hilt_ReadLargeImageActivity<ActivityReadLargeImageBinding>(),
    ISaveCurrentChapterUserReading {

    /**
     * Taken from the "javaClass" intent extra in onCreated; a missing extra, or one of another
     * type, makes the non-null assertion throw.
     */
    lateinit var chapter: Chapter
    lateinit var adapter: ReadsLargeImageAdapter
    /**
     * Set by currentChapter; in non-English languages onDestroy looks it up in ChapterData to
     * build the key for the saved reading position.
     */
    private var titleChapterUserRead: String = ""
    /**
     * Set by currentChapter only when the app language is English, and used directly as the source
     * of the saved-position key.
     */
    private var hrefEnglishChapter: String = ""

    private lateinit var layoutManagerLarge: WebtoonLayoutManagerLarge
    /**
     * Three quarters of the screen height, set in onCreated before scrollUp and scrollDown can use
     * it; a 2400 px tall screen gives 1800 px per step.
     */
    private var scrollDistance = 0
    /**
     * Starts at 6, is replaced in onCreated by the stored seek bar value when that value is above
     * -1, and follows every later seek bar change.
     */
    var seekValueDefault = 6

    /**
     * The result code tells the caller whether ads are disabled: RESULT_CANCELED when they are,
     * RESULT_OK otherwise. It is set before super so it is in place when the screen closes.
     */
    override fun onBackPressedApp() {
        if (AdvanceAdMob.isDisableAds()) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK)
        }

        super.onBackPressedApp()
    }

    private val activityReadsNewPageViewModel by viewModels<ActivityReadsNewPageViewModel>()
    override fun onCreated() {
        // API 33 and above use the typed getParcelableExtra; older versions read an untyped
        // Parcelable and cast it, so a wrong type there becomes null and fails the assertion.
        chapter = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
            "javaClass",
            Chapter::class.java
        )!!
        else (intent.getParcelableExtra<Parcelable>("javaClass") as? Chapter)!!

        scrollDistance = resources.displayMetrics.heightPixels * 3 / 4
        // Runs before the adapter exists, because the banner is built against binding.root rather
        // than the list.
        getBannerAds()
        binding.apply {

            adapter = ReadsLargeImageAdapter(this@ReadLargeImageActivity)
            recyclerViewLarge.setHasFixedSize(false)
            // The decoration holds the adapter only through a WeakReference.
            recyclerViewLarge.addItemDecoration(KmHeaderItemDecoration(WeakReference(adapter)))
            // This plain assignment is replaced at the end of the listener setup by the adapter
            // wrapped with header and footer load-state adapters.
            recyclerViewLarge.adapter = adapter
            layoutManagerLarge = WebtoonLayoutManagerLarge(this@ReadLargeImageActivity)
            recyclerViewLarge.layoutManager = layoutManagerLarge

            // A stored value of -1 or lower keeps the default of 6; a stored 10 becomes both the
            // default and the seek bar position.
            seekValueDefault =
                Utils.getDataSharedInt(this@ReadLargeImageActivity, "key_seek_bar_scroll").takeIf {
                    it > -1
                } ?: seekValueDefault
            seekValue.progress = seekValueDefault

            val sizeProvider: ViewPreloadSizeProvider<ReadNewContainAdsModel> =
                ViewPreloadSizeProvider()
            val preloadModelProvider =
                Glide.with(this@ReadLargeImageActivity)
            // Glide preloading is driven by scroll events, using the paging adapter, a view-based
            // size provider and a count of 5.
            val preLoader = RecyclerViewPreload(
                preloadModelProvider,
                adapter, sizeProvider, 5
            )
            recyclerViewLarge.addOnScrollListener(preLoader)

            val isEnableAutoScroll =
                SharedPrefs.getInstance(this@ReadLargeImageActivity)
                    .get("AUTO_READ_SCROLL_RV", Int::class.java)
            // Only the value 1 enables auto-scroll; 0, any other number or null hides the panel.
            if (isEnableAutoScroll == 1) {
                initScrollAuto()
                rlAutoScroll.visibility = View.VISIBLE
            } else {
                rlAutoScroll.visibility = View.GONE
            }

            // The three branches are checked in order. If refresh has finished, the end is reached
            // and there are no items, the spinner is only hidden. While refresh is loading, the
            // spinner is shown. Any other state hides it and calls autoScroll, which does nothing
            // unless the AUTO_READ_SCROLL_RV preference is 1. This last branch also runs on append
            // and error changes.
            adapter.addLoadStateListener { loadState ->
                if (loadState.source.refresh is LoadState.NotLoading
                    && loadState.append.endOfPaginationReached
                    && adapter.itemCount < 1
                ) {
                    hideProgressBar()
                } else if (loadState.source.refresh is LoadState.Loading) {
                    showProgressBar()
                } else {
                    hideProgressBar()
                    autoScroll()
                }
            }
            // Both the header and the footer retry the failed page load through the same paging
            // adapter.
            recyclerViewLarge.adapter = adapter.withLoadStateHeaderAndFooter(
                header = LoadStateAdapterRV { adapter.retry() },
                footer = LoadStateAdapterRV { adapter.retry() }
            )

            val autoScroll =
                SharedPrefs.getInstance(this@ReadLargeImageActivity)
                    .get("AUTO_READ_SCROLL", Int::class.java)
            // Tap navigation is set up only when AUTO_READ_SCROLL is 0. The tutorial key is
            // asserted non-null, and the overlay gets the navigation only while that key is false.
            if (autoScroll == 0) {
                val isFirstClick =
                    SharedPrefs.getInstance(this@ReadLargeImageActivity)
                        .get("key_toturial_click_scroll", Boolean::class.java)!!
                val navigation = LNavigation()
                if (!isFirstClick) {
                    colorOverlay.setNavigation(navigation)
                }
                val tapListener = ReadLargeImageActivityTapListener(binding, navigation, this@ReadLargeImageActivity)
                webViewFrame.setTapListener(tapListener)
            }

            fabStart.setOnClickListener {
                autoScroll()
            }
            seekValue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Each progress change is saved at once and copied into seekValueDefault, so the
                // next onCreated restores the same position.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (seekBar != null) {
                        Utils.saveDataSharedInt(this@ReadLargeImageActivity,
                            "key_seek_bar_scroll", seekBar.progress)
                        seekValueDefault = seekBar.progress
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
            if (isOnCrawler) {
                // In this mode the adapter never receives data; each emitted value is stored in
                // the database and the screen then closes.
                activityReadsNewPageViewModel.repCrawler.observe(this@ReadLargeImageActivity) {
                    // If the formatted anime title or the chapter title is empty, there is no
                    // valid database path, so the screen finishes with RESULT_OK and writes
                    // nothing.
                    if (chapter.titleAnime.formatTitleAnime()
                            .isEmpty() || chapter.title.isEmpty()
                    ) {
                        setResult(RESULT_OK)
                        finish()
                        return@observe
                    }
                    // The value is written under ListLinkPlayer, then the formatted anime title,
                    // then the formatted chapter title. The completion listener runs on success
                    // and on failure alike, so both end in RESULT_OK and finish.
                    val firebaseDatabase = FirebaseDatabase.getInstance()
                    val databaseReference = firebaseDatabase.getReference()
                        .child("ListLinkPlayer")
                        .child(chapter.titleAnime.formatTitleAnime())
                        .child(chapter.title.formatChapter())
                    val task = databaseReference.setValue(it)
                    task.addOnCompleteListener {
                        setResult(RESULT_OK)
                        finish()
                    }.addOnFailureListener {
                    }
                }
                activityReadsNewPageViewModel.start(chapter.href)
            } else {
                if (InfoAppSingleton.getInstance(this@ReadLargeImageActivity).isFirebaseData) {
                    activityReadsNewPageViewModel.repFirebase.observe(
                        this@ReadLargeImageActivity
                    ) {
                        adapter.submitData(lifecycle, it)
                    }
                    // Unlike the crawler path, the raw titleAnime and title are passed, without
                    // formatting.
                    activityReadsNewPageViewModel.startFirebase(
                        Pair(
                            chapter.titleAnime,
                            chapter.title
                        )
                    )
                } else {
                    activityReadsNewPageViewModel.repReadsNew.observe(
                        this@ReadLargeImageActivity
                    ) {
                        if (Utils.hasInternetConnection(applicationContext)) {
                            adapter.submitData(lifecycle, it)
                        } else {
                            adapter.submitData(lifecycle, it)
                        }
                    }
                    // The chapter href starts loading and is also logged to Crashlytics as context
                    // for crash reports.
                    activityReadsNewPageViewModel.start(chapter.href)
                    FirebaseCrashlytics.getInstance().log(chapter.href)
                }
            }

            if (InfoAppSingleton.getInstance(this@ReadLargeImageActivity).isReleaseData) {
                val isNotFirstReadAnime =
                    SharedPrefs.getInstance(this@ReadLargeImageActivity)
                        .get(
                            "IS_NOT_FIRST_READ_ANIME",
                            Boolean::class.java
                        )
                // A null flag skips the alert; only an explicit false while online shows it. The
                // callback then stores true so the alert is not shown again.
                if (isNotFirstReadAnime != null && !isNotFirstReadAnime) {
                    if (Utils.hasInternetConnection(applicationContext)) {
                        showAlertEmpty(
                            this@ReadLargeImageActivity,
                            getString(R.string.change_server_alert)
                        ) {
                            SharedPrefs.getInstance(this@ReadLargeImageActivity)
                                .put("IS_NOT_FIRST_READ_ANIME", true)
                        }
                    }
                }
            }
        }
    }

    // khi thoat mang doc se luu vi tri nguoi dung
    private fun saveCurrentLocationUserReadChapter() {
        // Only a stored 0 turns saving off; a missing value (null) is not 0, so saving still goes
        // ahead.
        if (SharedPrefs.getInstance(this@ReadLargeImageActivity)
                .get("SAVE_READ_SCROLL_RV", Int::class.java) != 0
        ) {
            // In English the key comes from the saved href. Otherwise the first ChapterData entry
            // whose title matches the last reported title supplies the href. No match or an empty
            // value gives an empty key, and nothing is saved.
            val emailEncode: String = when (
                CurrentAppLanguage
                    .getInstance(this@ReadLargeImageActivity).currentLanguage
            ) {
                LanguageActivity.English_CODE -> {
                    if (hrefEnglishChapter.isNotEmpty()) hrefEnglishChapter.formatEmailUser() else ""
                }

                else -> {
                    if (titleChapterUserRead.isNotEmpty()) {
                        val chapterEntity =
                            ChapterData.getInstance(this@ReadLargeImageActivity).listChapter.firstOrNull {
                                it.title == titleChapterUserRead
                            }
                        chapterEntity?.let { chapterEntity.href.formatEmailUser() } ?: ""
                    } else {
                        ""
                    }
                }
            }
            if (emailEncode.isNotEmpty()) {
                val firstVisible = layoutManagerLarge.findFirstVisibleItemPosition()
                // Requiring a position above 0 skips both -1, where nothing is visible, and the
                // very first item.
                if (firstVisible > 0) {
                    val dataItem = adapter.getItemAt(firstVisible)
                    val value = dataItem?.urlImage ?: ""
                    // A value is stored under the derived key only if it contains "http" or the
                    // package name; any other value leaves the old saved position in place.
                    if (value.contains("http") || value.contains("vn.talrolor.tcomics")) {
                        SharedPrefs.getInstance(this@ReadLargeImageActivity)
                            .put(emailEncode, value)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // the update alert closes the screen before onCreated sets it up: nothing to release
        if (!::adapter.isInitialized) return super.onDestroy()
        binding.let {
            // Ad views are released first. The position is saved next, while the layout manager
            // and adapter still hold their items, and the shared next and previous hrefs are
            // cleared before super.
            adapter.clearAdsBannerView(it.recyclerViewLarge)
            adView?.parent?.let { parent ->
                (parent as? ViewGroup)?.removeAllViews()
            }
            adView?.destroy()
        }
        saveCurrentLocationUserReadChapter()
        ChapterData.getInstance(this@ReadLargeImageActivity).hrefNextChapter = null
        ChapterData.getInstance(this@ReadLargeImageActivity).hrefPreChapter = null
        super.onDestroy()
    }

    /**
     * Forwards the system's memory-trim level to Glide so it can shrink its caches as well.
     */
    override fun onTrimMemory(level: Int) {
        Glide.with(applicationContext).onTrimMemory(level)
        super.onTrimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.with(applicationContext).onLowMemory()
    }

    override fun resLayout() = R.layout.activity_read_large_image

    // nhan vi tri nguoi dung dang xem
    override fun currentChapter(titleCurrentChapter: String, currentHref: String?) {
        if (CurrentAppLanguage.getInstance(this@ReadLargeImageActivity)
                .currentLanguage == LanguageActivity.English_CODE
        ) {
            activityReadsNewPageViewModel.updateChapterUserReading(
                currentHref ?: "",
                chapter.titleAnime
            )
            hrefEnglishChapter = currentHref ?: ""
        } else {
            activityReadsNewPageViewModel.updateChapterUserReading(
                titleCurrentChapter,
                chapter.titleAnime
            )
        }
        FirebaseCrashlytics.getInstance().log(titleCurrentChapter)
        AdvanceAdMob.createReWardAds(applicationContext)
        saveTimeUserOnl()

        titleChapterUserRead = titleCurrentChapter
    }

    var adView: AdView? = null
    /**
     * adView becomes null when ads are disabled or no banner view is returned; otherwise the
     * request is loaded at once. onPause, onResume and onDestroy rely on this field to manage the
     * banner.
     */
    fun getBannerAds() {
        adView = if (AdvanceAdMob.isDisableAds().not()) {
            val adView: AdView? =
                AdModeBanner.getAdsInlineAdapter(
                    applicationContext,
                    binding.root
                )
            if (adView != null) {
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            }
            adView
        } else {
            null
        }
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    /**
     * internal so other code in the module can page the list one scrollDistance step at a time;
     * scrollUp uses the negative distance.
     */
    internal fun scrollDown() {
        binding.recyclerViewLarge.smoothScrollBy(0, scrollDistance)
    }

    internal fun scrollUp() {
        binding.recyclerViewLarge.smoothScrollBy(0, -scrollDistance)
    }

    /**
     * Created at most once by initScrollAuto.
     */
    private var translateAnimationRecycleViewAutoScroll: TranslateAnimationRecycleViewAutoScroll? =
        null

    /**
     * Reads the preference again on every call, so turning it off stops further auto-scrolls. With
     * 40 items in the paging adapter, the smooth scroll targets position 39; with one item or none
     * it does not scroll.
     */
    private fun autoScroll() {
        binding.apply {
            val isEnableAutoScroll =
                SharedPrefs.getInstance(this@ReadLargeImageActivity)
                    .get("AUTO_READ_SCROLL_RV", Int::class.java)
            if (isEnableAutoScroll == 1) {
                initScrollAuto()
                translateAnimationRecycleViewAutoScroll!!.hiddenView()

                if (adapter.itemCount > 1) {
                    // Cuộn đến vị trí cuối cùng
                    binding.recyclerViewLarge.smoothScrollToPosition(adapter.itemCount - 1)
                }
            }
        }
    }

    private fun initScrollAuto() {
        // The null check means the helper is created, and added as a scroll listener, only once,
        // even though onCreated and every autoScroll call this method.
        if (translateAnimationRecycleViewAutoScroll == null) {
            translateAnimationRecycleViewAutoScroll =
                TranslateAnimationRecycleViewAutoScroll(
                    this@ReadLargeImageActivity,
                    binding.rlAutoScroll
                )
            binding.recyclerViewLarge.addOnScrollListener(
                translateAnimationRecycleViewAutoScroll!!
            )
        }
    }
}
