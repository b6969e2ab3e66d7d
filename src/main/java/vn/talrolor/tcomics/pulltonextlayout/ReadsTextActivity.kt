/*
 * Shows a text chapter as a set of swipeable pages and lets the reader set font, text size and
 * colours from a bottom sheet. onCreated reads the Chapter from the intent and finds its index in
 * the shared chapter list. It restores or seeds the font and size choices from shared preferences,
 * and builds one ScrollViewModel page for each list entry from the start of the list up to the
 * current chapter. Text is fetched through ReadTextNovelViewModel.startFirst. The repReadsNewFirst
 * result either fills the matching page and moves the pager to it, or, in crawler mode, uploads
 * the content to Firebase and closes the activity. Any settings change notifies the current, next
 * and previous pager positions so those pages rebind.
 */
package vn.talrolor.tcomics.pulltonextlayout

import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.isOnCrawler
import vn.talrolor.tcomics.adapter.TypeTextAdapter
import vn.talrolor.tcomics.customview.LNavigation
import vn.talrolor.tcomics.databinding.ActivityReadsTextBinding
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.TypeAnimeModel
import vn.talrolor.tcomics.model.getDataResponse
import vn.talrolor.tcomics.novel.pulltonextlayout.ReadTextNovelViewModel
import vn.talrolor.tcomics.formatChapter
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.pulltonextlayout.adapter.FontTextAdapter
import vn.talrolor.tcomics.pulltonextlayout.adapter.PullToNextModelAdapter
import vn.talrolor.tcomics.pulltonextlayout.model.IscrollViewChange
import vn.talrolor.tcomics.pulltonextlayout.model.PullToNextModel
import vn.talrolor.tcomics.pulltonextlayout.model.ScrollViewModel

/**
 * Shared-preference keys for the chosen colours, font and size. The code below writes the same
 * literals directly instead of using these names.
 */
const val textColor = "textColor"
const val backgroundColor = "backgroundColor"
/**
 * Same value as the first child of the Firebase path written in crawler mode.
 */
const val ListLinkPlayer = "ListLinkPlalyer"
const val typeSizeText = "typeSizeText"
const val typeFontText = "typeFontText"

@AndroidEntryPoint
class ReadsTextActivity : Hilt_ReadsTextActivity<ActivityReadsTextBinding>() {

    companion object {

        /**
         * Font keys. Each value equals a KeyFontRes str, so KeyFontRes.getFont can turn the
         * selected entry into a font resource; any other string falls back to roboto_regular.
         */
        const val fontRobotoRegular = "roboto_regular"
        const val fontRobotoMedium = "roboto_medium"
        const val arial_normal = "arial_normal"
        const val arial_small = "arial_small"
        const val helvetica = "helvetica"
        const val helvetica_bold = "helvetica_bold"
        const val helvetica_light = "helvetica_light"
        const val opensans_bold = "opensans_bold"
        const val opensans_light = "opensans_light"
        const val opensans_regular = "opensans_regular"
    }

    private var sheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var typeAdapter: TypeTextAdapter
    private lateinit var typeAdapterFont: FontTextAdapter


    /**
     * Pager position of the page that was last filled with chapter text. scrollDown and scrollUp
     * act on this page, so it must stay a valid index into mModelList.
     */
    internal var currentIndexLoadData = 0
    lateinit var chapter: Chapter
    private lateinit var typeDataSource: ArrayList<TypeAnimeModel>
    private lateinit var typeDataSourceFont: ArrayList<TypeAnimeModel>
    val readsNewPageViewModel: ReadTextNovelViewModel by viewModels()
    private lateinit var pullToNextModelAdapter: PullToNextModelAdapter
    /**
     * Set in onCreated to three sevenths of the screen height. For example, 1920 px gives 1920 * 3
     * / 7 = 822 px after integer division.
     */
    private var scrollDistance = 0
    /**
     * Holds one ScrollViewModel per page. Position 0 is the chapter the activity opened with, and
     * each higher position is the next lower index in the chapter list.
     */
    internal val mModelList = ArrayList<PullToNextModel>()
    /**
     * Checks only the entry whose title equals the saved one and clears all the others. Matching
     * is by title because the saved entry is a fresh object parsed from JSON. The matching index
     * is also passed to typeAdapter.
     */
    private fun formatTypeDataSource(
        typedataSelected: TypeAnimeModel,
        typedataSources: ArrayList<TypeAnimeModel>,
    ) {
        for ((index, data) in typedataSources.withIndex()) {
            if (data.title == typedataSelected.title) {
                data.isCheck = true
                typeAdapter.setPreIndexSelected(index)
            } else {
                data.isCheck = false
            }
        }
    }

    /**
     * Smooth-scrolls the current page down by scrollDistance. A page that is not a
     * ScrollViewModel, or that has no scroll view yet, is left untouched.
     */
    fun scrollDown() {
        binding.apply {
            val data = mModelList[currentIndexLoadData]
            if (data is ScrollViewModel) {
                val sc = data.scrollView
                sc?.smoothScrollBy(0, scrollDistance)
            }
        }
    }

    /**
     * Same as scrollDown but with the distance negated, so the content moves back up by the same
     * amount.
     */
    fun scrollUp() {
        binding.apply {
            val data = mModelList[currentIndexLoadData]
            if (data is ScrollViewModel) {
                val sc = data.scrollView
                sc?.smoothScrollBy(0, -scrollDistance)
            }
        }
    }

    override fun onCreated() {
        val mIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("javaClass", Chapter::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("javaClass") as? Chapter
        }
        // The activity cannot run without a Chapter extra; a missing extra throws here.
        chapter = mIntent!!
        FirebaseCrashlytics.getInstance().log("${chapter.title} : ${chapter.href}")
        val listChapters = ChapterData.getInstance(this).listChapter
        // Position of this chapter in the shared list, found by equality. It is -1 if the chapter
        // is absent, and then no pages are built below.
        val currentIndex = listChapters.indexOf(chapter)
        scrollDistance = resources.displayMetrics.heightPixels * 3 / 7
        // Runs when a font row is tapped. The chosen entry is stored as JSON under key
        // TypeAnimeModel in the TypeAnimeModeltypeFontText preferences, then the three pager
        // positions that may be on screen are rebound to apply it. pullToNextModelAdapter is only
        // assigned later in onCreated, which works because this code runs on a tap, after setup.
        typeAdapterFont = FontTextAdapter { data ->
            if (data != null) {
                showProgressBarText()
                Utils.getSharedPref(this, "TypeAnimeModeltypeFontText")?.apply {
                    val editor = edit()
                    val string = Gson().toJson(data)
                    editor.putString("TypeAnimeModel", string)
                    editor.apply()
                }
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.currentPosition)
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.nexPosition)
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.prePosition)
            }
        }
        // Same flow as the font callback, except the entry is stored in the
        // TypeAnimeModeltypeSizeText preferences.
        typeAdapter = TypeTextAdapter { data ->
            if (data != null) {
                showProgressBarText()
                Utils.getSharedPref(this, "TypeAnimeModeltypeSizeText")?.apply {
                    val editor = edit()
                    val string = Gson().toJson(data)
                    editor.putString("TypeAnimeModel", string)
                    editor.apply()
                }
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.currentPosition)
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.nexPosition)
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.prePosition)

            }
        }
        // Each font name is given twice, so the title shown on a row is also the key used to load
        // its font.
        typeDataSourceFont = arrayListOf(
            TypeAnimeModel(fontRobotoRegular, false, fontRobotoRegular),
            TypeAnimeModel(fontRobotoMedium, false, fontRobotoMedium),
            TypeAnimeModel(arial_normal, false, arial_normal),
            TypeAnimeModel(arial_small, false, arial_small),
            TypeAnimeModel(helvetica, false, helvetica),
            TypeAnimeModel(helvetica_bold, false, helvetica_bold),
            TypeAnimeModel(helvetica_light, false, helvetica_light),
            TypeAnimeModel(opensans_bold, false, opensans_bold),
            TypeAnimeModel(opensans_light, false, opensans_light),
            TypeAnimeModel(opensans_regular, false, opensans_regular),
        )
        // Restores the saved font. An empty or absent value makes the first entry, roboto_regular,
        // checked and saves it. Otherwise the saved entry is marked by title and written back as
        // it was.
        val preSetFont =
            Utils.getSharedPref(this, "TypeAnimeModeltypeFontText")?.getString(
                "TypeAnimeModel",
                ""
            )
        val savedContentsString: TypeAnimeModel? =
            if (preSetFont.isNullOrEmpty()) null else Gson().fromJson(
                preSetFont,
                TypeAnimeModel::class.java
            )
        if (savedContentsString == null) {
            typeDataSourceFont[0].isCheck = true
            typeAdapterFont.preIndexSelected = 0
            val data = typeDataSourceFont[0]
            Utils.getSharedPref(this, "TypeAnimeModeltypeFontText")?.apply {
                val edit = edit()
                val toJson = Gson().toJson(data)
                edit.putString("TypeAnimeModel", toJson)
                edit.apply()
            }
        } else {
            formatTypeDataSource(savedContentsString, typeDataSourceFont)
            Utils.getSharedPref(this, "TypeAnimeModeltypeFontText")?.apply {
                val edit = edit()
                val toJson = Gson().toJson(savedContentsString)
                edit.putString("TypeAnimeModel", toJson)
                edit.apply()
            }
        }

        // Text sizes listed as titles; the default chosen below is index 2, which is 14.
        typeDataSource = arrayListOf(
            TypeAnimeModel("10", false, ""),
            TypeAnimeModel("12", false, ""),
            TypeAnimeModel("14", false, ""),
            TypeAnimeModel("16", false, ""),
            TypeAnimeModel("18", false, ""),
            TypeAnimeModel("20", false, ""),
            TypeAnimeModel("22", false, ""),
            TypeAnimeModel("24", false, ""),
            TypeAnimeModel("26", false, ""),
        )
        // Same restore-or-seed logic as for the font, but keyed by TypeAnimeModeltypeSizeText and
        // defaulting to 14.
        val preTextSizeString =
            Utils.getSharedPref(this, "TypeAnimeModeltypeSizeText")?.getString(
                "TypeAnimeModel",
                ""
            )
        val textSizeContent: TypeAnimeModel? =
            if (preTextSizeString.isNullOrEmpty()) null else Gson().fromJson(
                preTextSizeString,
                TypeAnimeModel::class.java
            )
        if (textSizeContent == null) {
            typeDataSource[2].isCheck = true
            typeAdapter.setPreIndexSelected(2)
            val data = typeDataSource[2]
            Utils.getSharedPref(this, "TypeAnimeModeltypeSizeText")?.apply {
                val edit = edit()
                val toJson = Gson().toJson(data)
                edit.putString("TypeAnimeModel", toJson)
                edit.apply()
            }
        } else {
            formatTypeDataSource(textSizeContent, typeDataSource)
            Utils.getSharedPref(this, "TypeAnimeModeltypeSizeText")?.apply {
                val edit = edit()
                val toJson = Gson().toJson(textSizeContent)
                edit.putString("TypeAnimeModel", toJson)
                edit.apply()
            }
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.my_toolbar_read_text))
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setDisplayShowHomeEnabled(true)
            this.title = chapter.titleAnime
        }
        // Tap navigation is wired only when AUTO_READ_SCROLL is 0. The navigation overlay is
        // attached only while the tutorial flag is still false. The listener receives the
        // currentIndex captured at this point.
        if (SharedPrefs.getInstance(this)
                .get("AUTO_READ_SCROLL", Int::class.java) == 0
        ) {
            val keyToturialClickScroll = SharedPrefs.getInstance(this)
                .get("key_toturial_click_scroll", Boolean::class.java)!!
            val mNavi = LNavigation()
            if (!keyToturialClickScroll) binding.colorOverlay.setNavigation(mNavi)
            binding.webViewFrameNovel.setTapListener(
                ReadsTextActivityTapListener(
                    currentIndex,
                    this@ReadsTextActivity, mNavi
                )
            )
        }
        // The settings sheet starts hidden and cannot be dragged, so showHideBottom, called from
        // the menu, is the only way to open or close it.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheetSettingInclude.bottomSheetSetting)
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        sheetBehavior?.isDraggable = false
        binding.apply {
            bottomSheetSettingInclude.rvSizeDisplay.adapter = typeAdapter
            bottomSheetSettingInclude.rvSizeDisplay.setHasFixedSize(true)
            typeAdapter.submitList(typeDataSource)
            bottomSheetSettingInclude.rvFontDisplay.adapter = typeAdapterFont
            bottomSheetSettingInclude.rvFontDisplay.setHasFixedSize(true)
            typeAdapterFont.submitList(typeDataSourceFont)
            // Both colour buttons open the same dialog and pass their own view id, so the callback
            // knows which colour to change.
            bottomSheetSettingInclude.btPickBackgroudColor.setOnClickListener {
                showPickColorDialog(it.id)
            }
            bottomSheetSettingInclude.btPickTextColor.setOnClickListener {
                showPickColorDialog(it.id)
            }
            // A stored -1 is treated as no choice yet. Text colour then defaults to black and
            // background to white, and the default is saved. Color.WHITE is -1 as an int, so a
            // saved white background reads back as unset and takes the default branch again, which
            // gives the same white.
            val backgroudColor =
                Utils.getDataSharedInt(this@ReadsTextActivity, "backgroundColor")
            val textColor = Utils.getDataSharedInt(this@ReadsTextActivity, "textColor")
            if (textColor == -1) {
                val mTextColor =
                    ContextCompat.getColor(this@ReadsTextActivity, R.color.black)
                Utils.overrideColor(
                    bottomSheetSettingInclude.btPickTextColor.background,
                    mTextColor
                )
                Utils.saveDataSharedInt(this@ReadsTextActivity, "textColor", mTextColor)
            } else {
                Utils.overrideColor(
                    bottomSheetSettingInclude.btPickTextColor.background,
                    textColor
                )
            }
            if (backgroudColor == -1) {
                Utils.overrideColor(
                    bottomSheetSettingInclude.btPickBackgroudColor.background,
                    Color.WHITE
                )
                val mBackgroudColor =
                    ContextCompat.getColor(this@ReadsTextActivity, R.color.white)
                Utils.saveDataSharedInt(
                    this@ReadsTextActivity,
                    "backgroundColor",
                    mBackgroudColor
                )
            } else {
                Utils.overrideColor(
                    bottomSheetSettingInclude.btPickBackgroudColor.background,
                    backgroudColor
                )
            }
        }

        // Called when the pager wants a neighbouring chapter. The direction is subtracted from
        // currentIndex; for example, currentIndex 5 with direction 1 requests list index 4. A null
        // direction is ignored, and an index outside the list skips the request. previous and next
        // compute the same thing.
        binding.pulltonextlayout.iLoadData = object : PullToNextView.LoadDATAI {
            override fun previous(pageDirection: Int?) {
                if (pageDirection == null) return
                showProgressBarText()
                val nextIndex = currentIndex - pageDirection
                if (nextIndex >= 0 && nextIndex < listChapters.size) {
                    val href = listChapters[nextIndex].href
                    readsNewPageViewModel.startFirst(urlHref = href)
                }
            }

            override fun next(direction: Int?) {
                if (direction == null) return
                showProgressBarText()
                val nextIndex = currentIndex - direction
                if (nextIndex >= 0 && nextIndex < listChapters.size) {
                    val href = listChapters[nextIndex].href
                    readsNewPageViewModel.startFirst(urlHref = href)
                }
            }
        }
        // With release data on, the opening chapter is requested straight away.
        if (InfoAppSingleton.getInstance(this@ReadsTextActivity).isReleaseData) {
            showProgressBarText()
            readsNewPageViewModel.startFirst(
                urlHref = chapter.href
            )
        }
        // Builds currentIndex + 1 pages. For example, currentIndex 5 gives positions 0 to 5 for
        // list indices 5 down to 0, while currentIndex -1 gives none. Each page's callback hides
        // or shows the toolbar, changing visibility only when it differs.
        val max = currentIndex + 1
        if (max >= 0 && max <= listChapters.size) {
            for (i in 0 until max) {
                mModelList.add(ScrollViewModel(object : IscrollViewChange {
                    override fun hideToolBar() {
                        if (binding.myToolbarReadText.visibility != View.INVISIBLE)
                            binding.myToolbarReadText.visibility = View.INVISIBLE
                    }

                    override fun showToolBar() {
                        if (binding.myToolbarReadText.visibility != View.VISIBLE)
                            binding.myToolbarReadText.visibility = View.VISIBLE
                    }
                }))
            }
        }
        // Must be created before any repReadsNewFirst result arrives, because the observer below
        // hands it to the pager.
        pullToNextModelAdapter = PullToNextModelAdapter(this@ReadsTextActivity, mModelList)
        // Crawler mode writes the loaded content, the second value of the result, to Firebase
        // under ListLinkPlalyer, then the formatted anime title, then the formatted chapter title.
        // Nothing is written if either formatted title is empty. Once the write completes,
        // successfully or not, the activity returns RESULT_OK and finishes.
        if (isOnCrawler) {
            readsNewPageViewModel.repReadsNewFirst.observe(this) { responseReads ->
                val dataResponse = responseReads.getDataResponse()
                dataResponse?.data?.let { cl ->
                    if (
                        chapter.titleAnime.formatTitleAnime().isNotEmpty() &&
                        chapter.title.formatChapter().isNotEmpty()
                    ) {
                        FirebaseDatabase.getInstance().reference.child("ListLinkPlalyer")
                            .child(chapter.titleAnime.formatTitleAnime())
                            .child(chapter.title.formatChapter())
                            .setValue(cl.second).addOnCompleteListener {
                                setResult(RESULT_OK)
                                finish()
                            }
                    }
                }
                hideProgressBarText()
            }
            readsNewPageViewModel.startFirst(
                urlHref = chapter.href
            )
        } else {
            // Normal mode maps the result's first value back to a list index, then to a pager
            // position with currentIndex - index; for example, currentIndex 5 and index 3 give
            // position 2. Only when both values are in range does the pager move there, the page
            // get its title and text, currentIndexLoadData update and the reading position get
            // recorded. The progress bar is hidden whenever data is present, even for out-of-range
            // results.
            if (InfoAppSingleton.getInstance(this@ReadsTextActivity).isReleaseData) {
                readsNewPageViewModel.repReadsNewFirst.observe(this) { responseReads ->
                    val dataResponse = responseReads.getDataResponse()
                    dataResponse?.data?.let { cl ->
                        val index = ChapterData.getInstance(this@ReadsTextActivity)
                            .getIndexChapterFromString(cl.first)
                        if (index >= 0 && index < listChapters.size) {
                            val newPosition = currentIndex - index
                            val chapterNew = listChapters[index]
                            if (
                                newPosition >= 0 &&
                                newPosition < mModelList.size
                            ) {
                                binding.pulltonextlayout.setAdapter(
                                    pullToNextModelAdapter, newPosition
                                )
                                val data = mModelList[newPosition]
                                if (data is ScrollViewModel) {
                                    data.setData(
                                        title = chapterNew.title,
                                        content = cl.second,
                                    )
                                }
                                currentIndexLoadData = newPosition
                                readsNewPageViewModel.updateChapterUserReading(
                                    titleChapter = chapterNew.title,
                                    titleAnime = chapterNew.titleAnime
                                )
                            }
                        }
                        hideProgressBarText()
                    }
                }
            }
        }
    }

    override fun resLayout(): Int {
        return R.layout.activity_reads_text
    }

    private fun showProgressBarText() {
        binding.progressBarText.visibility = View.VISIBLE
    }

    fun hideProgressBarText() {
        binding.progressBarText.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.memu_settings_read_text, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Toggles the settings sheet: expanded becomes hidden, and any other state becomes expanded.
     */
    private fun showHideBottom() {
        if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Home closes the reader, the settings item toggles the bottom sheet, and any other item goes
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                //back button
                finish()
                true
            }
            R.id.action_settings -> {
                showHideBottom()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Opens a colour picker. Any id other than the background button's changes the text colour.
     * The picked int is saved under backgroundColor or textColor, the button's swatch is
     * recoloured, and the three pager positions are rebound so the pages show the new colour.
     */
    private fun showPickColorDialog(id: Int) {
        val mTitle = getString(R.string.select_color)
        ColorPickerDialog
            .Builder(this)
            .setTitle(mTitle)
            .setColorShape(ColorShape.SQAURE)
            .setDefaultColor(R.color.black)
            .setColorListener { color, colorHex ->
                if (id == R.id.bt_pick_backgroud_color) {
                    val backgroudColor =
                        color
                    Utils.saveDataSharedInt(this, "backgroundColor", backgroudColor)
                    Utils.overrideColor(
                        binding.bottomSheetSettingInclude.btPickBackgroudColor.background,
                        backgroudColor
                    )
                } else {
                    val textColor =
                        color
                    Utils.saveDataSharedInt(this, "textColor", textColor)
                    Utils.overrideColor(
                        binding.bottomSheetSettingInclude.btPickTextColor.background,
                        textColor
                    )
                }
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.currentPosition)
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.nexPosition)
                pullToNextModelAdapter.notifyItemChange(binding.pulltonextlayout.prePosition)
            }
            .show()
    }
}
