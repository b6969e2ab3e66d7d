/*
 * Holds shared Activity and Fragment helpers and the home screen that uses them. The helpers open
 * URLs with a default scheme, show guarded alert dialogs, run tagged fragment transactions and
 * read Parcelables with the right call for each API level. MainActivity ties a three-page
 * ViewPager to a TabLayout whose custom tab views swap icons on selection, and shows up to six
 * recently read items from the view model's LiveData. At startup it runs the consent flow unless a
 * device locale is Vietnamese, and ads are enabled only inside that flow. A review prompt is
 * throttled by a timestamp in shared preferences, and the options menu hosts search and a
 * notification badge.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import vn.talrolor.tcomics.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.adapter.AnimeReadiedAdapter
import vn.talrolor.tcomics.adapter.HomeViewPagerAdapter
import vn.talrolor.tcomics.admod.AdvanceAdMob
import vn.talrolor.tcomics.customview.BadgeDrawable
import vn.talrolor.tcomics.databinding.ActivityMainBinding
import vn.talrolor.tcomics.fragment.AboutFragment
import vn.talrolor.tcomics.fragment.AnimeDownloadedFragment
import vn.talrolor.tcomics.fragment.MainFragment
import vn.talrolor.tcomics.fragment.SearchFragment
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.FcmModel
import vn.talrolor.tcomics.model.HomePageActivityViewModel
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime

var isOnCrawler = false

fun Activity.openWebPage(url: String) {
    var newUrl = url
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        newUrl = "http://$url"
    }

    val webpage: Uri = Uri.parse(newUrl)
    val intent = Intent(Intent.ACTION_VIEW, webpage)
    if (this.baseContext != null && intent.resolveActivity(this.baseContext.packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * The explicit JVM name is needed because the extension above also compiles to a static
 * openWebPage(Activity, String) in this file's class.
 */
@JvmName("openWebPageOf")
fun openWebPage(activity: Activity, url: String) = activity.openWebPage(url)

// A message with one button; onDismiss runs however the dialog goes away.
fun Activity.showAlertEmpty(message: String, onDismiss: (() -> Unit)? = null) {
    // A finishing activity gets no dialog, and onDismiss is then never invoked.
    if (isFinishing) return
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}

/**
 * Renamed for the same reason as openWebPageOf: the extension compiles to the same static
 * signature.
 */
@JvmName("showAlertEmptyOf")
fun showAlertEmpty(activity: Activity, message: String, onDismiss: (() -> Unit)? = null) =
    activity.showAlertEmpty(message, onDismiss)

/**
 * Only button taps reach onYes or onNo; dismissing with Back calls neither.
 */
fun showDialogYesNo(
    activity: Activity,
    title: String,
    message: String,
    onYes: (DialogInterface, Int) -> Unit,
    onNo: (DialogInterface, Int) -> Unit,
) {
    if (activity.isFinishing) return
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.yes, onYes)
        .setNegativeButton(R.string.no, onNo)
        .show()
}

// Fragments are tagged, and put on the back stack, under their class name.
fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int, addToStack: Boolean) {
    // Only the back-stack branch tags the fragment; the other adds it untagged, so
    // findFragmentByTag and getCurrentFragment cannot find it. commit() is asynchronous, so the
    // fragment is not findable until the transaction runs.
    val transaction = supportFragmentManager.beginTransaction()
    (if (addToStack)
        transaction.add(frameId, fragment, fragment.javaClass.simpleName).addToBackStack(fragment.javaClass.simpleName)
    else
        transaction.add(frameId, fragment)).commit()
}

fun AppCompatActivity.findFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

// The fragment on top of the back stack.
fun getCurrentFragment(activity: AppCompatActivity): Fragment? {
    val manager = activity.supportFragmentManager
    if (manager.backStackEntryCount == 0) return null
    // This works because addFragment uses the class name for both the back-stack entry and the
    // fragment tag; an entry added under another name yields null.
    return manager.findFragmentByTag(manager.getBackStackEntryAt(manager.backStackEntryCount - 1).name)
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    // API 33 adds a typed overload; below it the deprecated call is followed by a safe cast, so a
    // value of another type gives null instead of throwing.
    SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    // Below API 33 the element type is not checked when the list is read.
    SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
    SDK_INT >= 33 -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

fun Fragment.openWebPage(url: String) {
    var newUrl = url
    if (!url.startsWith("http://") && !url.startsWith("https://")) {
        newUrl = "http://$url"
    }

    val webpage: Uri = Uri.parse(newUrl)
    val intent = Intent(Intent.ACTION_VIEW, webpage)

    // context is null once the fragment is detached, and then nothing is opened.
    if (context != null && intent.resolveActivity(context!!.packageManager) != null) {
        startActivity(intent)
    }
}

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    /**
     * Assigned only in loadForm's success callback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentForm: ConsentForm
    private lateinit var consentInformation: ConsentInformation

    private lateinit var homeAdapter: HomeViewPagerAdapter
    private lateinit var viewPagerG: ViewPager
    private val homePageActivityViewModel: HomePageActivityViewModel by viewModels()
    /**
     * These three arrays are indexed by tab position and must follow the fragment order in
     * initViewpager. They must also be the same length, since initTab loops over
     * tabIconsSelected.size.
     */
    private val resourceTextItemTab = intArrayOf(
        R.string.new_anime,
        R.string.anime_download,
        R.string.about_anime
    )
    private val tabIconsSelected =
        intArrayOf(
            R.drawable.ic_baseline_home_selected_24,
            R.drawable.tab_anime_read_selected_24,
            R.drawable.ic_baseline_people_selected_24
        )
    private val tabIcons =
        intArrayOf(
            R.drawable.ic_baseline_home_24,
            R.drawable.tab_download_anime_unselected_24,
            R.drawable.ic_baseline_people_24
        )
    /**
     * A successful update either loads the form, when one is available, or enables ads at once;
     * the failure callback does nothing, so ads are not enabled on that path.
     */
    private fun initGDPR(){
        val params = ConsentRequestParameters.Builder().build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            { if (consentInformation.isConsentFormAvailable) {
               loadForm()
            }
            else {
                AdvanceAdMob.enableAds(applicationContext)
            }
            }
        ) {
            //error

        }
    }
    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            this, { consentForm = it
                // The form is shown only while consent is REQUIRED or UNKNOWN, and any other
                // status enables ads directly. After each dismissal loadForm runs again, so the
                // loop ends once the status leaves those two values.
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                    || consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN
                ) {
                    it.show(
                        this, {
                            if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                                AdvanceAdMob.enableAds(applicationContext)
                            } //Reload the form if still needed
                            loadForm()
                        }
                    )
                } else {
                    AdvanceAdMob.enableAds(applicationContext)
                }
            }
        ) {
            //something failed
        }
    }

    private fun initViewpager() {
        // Returns early when an adapter is already set, so running this again does not rebuild the
        // three fragments.
        if (viewPagerG.adapter != null) {
            return
        }
        // List order fixes each fragment's page index, which the tab icon and text arrays must
        // match.
        val fragList = ArrayList<Fragment>()
        val fragMainGrid = MainFragment.newInstance()
        val fragAnimeDownload = AnimeDownloadedFragment.newInstance()
        val fragSettingFragment = AboutFragment.newInstance()
        fragList.add(fragMainGrid)
        fragList.add(fragAnimeDownload)
        fragList.add(fragSettingFragment)
        homeAdapter = HomeViewPagerAdapter(fragList, supportFragmentManager)
        viewPagerG.adapter = homeAdapter
    }

    override fun onDestroy() {
        AdvanceAdMob.endAllAds()
        super.onDestroy()
    }

    private fun getViewCustom(inflater: LayoutInflater, ivResource: Int, strResource: Int): View {
        // Inflated without a parent, so the root's layout params are dropped and TabLayout applies
        // its own once the view becomes a tab's custom view.
        val tabView: View = inflater.inflate(R.layout.tab_item, null)
        val ivTabCustom = tabView.findViewById<ImageView>(R.id.iv_tab_custom)
        ivTabCustom.setImageResource(ivResource)
        val tvTabCustom = tabView.findViewById<TextView>(R.id.tv_tab_custom)
        tvTabCustom.setText(strResource)
        return tabView
    }

    private fun getFragment(index: Int): Fragment {
        return homeAdapter.getItem(index)
    }

    /**
     * Picks the selected or unselected icon for one tab. Returns silently when the tab or its
     * custom view is missing; index must lie within the icon arrays.
     */
    private fun updateTab(index: Int) {
        val tab = binding.tabLayout.getTabAt(index) ?: return
        val ivTabCustom = tab.customView?.findViewById<ImageView>(R.id.iv_tab_custom) ?: return
        if (tab.isSelected) {
            ivTabCustom.setImageResource(tabIconsSelected[index])
        } else {
            ivTabCustom.setImageResource(tabIcons[index])
        }
    }

    private fun showNotifyFragment() {
       val intent=Intent(this,NotifyActivity::class.java)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notify) {
            // The saved count is cleared first, so updateBadgeCount below reads 0 and redraws the
            // badge with it.
            Utils.saveNumberBage(this,0)//reset number badge
            showNotifyFragment()
            updateBadgeCount(item)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.memu_main, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        // Needs a non-null menu whose search item has a SearchView action view; otherwise this
        // cast throws.
        val searchView = searchItem?.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search)
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Expanding adds a new SearchFragment into fl_search on the back stack, and
                // collapsing pops the top entry, so the two stay paired.
                val searchFragment = SearchFragment.newInstance(
                    MainActivityClearSearchFocusOnScroll(
                        searchView
                    )
                )
                this@MainActivity.addFragment(
                    searchFragment,
                    R.id.fl_search,
                    true
                )
                return true
            }
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                try {
                    // popBackStackImmediate throws IllegalStateException once state is saved; that
                    // and any other exception is swallowed, so collapse still returns true.
                    supportFragmentManager.popBackStackImmediate()
                }catch (ex:Exception){

                }
                return true
            }
        })
        searchView.setOnQueryTextListener(MainActivitySearchQueryListener(searchView,this))
        val notify = menu.findItem(R.id.action_notify)
        updateBadgeCount(notify)
        return super.onCreateOptionsMenu(menu)
    }

    private fun updateBadgeCount(menuItem: MenuItem) {
        val count = Utils.getNumberBadge(this)
        // Only a LayerDrawable icon can carry the badge layer; any other icon is left without a
        // badge. A count of 3 is drawn as the text "3".
        val icon = menuItem.icon as? LayerDrawable
        icon?.let {
            setBadgeCount(this, it, count.toString())
        }
    }
    private fun setBadgeCount(context: Context, icon: LayerDrawable, count: String) {
        // A BadgeDrawable already in the ic_badge layer is reused on later calls instead of a new
        // one being built.
        val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
        val badge = if (reuse is BadgeDrawable) {
            reuse
        } else {
            BadgeDrawable(context)
        }
        badge.setCount(count)
        // mutate() stops this icon from sharing drawable state with other users of the same
        // resource before its badge layer is swapped.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
    }

    private fun initTab() {
        // Tabs start with unselected icons; updateTab then fixes the tab TabLayout selected, which
        // is the first one added.
        val isize = tabIconsSelected.size
        for (i in 0 until isize) {
            val tabView = getViewCustom(layoutInflater, tabIcons[i], resourceTextItemTab[i])
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(tabView))
        }
        updateTab(binding.tabLayout.selectedTabPosition)
    }

    private fun startCrawActivity() {
        val intent = Intent(this, ActivityCrawRecycleView::class.java)
        startActivity(intent)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun startCrawActivityClick(view: View) {
        startCrawActivity()
    }

    private fun startAnimeReactedActivity() {
        val intent = Intent(this, AnimeReadActivity::class.java)
        intent.putExtra("javaClass", 0)
        startActivity(intent)
    }

    private fun removeDuplicateObject(dataList: List<ItemAnime>): List<ItemAnime> {
        // Keeps the first item seen for each title, so titles [x, x, y] keep the first x and the
        // y. HashMap iteration order is lost, so the values are re-sorted with
        // MainActivityNewestFirstComparator.
        val uniqueMap = HashMap<String, ItemAnime>()
        for (item in dataList) {
            val key = item.title // Trường để kiểm tra trùng lặp
            if (!uniqueMap.containsKey(key)) {
                uniqueMap[key] = item
            }
        }
        return uniqueMap.values.sortedWith(MainActivityNewestFirstComparator())
    }

    override fun onCreated() {
        val mConfiguration = resources.configuration
        // Scans every configured locale, not just the first; a Vietnamese one anywhere skips the
        // consent flow and with it every enableAds call in this class.
        val languageListInt=mConfiguration.locales.size()
        var flagVi=false
        for (inx in 0 until languageListInt){
            if(mConfiguration.locales[inx].language=="vi"){
                flagVi=true
                break
            }
        }
        if(!flagVi){
            initGDPR()
        }
        val mAdapterAnimeReadied = AnimeReadiedAdapter(this) {
            it?.let {
                goDetailsActivity(it)
            }
        }
        homePageActivityViewModel.repAllItemsAnime.observe(this){
            // At most the first six items are shown, fewer when titles repeat: six items with two
            // sharing a title give five rows.
            val temp: List<ItemAnime> = if(it.size>6) {
                removeDuplicateObject(it.subList(0, 6))
            }else{
                removeDuplicateObject(it)
            }
            mAdapterAnimeReadied.submitList(temp)
            // Visibility and scrolling run 100 ms later on the main thread. The size checks use
            // the full emitted list, so with 8 items View more appears although at most 6 rows
            // show.
            Handler(Looper.getMainLooper()).postDelayed({
                if (it.isNotEmpty()) {
                    binding.tvTileAnimeViewed.visibility = View.VISIBLE
                    binding.recyclerViewReaded.visibility = View.VISIBLE
                    binding.recyclerViewReaded.scrollToPosition(0)
                    if (it.size > 3) {
                        binding.tvViewMore.visibility = View.VISIBLE
                    }
                    val timeExpire = getTimeExpire()
                    // getTimeExpire defaults to the current time when nothing is saved, so the
                    // first qualifying visit prompts. After a finished flow the saved time moves
                    // 30 days ahead, and the extra 1000 ms lets the prompt through up to a second
                    // before it.
                    if (it.size > 5 && System.currentTimeMillis() + 1000 > timeExpire) {
                        //for review app function//
                        val manager = ReviewManagerFactory.create(this@MainActivity)
                        var request: Task<ReviewInfo> = manager.requestReviewFlow()
                        request.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // We can get the ReviewInfo object
                                val reviewInfo = task.result
                                val flow =
                                    manager.launchReviewFlow(this@MainActivity, reviewInfo)
                                flow.addOnCompleteListener {
                                    // The flow has finished; whatever the result, remember when the review was asked for.
                                    saveDateRate()
                                }
                            }
                        }
                    }
                } else {
                    binding.tvTileAnimeViewed.visibility = View.GONE
                    binding.recyclerViewReaded.visibility = View.GONE
                }
            },100)
        }
        binding.itemToolbar.toolbar.title = resources.getString(R.string.app_name)
        binding.itemToolbar.toolbar.setPadding(0,getStatusBar(),0,0)
        setSupportActionBar(binding.itemToolbar.toolbar)
        binding.crawlerBt.visibility = View.GONE
        viewPagerG = binding.viewpager
        initViewpager()
        initTab()
        // With three pages, a limit of 2 keeps every page alive from any position; on page 0,
        // pages 1 and 2 stay loaded.
        binding.viewpager.offscreenPageLimit = 2
        // The pager-to-tab and tab-to-pager listeners keep the two in sync both ways; the listener
        // below adds the icon swap.
        binding.viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.tabLayout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager)
        )
        binding.tvViewMore.setOnClickListener {
            startAnimeReactedActivity()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("NewApi")
            override fun onTabSelected(tabSelected: TabLayout.Tab) {
                val position = tabSelected.position
                updateTab(position)
                binding.viewpager.currentItem = position
            }

            override fun onTabUnselected(tabSelected: TabLayout.Tab) {
                val position = tabSelected.position
                updateTab(position)
            }

            override fun onTabReselected(tabSelected: TabLayout.Tab) {

            }
        })
        binding.recyclerViewReaded.adapter = mAdapterAnimeReadied
        binding.recyclerViewReaded.setHasFixedSize(true)
        // Read with the same API 33 split as the parcelable helpers; a missing or mistyped value
        // is ignored.
        if (intent.hasExtra("MyFirebaseMsgService")) {
            val fcmModel =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("MyFirebaseMsgService", FcmModel::class.java)
                } else {
                    @Suppress("DEPRECATION") intent
                        .getParcelableExtra("MyFirebaseMsgService") as? FcmModel
                }
            fcmModel?.let { handleNotify(it) }
        }
        val sharedPrefs=SharedPrefs.getInstance(this)
        // Runs only when the stored value is exactly false; a missing key gives null and skips it,
        // and writing true afterwards makes it run at most once.
        val isFirstOpen = sharedPrefs["IS_NOT_FIRST_OPEN_APP", Boolean::class.java];
        if (isFirstOpen!=null && !isFirstOpen){
            if(CurrentAppLanguage.getInstance(this).currentLanguage==LanguageActivity.English_CODE){
                // After 5 s, and only if English was chosen and isReleaseData is set at that
                // moment, the view model fetches the novel home page.
                Handler(Looper.getMainLooper()).postDelayed({
                    if(InfoAppSingleton.getInstance(this@MainActivity).isReleaseData){
                        homePageActivityViewModel.getNovelHomePage()
                    }
                },5000)
            }
            sharedPrefs.put("IS_NOT_FIRST_OPEN_APP",true)
        }
    }
    private fun handleNotify(fcmModel: FcmModel){
        openWebPage(this,fcmModel.href)
    }

    private fun saveDateRate()  {
        val sharedPref = getSharedPreferences(
            getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )
        with(sharedPref) {
            // 30 days is 2,592,000,000 ms added to now, the earliest time the review check in
            // onCreated passes again.
            var timeNext=System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)
            edit().putLong("KeyTimeRate",timeNext ).apply()
        }
    }
    private fun getTimeExpire():Long{
        val sharedPref = getSharedPreferences(
            getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )
        return sharedPref.getLong("KeyTimeRate",System.currentTimeMillis())
    }

    override fun resLayout(): Int {
        return R.layout.activity_main
    }
}
