/*
 * Shows the pages of one comic chapter in a horizontal RecyclerView that snaps one page at a time,
 * fed by a Paging adapter. onCreated reads the Chapter from the intent and sets up the adapter,
 * Glide preloading, the progress bar and the retry header and footer. It then takes one of three
 * paths: crawler mode writes the view model's crawl result to Firebase Realtime Database and
 * finishes; Firebase mode submits paged data as it is; otherwise paged data is mapped and filtered
 * according to connectivity. currentChapter records the title that onDestroy later uses to save
 * the first visible image URL as the reading position, and currentServerLoad holds the server
 * chosen with the picker buttons.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.adapter.LoadStateAdapterRV
import vn.talrolor.tcomics.adapter.ReadsHorizontalAdapter
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.customview.RecyclerViewPreload
import vn.talrolor.tcomics.customview.TranslateAnimationRecycleView
import vn.talrolor.tcomics.databinding.ActivityReadNewHorizontalBinding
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

@AndroidEntryPoint(BaseActivity::class)
class ReadNewHorizontalActivity : Hilt_ReadNewHorizontalActivity<ActivityReadNewHorizontalBinding>() {
    /**
     * Scoped to this activity by viewModels(), so the same instance outlives configuration
     * changes.
     */
    private val activityReadsNewPageViewModel: ActivityReadsNewPageViewModel by viewModels()
    /**
     * The three lateinit fields are assigned in onCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ReadsHorizontalAdapter
    lateinit var chapter: Chapter
    lateinit var layoutManager: LinearLayoutManager
    override fun resLayout(): Int {
        return R.layout.activity_read_new_horizontal
    }

    /**
     * Returns RESULT_OK to the caller while ads are enabled and RESULT_CANCELED when they are
     * disabled, then lets the base class handle the back press.
     */
    override fun onBackPressedApp() {
        setResult(
            if (!AdvanceAdMob.isDisableAds()) {
                Activity.RESULT_OK
            } else {
                Activity.RESULT_CANCELED
            }
        )
        super.onBackPressedApp()
    }


    /**
     * Shows the four server buttons only when the app language is Vietnamese and a connection
     * exists; otherwise the row is hidden and currentServerLoad keeps its default.
     */
    private fun enableDisableServer() {
         binding.apply{
            // Each button's listener holds its own code; a tap stores that code in the activity
            // field, rebinds the list and marks only the tapped button selected.
            fun clickChangeServer(server: View, currentServerLoad: Int) {
                server.setOnClickListener {
                    //Load lại khi chọn server load khác
                    this@ReadNewHorizontalActivity.currentServerLoad = currentServerLoad
                    // The field is set before this call so that the rebound items read the newly
                    // chosen server.
                    adapter.notifyDataSetChanged()
                    // A code other than the four constants would change no button's selection.
                    when (currentServerLoad) {
                        server1Code -> {
                            server1.isSelected = true
                            server2.isSelected = false
                            server3.isSelected = false
                            server4.isSelected = false

                        }
                        server2Code -> {
                            server2.isSelected = true
                            server1.isSelected = false
                            server3.isSelected = false
                            server4.isSelected = false
                        }
                        server3Code -> {
                            server3.isSelected = true
                            server2.isSelected = false
                            server1.isSelected = false
                            server4.isSelected = false

                        }
                        server4Code -> {
                            server4.isSelected = true
                            server2.isSelected = false
                            server3.isSelected = false
                            server1.isSelected = false
                        }
                    }
                }
            }
            if (CurrentAppLanguage.getInstance(this@ReadNewHorizontalActivity)
                    .currentLanguage == LanguageActivity.VN_CODE && Utils.hasInternetConnection(this@ReadNewHorizontalActivity.applicationContext)
            ) {
                // Codes are stored as tags and read back through toString().toInt(), for example
                // 22 becomes "22" and then 22 again.
                server1.tag = server1Code
                server2.tag = server2Code
                server3.tag = server3Code
                server4.tag = server4Code

                // Starts with server1 selected, which matches the default value of
                // currentServerLoad.
                server1.isSelected = true
                clickChangeServer(server1, server1.tag.toString().toInt())
                clickChangeServer(server2, server2.tag.toString().toInt())
                clickChangeServer(server3, server3.tag.toString().toInt())
                clickChangeServer(server4, server4.tag.toString().toInt())
                lnServer.visibility = View.VISIBLE
                // The row is passed as the view to animate while the pages are scrolled.
                recyclerView.addOnScrollListener(
                    TranslateAnimationRecycleView(
                        this@ReadNewHorizontalActivity, mViewAnimation
                            = lnServer
                    )
                )
            } else {
                // GONE also frees the row's layout space, unlike INVISIBLE.
                lnServer.visibility = View.GONE
            }
        }
    }

    override fun onCreated() {
        // On API 33 and above the typed overload is used, on older versions the deprecated call
        // with a safe cast; !! throws if the "javaClass" extra is missing or is not a Chapter.
        chapter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "javaClass",
                    Chapter::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra("javaClass") as? Chapter
            }!!
        binding.apply {
            // Colour value 0 is fully transparent.
            titleChapterReader.titleChapter.setBackgroundColor(
                0
            )
            adapter = ReadsHorizontalAdapter(this@ReadNewHorizontalActivity)
            layoutManager =
                LinearLayoutManager(this@ReadNewHorizontalActivity, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(false)
            recyclerView.adapter = adapter

            // The size provider and Glide request manager are given to the preloader, which is
            // registered as a scroll listener on the same adapter.
            val sizeProvider: ViewPreloadSizeProvider<Any> =
                ViewPreloadSizeProvider<Any>()
            val glideRequests = Glide.with(this@ReadNewHorizontalActivity)

            val recyclerViewPreloader =
                RecyclerViewPreload(glideRequests, adapter, sizeProvider, 5)
            recyclerView.addOnScrollListener(recyclerViewPreloader)
            // Only a Loading refresh shows the progress bar; every other state hides it, including
            // an empty result where refresh is NotLoading, append has reached the end and
            // itemCount is 0.
            adapter.addLoadStateListener { loadState: CombinedLoadStates ->
                if (loadState.source.refresh is LoadState.NotLoading
                    && loadState.append.endOfPaginationReached &&
                    adapter.itemCount < 1
                ) {
                    hideProgressBar()
                } else
                    if (loadState.source.refresh is LoadState.Loading) {
                        showProgressBar()
                    } else {
                        hideProgressBar()
                    }
            }

            // Replaces the plain adapter set above with a concatenated adapter whose header
            // follows prepend state and whose footer follows append state, and both retry the
            // failed load.
            recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
                header = LoadStateAdapterRV { adapter.retry() },
                footer = LoadStateAdapterRV { adapter.retry() }
            )

            // Makes each fling settle on exactly one page.
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }



        if (isOnCrawler) {
            activityReadsNewPageViewModel.repCrawler.observe(this) {
                // Without a usable anime title or chapter title there is no database path, so the
                // activity finishes with RESULT_OK and writes nothing.
                if (chapter.titleAnime.formatTitleAnime().isEmpty() || chapter.title.isEmpty()) {
                    setResult(
                        Activity.RESULT_OK
                    )
                    finish()
                    return@observe
                }
                val mDatabase =
                    FirebaseDatabase.getInstance().reference
                // Writes the result under ListLinkPlayer, then the formatted anime title, then the
                // formatted chapter title; the completion listener fires on success and on failure
                // alike, so the activity finishes either way.
                mDatabase.child(
                    "ListLinkPlayer"
                ).child(
                    chapter.titleAnime.formatTitleAnime()
                ).child(chapter.title.formatChapter())
                    .setValue(it).addOnCompleteListener {
                        setResult(
                            Activity.RESULT_OK
                        )
                        finish()
                    }.addOnFailureListener {
                    }
            }
            activityReadsNewPageViewModel.start(chapter.href)
        } else if (InfoAppSingleton.getInstance(this).isFirebaseData
        ) {
            // Firebase data goes to the adapter without the mapping and filtering used on the
            // default path.
            activityReadsNewPageViewModel.repFirebase.observe(this){
                adapter.submitData( lifecycle, it)
            }
            activityReadsNewPageViewModel.startFirebase (Pair(chapter.titleAnime,chapter.title))
            binding.apply {
                titleChapterReader.titleChapter.text = chapter.title
            }
        } else {
            // Connectivity is checked again for each emitted PagingData, so one chapter can switch
            // between the online and offline mapper and filter.
            activityReadsNewPageViewModel.repReadsNew.observe(this) { it ->
                val data = if (Utils.hasInternetConnection(this@ReadNewHorizontalActivity.applicationContext))
                    it.map(
                        ReadNewHorizontalActivityOnlinePageMapper(this@ReadNewHorizontalActivity, binding)
                    ).filter(
                        ReadNewHorizontalActivityOnlineImagePageFilter(this@ReadNewHorizontalActivity)
                    ) else
                    it.map(
                        ReadNewHorizontalActivityOfflinePageMapper(this@ReadNewHorizontalActivity, binding)
                    ).filter(
                        ReadNewHorizontalActivityOfflineImagePageFilter(this@ReadNewHorizontalActivity)
                    )

                // Passing the lifecycle ties the adapter's collection of this data to the
                // activity.
                adapter.submitData(lifecycle, data)
            }
            binding.apply {
                activityReadsNewPageViewModel.start(chapter.href)
                FirebaseCrashlytics.getInstance()
                    .log(chapter.href)
            }
        }
        // Runs on all three paths, after the adapter exists, since the server buttons call
        // notifyDataSetChanged on it.
        enableDisableServer()
    }


    /**
     * Clears the next and previous chapter links on the shared singleton and saves the reading
     * position before the base class destroys the activity.
     */
    override fun onDestroy() {
        ChapterData.getInstance(this).hrefNextChapter = null
        ChapterData.getInstance(this).hrefPreChapter = null
        saveCurrentLocationUserReadChapter()
        super.onDestroy()
    }

    /**
     * Forwards memory signals to Glide so it can trim its caches.
     */
    override fun onTrimMemory(level: Int) {
        Glide.with(applicationContext).onTrimMemory(level)
        super.onTrimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.with(applicationContext).onLowMemory()
    }
    var currentServerLoad = server1Code
    internal fun isHeader(currentItem: ReadNewContainAdsModel) =
        (if (!currentItem.isCacheLocal) !currentItem.urlImage.contains("http") else !currentItem.urlImage.contains(
            "vn.talrolor.tcomics"
        ))
                && currentItem.urlImage.isNotEmpty()
                && !currentItem.isAds

    /**
     * Ad items count only while ads are enabled.
     */
    internal fun isItemAds(
        currentItem: ReadNewContainAdsModel
    ) = currentItem.isAds && !AdvanceAdMob.isDisableAds()

    /**
     * Set by currentChapter; while it is empty, saveCurrentLocationUserReadChapter saves nothing.
     */
    private var titleChapterUserRead = ""
    /**
     * A stored SAVE_READ_SCROLL_RV value of 0 turns saving off, while an unset value lets it
     * proceed. The key is the formatted href of the chapter in ChapterData whose title matches,
     * and the value is the image URL of the first visible page.
     */
    private fun saveCurrentLocationUserReadChapter() {
        val sharedPrefs = SharedPrefs.getInstance(this).get(
            "SAVE_READ_SCROLL_RV",
            Int::class.java
        )
        if (sharedPrefs != null && sharedPrefs == 0) {
            return
        }

        if (titleChapterUserRead.isNotEmpty()
        ) {
            ChapterData.getInstance(this).listChapter.firstOrNull { host ->
                host.title == titleChapterUserRead
            }?.let {
                val nameSpaceSave =
                    it.href.formatEmailUser()
                val indexPositionFirstRv =
                    layoutManager.findFirstVisibleItemPosition()
                // Position 0 and NO_POSITION (-1) are never saved.
                if (indexPositionFirstRv > 0) {
                    val urlImage =
                        adapter.getItemAt(indexPositionFirstRv)?.urlImage ?: ""
                    // Only values that look like an online or cached image URL are stored, so
                    // title items are skipped.
                    if (!urlImage.contains("http") && !urlImage.contains("vn.talrolor.tcomics")
                    ) return
                    SharedPrefs.getInstance(this).put(
                        nameSpaceSave, urlImage
                    )
                }
            }

        }
    }
    /**
     * Updates the chapter being read in the view model, logs it to Crashlytics, stores the title
     * for the position save in onDestroy and calls saveTimeUserOnl.
     */
    internal fun currentChapter(titleCurrentChapter: String) {
        activityReadsNewPageViewModel.updateChapterUserReading(
            titleChapter = titleCurrentChapter,
            titleAnime = this.chapter.titleAnime,
        )
        FirebaseCrashlytics.getInstance()
            .log(titleCurrentChapter)
        titleChapterUserRead = titleCurrentChapter
        saveTimeUserOnl()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * These four codes are both the server buttons' tags and the values that currentServerLoad can
     * take.
     */
    companion object {
        const val server1Code = 21
        const val server2Code = 22
        const val server3Code = 23
        const val server4Code = 24
    }

}
