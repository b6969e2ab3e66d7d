/*
 * Shows one chapter's images in a vertical paged list and handles auto-scroll, tap navigation,
 * server switching and banner ads around it. onCreated reads the Chapter from the intent, builds
 * ads and the adapter, then follows one of three data paths from the view model. In crawler mode
 * it writes the result to Firebase Realtime Database and closes. The Firebase path submits paging
 * data as is. The default path maps the data while online. The adapter calls back through
 * currentChapter, which records titleChapterUserRead, and onDestroy uses that title to save the
 * first visible image URL before releasing ads.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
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
import vn.talrolor.tcomics.adapter.ReadsAdapter
import vn.talrolor.tcomics.admod.AdModeBanner
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.customview.KmHeaderItemDecoration
import vn.talrolor.tcomics.customview.LNavigation
import vn.talrolor.tcomics.customview.RecyclerViewPreload
import vn.talrolor.tcomics.customview.TranslateAnimationRecycleView
import vn.talrolor.tcomics.customview.TranslateAnimationRecycleViewAutoScroll
import vn.talrolor.tcomics.customview.WebtoonLayoutManager
import vn.talrolor.tcomics.databinding.ActivityReadsNewBinding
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

/**
 * Implements ISaveCurrentChapterUserReading; its currentChapter callback is the only place
 * titleChapterUserRead is set.
 */
@AndroidEntryPoint
class ReadsNewActivity : Hilt_ReadsNewActivity<ActivityReadsNewBinding>(),
    ISaveCurrentChapterUserReading {

    companion object {
        /**
         * These strings are SharedPrefs keys. Saved settings are read back under the exact same
         * text, so changing a string loses values already stored.
         */
        const val key_seek_bar_scroll = "key_seek_bar_scroll"
        const val key_tutorial_click_scroll = "key_toturial_click_scroll"
        /**
         * The server codes are stored as button tags, and a click copies the tag into
         * currentServerLoad.
         */
        const val server1Code = 21
        const val server2Code = 22
        const val server3Code = 23
        const val server4Code = 24
    }

    private val activityReadsNewPageViewModel: ActivityReadsNewPageViewModel by viewModels()

    /**
     * Set by getBannerAds and stays null when ads are disabled or no banner is returned. The
     * lifecycle methods pause, resume and destroy it through safe calls.
     */
    internal var adView: AdView? = null

    /**
     * Created in initAdapter. onDestroy checks isInitialized because the screen can close before
     * onCreated runs.
     */
    lateinit var adapter: ReadsAdapter
    lateinit var chapter: Chapter
    lateinit var layoutManager: WebtoonLayoutManager
    /**
     * Three quarters of the screen height, so a 2400 px screen gives 1800 px per scrollDown or
     * scrollUp.
     */
    private var scrollDistance = 0
    /**
     * Created at most once by initScrollAuto, and only when auto-scroll is enabled; autoScroll
     * uses it with !!.
     */
    private var translateAnimationRecycleViewAutoScroll: TranslateAnimationRecycleViewAutoScroll? =
        null
    /**
     * Non-null only when enableDisableServer shows the server bar, so autoScroll reaches it with a
     * safe call.
     */
    private var translateAnimationServer: TranslateAnimationRecycleView? = null

    /**
     * Holds one of the server codes and starts at server1Code, which matches server1 being
     * selected on setup.
     */
    var currentServerLoad: Int = server1Code
    /**
     * Seek bar progress: a saved value above -1 replaces the 6, and it is updated on every
     * progress change.
     */
    var seekValueDefault: Int = 6

    override fun onBackPressedApp() {
        // Returns RESULT_OK while ads are enabled and RESULT_CANCELED otherwise, so the caller can
        // tell the two apart.
        setResult(if (!AdvanceAdMob.isDisableAds()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        super.onBackPressedApp()
    }

    /**
     * Stays empty until currentChapter is called; while empty, saveCurrentLocationUserReadChapter
     * stores nothing.
     */
    private var titleChapterUserRead: String = ""


    override fun resLayout(): Int = R.layout.activity_reads_new

    /**
     * The server bar appears only for the VN language with a connection. Otherwise it is hidden
     * and no click listeners or scroll animation are attached.
     */
    private fun enableDisableServer() {
        if (CurrentAppLanguage.getInstance(this).currentLanguage != LanguageActivity.VN_CODE
            || !Utils.hasInternetConnection(
                applicationContext
            )
        ) {
            binding.lnServer.visibility = View.GONE
            return
        }
        binding.server1.tag = server1Code
        binding.server2.tag = server2Code
        binding.server3.tag = server3Code
        binding.server4.tag = server4Code
        binding.server1.isSelected = true
        binding.server1.setOnClickListener {
            // The tag was set above as an Int; toString().toInt() converts it back, so server2
            // yields 22.
            currentServerLoad = binding.server1.tag.toString().toInt()
            // Rebinds every row so the visible items reload with the new currentServerLoad.
            adapter.notifyDataSetChanged()
            binding.server1.isSelected = true
            binding.server2.isSelected = false
            binding.server3.isSelected = false
            binding.server4.isSelected = false
        }
        binding.server2.setOnClickListener {
            currentServerLoad = binding.server2.tag.toString().toInt()
            adapter.notifyDataSetChanged()
            binding.server2.isSelected = true
            binding.server1.isSelected = false
            binding.server3.isSelected = false
            binding.server4.isSelected = false
        }
        binding.server3.setOnClickListener {
            currentServerLoad = binding.server3.tag.toString().toInt()
            adapter.notifyDataSetChanged()
            binding.server3.isSelected = true
            binding.server2.isSelected = false
            binding.server1.isSelected = false
            binding.server4.isSelected = false
        }
        binding.server4.setOnClickListener {
            currentServerLoad = binding.server4.tag.toString().toInt()
            adapter.notifyDataSetChanged()
            binding.server4.isSelected = true
            binding.server2.isSelected = false
            binding.server3.isSelected = false
            binding.server1.isSelected = false
        }
        binding.lnServer.visibility = View.VISIBLE
        translateAnimationServer = TranslateAnimationRecycleView(this, binding.lnServer)
        // Registers the bar's slide animation on list scroll. This runs only when the bar is
        // shown.
        binding.recyclerView.addOnScrollListener(translateAnimationServer!!)
    }

    private fun initScrollAuto() {
        // The null check keeps the scroll listener from being added twice, because both
        // initAdapter and autoScroll call this.
        if (translateAnimationRecycleViewAutoScroll == null) {
            translateAnimationRecycleViewAutoScroll =
                TranslateAnimationRecycleViewAutoScroll(this, binding.rlAutoScroll)
            binding.recyclerView.addOnScrollListener(translateAnimationRecycleViewAutoScroll!!)
        }
    }

    override fun onCreated() {
        // Keeps the screen on while the reader is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // API 33 and above use the typed getParcelableExtra, and older versions use the deprecated
        // one with a cast. The !! throws if the "javaClass" extra is missing or is not a Chapter.
        chapter =
            (if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("javaClass", Chapter::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("javaClass") as? Chapter
            })!!
        scrollDistance = resources.displayMetrics.heightPixels * 3 / 4;

        getBannerAds()
        // The adapter must exist before the observers below call submitData.
        initAdapter()
        initAutoScrollButton()
        if (isOnCrawler) {
            activityReadsNewPageViewModel.repCrawler.observe(this) {
                // Without a formatted anime title and a chapter title there is no database key, so
                // the screen finishes at once with RESULT_OK.
                if (chapter.titleAnime.formatTitleAnime().isEmpty() || chapter.title.isEmpty()) {
                    this.setResult(Activity.RESULT_OK)
                    this.finish()
                } else {
                    // Writes the emitted value under ListLinkPlayer/<formatted anime
                    // title>/<formatted chapter>. The complete listener fires on success and on
                    // failure, so the screen finishes either way.
                    FirebaseDatabase.getInstance().reference.child("ListLinkPlayer")
                        .child(chapter.titleAnime.formatTitleAnime())
                        .child(chapter.title.formatChapter())
                        .setValue(it)
                        .addOnCompleteListener { _ ->
                            this.setResult(Activity.RESULT_OK)
                            this.finish()

                        }
                        .addOnFailureListener { _ ->
                        }
                }
            }
            // Starts loading only after the observer is registered.
            activityReadsNewPageViewModel.start(chapter.href)
        } else if (InfoAppSingleton.getInstance(this).isFirebaseData) {
            // Firebase-backed chapters are keyed by the pair of anime title and chapter title, and
            // their paging data is submitted without mapping.
            activityReadsNewPageViewModel.repFirebase.observe(this) {
                adapter.submitData(lifecycle, it)
            }
            activityReadsNewPageViewModel.startFirebase(Pair(chapter.titleAnime, chapter.title))
        } else {
            activityReadsNewPageViewModel.repReadsNew.observe(this) {
                // While online, each item passes through ReadsNewActivityOnlinePageMapper.
                // Offline, the data is submitted unchanged.
                if (Utils.hasInternetConnection(applicationContext)) {
                    val newPaging: PagingData<ReadNewContainAdsModel> =
                        it.map(ReadsNewActivityOnlinePageMapper(binding))
                    adapter.submitData(lifecycle, newPaging)
                } else {
                    adapter.submitData(lifecycle, it)
                }
            }
            activityReadsNewPageViewModel.start(chapter.href)
            FirebaseCrashlytics.getInstance().log(chapter.href)
        }

        if (InfoAppSingleton.getInstance(this).isReleaseData) {
            val sharedPrefs = SharedPrefs.getInstance(this)
            val isNotFirstReadAnime = sharedPrefs.get("IS_NOT_FIRST_READ_ANIME", Boolean::class.java)
            // The alert shows only when the flag is stored and false; a missing or true flag
            // returns here.
            if (isNotFirstReadAnime == null || isNotFirstReadAnime) return
            // Uses the same VN-and-online condition as the server bar, so the change-server alert
            // only appears when servers can be switched.
            if (Utils.hasInternetConnection(applicationContext) && CurrentAppLanguage.getInstance(this).currentLanguage == LanguageActivity.VN_CODE) {
                showAlertEmpty(this,
                    getString(R.string.change_server_alert),
                    ReadsNewActivityMarkServerAlertShown(sharedPrefs)
                )
            }
        }
    }

    /**
     * Runs when SAVE_READ_SCROLL_RV is missing or non-zero. It finds the chapter in ChapterData by
     * titleChapterUserRead and stores the first visible image URL under a key derived from that
     * chapter's href. An unmatched title stores nothing.
     */
    private fun saveCurrentLocationUserReadChapter() {
        val saveCurrentLocationUserReadChapter = SharedPrefs.getInstance(this)
            .get("SAVE_READ_SCROLL_RV", Int::class.java)
        if (saveCurrentLocationUserReadChapter == null || saveCurrentLocationUserReadChapter != 0) {
            if (titleChapterUserRead.isEmpty()) return
            val chapter = ChapterData.getInstance(this).listChapter.firstOrNull {
                it.title == titleChapterUserRead
            } ?: return
            val keyEmail = chapter.href.formatEmailUser()
            val first = layoutManager.findFirstVisibleItemPosition()
            // findFirstVisibleItemPosition gives -1 when nothing is visible, so this test also
            // skips that case. Position 0 stores nothing.
            if (first > 0) {
                val itemAt = adapter.getItemAt(first)
                val url = itemAt?.urlImage ?: ""
                // Only URLs containing "http" or the package name are saved; an empty or other URL
                // leaves the previous value.
                if (url.contains("http") || url.contains("vn.talrolor.tcomics")) {
                    SharedPrefs.getInstance(this)
                        .put(keyEmail, url)
                }
            }
        }
    }

    private fun initAutoScrollButton() {

        // The button runs the same autoScroll that the load-state listener triggers.
        binding.fabStart.setOnClickListener {
            autoScroll()
        }
    }

    private fun initAdapter() {
        adapter = ReadsAdapter(this)
        binding.recyclerView.setHasFixedSize(false)
        val weakReference = WeakReference(adapter)
        // The header decoration receives the adapter only through a WeakReference.
        val decoration = KmHeaderItemDecoration(weakReference)
        layoutManager = WebtoonLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        val sizeProvider: ViewPreloadSizeProvider<ReadNewContainAdsModel> = ViewPreloadSizeProvider()
        // Preloads images through Glide for upcoming rows, passing 5 as the preload count.
        val recyclerViewPreloader: RecyclerViewPreload<ReadNewContainAdsModel> =
            RecyclerViewPreload(Glide.with(this),
                adapter,
                sizeProvider, 5);
        binding.recyclerView.addOnScrollListener(recyclerViewPreloader);

        val sharedPrefs = SharedPrefs.getInstance(this)
        val isAutoScroll = sharedPrefs.get("AUTO_READ_SCROLL_RV", Int::class.java)

        // AUTO_READ_SCROLL_RV equal to 1 enables the auto-scroll panel. A missing or other value
        // hides it and attaches nothing.
        if (isAutoScroll == null || isAutoScroll != 1) {
            binding.rlAutoScroll.visibility = View.GONE
        } else {
            val dataSharedInt = Utils.getDataSharedInt(this, key_seek_bar_scroll);
            // A saved 0 is used as is, while -1 or lower keeps the default 6.
            seekValueDefault = if (dataSharedInt > -1) dataSharedInt else seekValueDefault;
            binding.seekValue.progress = seekValueDefault
            // The listener is attached after progress is set, so restoring the saved value does
            // not write it back.
            binding.seekValue.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    seekBar?.let {
                        Utils.saveDataSharedInt(
                            this@ReadsNewActivity,
                            key_seek_bar_scroll,
                            it.progress
                        );
                        seekValueDefault = it.progress;
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            initScrollAuto()
            binding.rlAutoScroll.visibility = View.VISIBLE
        }

        // Called after the adapter exists because the server click handlers call
        // adapter.notifyDataSetChanged.
        enableDisableServer()

        adapter.addLoadStateListener {
            // A finished refresh with the end reached and no items hides the spinner for an empty
            // chapter. A running refresh shows it. Every other state hides it and calls
            // autoScroll, so append loads also restart the auto-scroll.
            if (it.source.refresh is LoadState.NotLoading
                && it.append.endOfPaginationReached && adapter.itemCount < 1
            ) {
                hideProgressBar()
            } else if (it.source.refresh is LoadState.Loading) {
                showProgressBar()
            } else {
                hideProgressBar()
                autoScroll()
            }
        }
        // Replaces the plain adapter set above with a concatenated one whose header and footer
        // rows show load state and call adapter.retry().
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = LoadStateAdapterRV { adapter.retry() },
            footer = LoadStateAdapterRV { adapter.retry() }
        )

        val isAutoReadScroll = SharedPrefs.getInstance(this).get("AUTO_READ_SCROLL", Int::class.java)
        // AUTO_READ_SCROLL equal to 0 enables tap navigation. The tutorial overlay is attached
        // while the tutorial flag is false, and a missing flag makes the !! throw.
        if (isAutoReadScroll != null && isAutoReadScroll == 0) {
            val isTutorial = SharedPrefs.getInstance(this)
                .get(key_tutorial_click_scroll, Boolean::class.java)
            val navigation = LNavigation()
            if (!isTutorial!!) { // first time must show tutorial
                binding.colorOverlay.setNavigation(navigation)
            }
            binding.webViewFrame.setTapListener(ReadsNewActivityTapListener(binding, navigation, this))
        }
    }

    override fun onDestroy() {
        // the update alert closes the screen before onCreated sets it up: nothing to release
        if (!::adapter.isInitialized) return super.onDestroy()
        // Banner views are released first. The position save runs while the adapter and
        // layoutManager are still usable, and the next and previous hrefs in the shared
        // ChapterData are cleared so they do not carry over to another screen.
        adapter.clearAdsBannerView(binding.recyclerView)
        (adView?.parent as? ViewGroup)?.removeAllViews()
        adView?.destroy()
        saveCurrentLocationUserReadChapter()
        ChapterData.getInstance(this).hrefNextChapter = null
        ChapterData.getInstance(this).hrefPreChapter = null
        super.onDestroy()
    }

    override fun onTrimMemory(level: Int) {
        // Passes the memory-trim level to Glide so its image caches shrink with the app.
        Glide.with(applicationContext).onTrimMemory(level);
        super.onTrimMemory(level)

    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.with(applicationContext).onLowMemory()

    }

    override fun currentChapter(titleCurrentChapter: String, currentHref: String?) {
        // Saves the reading progress for this anime, logs the title to Crashlytics and prepares a
        // reward ad. It records the title last, for use by onDestroy.
        activityReadsNewPageViewModel.updateChapterUserReading(
            titleCurrentChapter,
            chapter.titleAnime
        ) // save user reading anime
        FirebaseCrashlytics.getInstance().log(titleCurrentChapter)
        AdvanceAdMob.createReWardAds(applicationContext)
        saveTimeUserOnl()
        titleChapterUserRead = titleCurrentChapter
    }

    fun getBannerAds() {
        // The ad is loaded only when AdModeBanner returns a view. adView takes that result, which
        // may be null.
        if (!AdvanceAdMob.isDisableAds()) {
            val listApp = AdModeBanner.getAdsInlineAdapter(applicationContext, binding.root)
            if (listApp != null) {
                val adRequest: AdRequest = AdRequest.Builder().build()
                listApp.loadAd(adRequest)
            }
            adView = listApp
        } else {
            adView = null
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

    internal fun scrollDown() {
        // A positive y offset moves the content toward later images by scrollDistance; scrollUp
        // uses the negative offset.
        binding.recyclerView.smoothScrollBy(0, this.scrollDistance)
    }

    internal fun scrollUp() {
        binding.recyclerView.smoothScrollBy(0, -(this.scrollDistance))
    }

    private fun autoScroll() {
        // Runs only when AUTO_READ_SCROLL_RV is 1. It hides the auto-scroll panel, plus the server
        // bar for VN, then smooth-scrolls toward the last item. With 40 items the target is 39,
        // and with 0 or 1 item nothing scrolls.
        val isAutoScroll = SharedPrefs.getInstance(this).get("AUTO_READ_SCROLL_RV", Int::class.java)
        if (isAutoScroll != null && isAutoScroll == 1) {
            initScrollAuto()
            translateAnimationRecycleViewAutoScroll!!.hiddenView()
            if (CurrentAppLanguage.getInstance(this).currentLanguage == LanguageActivity.VN_CODE) translateAnimationServer?.hiddenView() // hide server bar
            if (adapter.itemCount > 1) binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }


}
