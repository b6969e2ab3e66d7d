/*
 * Covers the home screen's other tabs and menu items: the downloaded list, the about tab's reader
 * settings, cache clearing, the related-apps list, and the notification badge. Each test opens
 * home with the Vietnamese button, then acts on views found straight from MainActivity. Settings
 * are read back from SharedPrefs through setting, and database rows are written straight into
 * AppDb.
 */
package vn.talrolor.tcomics.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.adapter.HomeViewPagerAdapter
import vn.talrolor.tcomics.customview.BadgeDrawable
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.fragment.AboutFragment
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.ItemAnime
import java.io.File

class HomeTabsTest : AppFlowBase() {
    /**
     * Reads an Int setting from the same SharedPrefs that the reader screens read.
     */
    private fun setting(main: MainActivity, key: String) = SharedPrefs.getInstance(main).get(key, Int::class.java)

    @Test
    fun downloadedTabShowsItsEmptyStateThenListsADownloadedComic() {
        val main = openHome(R.id.btVn)
        val empty = main.findViewById<View>(R.id.tvStatusAnimeRead)
        // The empty state is waited for first, so the later change to GONE can only come from the
        // inserted row.
        waitUntil { empty.visibility == View.VISIBLE }
        runBlocking(Dispatchers.IO) {
            // The row goes straight into the DAO with no action on screen, so the tab has to pick
            // it up on its own for the wait below to pass.
            AppDb.getInstance(app).itemsAnimeDao.insertIteams(
                ItemAnime(title = "Đầu Bếp Rồng Lửa", href = "truyen-tranh/dau-bep-rong-lua-103", isDownload = true, statusDownload = 1)
            )
        }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_anime_download)
        waitUntil { list.childCount == 1 && empty.visibility == View.GONE }
        assertEquals("Đầu Bếp Rồng Lửa", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aboutTabStoresTheReaderSettings() {
        val main = openHome(R.id.btVn)
        // the readers read these keys: vertical or horizontal, tap zones (0 on), auto-scroll, resume the saved place
        main.findViewById<Spinner>(R.id.orientation_spinner).setSelection(1)
        // The spinner writes the setting through its listener, so this waits rather than reading
        // the value at once.
        waitUntil { setting(main, AboutFragment.ORIENTATION_READ) == 1 }
        main.findViewById<SwitchCompat>(R.id.auto_spinner).isChecked = true
        // Unlike the other switches, auto_spinner checked is stored as 0.
        assertEquals(0, setting(main, AboutFragment.AUTO_READ_SCROLL))
        main.findViewById<SwitchCompat>(R.id.auto_switch).isChecked = true
        assertEquals(1, setting(main, AboutFragment.AUTO_READ_SCROLL_RV))
        val savePosition = main.findViewById<SwitchCompat>(R.id.save_pos_switch)
        savePosition.isChecked = true
        assertEquals(1, setting(main, AboutFragment.SAVE_READ_SCROLL_RV))
        savePosition.isChecked = false
        // Turning the switch off again writes 0, so the setting follows each change and is not
        // only set once.
        assertEquals(0, setting(main, AboutFragment.SAVE_READ_SCROLL_RV))
    }

    @Test
    fun clearImageCacheEmptiesGlidesDiskCache() {
        // Glide lives on in the process: let it start again with this test's application and its cache folder
        Glide.tearDown()
        val main = openHome(R.id.btVn)
        // A file is placed in Glide's photo cache folder, so clearing that folder can be seen from
        // the disk.
        val cached = File(Glide.getPhotoCacheDir(main), "page.0").apply { writeText("image") }
        main.findViewById<View>(R.id.tv_clear_data_cache).performClick()
        // The clear runs asynchronously, so this waits for the file to go.
        waitUntil { !cached.exists() }
    }

    @Test
    fun aboutTabListsTheRelatedAppsFromFirebaseAndOpensTheirLink() {
        val rate = Uri.parse("http://127.0.0.1:8089/app/rate")
        // a browser is installed
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, rate),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // The resolve info is registered before the home opens, so the VIEW intent for the rate
        // link resolves to an installed activity.
        val main = openHome(R.id.btVn)
        val pager = main.findViewById<ViewPager>(R.id.viewpager)
        // Page 2 of the view pager is the about tab.
        pager.currentItem = 2
        val apps = main.findViewById<RecyclerView>(R.id.rvAbout)
        // The related-apps list has two entries; at least one must be bound before its first row
        // can be read.
        waitUntil { apps.adapter!!.itemCount == 2 && apps.childCount > 0 }
        assertEquals(AboutFragment::class.java, (pager.adapter as HomeViewPagerAdapter).currentFragment?.javaClass)
        assertEquals("Rate App", apps.getChildAt(0).findViewById<TextView>(R.id.tvRate).text.toString())
        apps.getChildAt(0).performClick()
        // Clicking the row starts an activity whose data is the rate link.
        assertEquals(rate, shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun notificationMenuShowsTheBadgeCount() {
        // The badge count is saved before the home opens, so the options menu is built with 3.
        Utils.saveNumberBage(app, 3)
        val main = openHome(R.id.btVn)
        val notify = shadowOf(main).optionsMenu.findItem(R.id.action_notify)
        // The notify icon is a LayerDrawable, and its ic_badge layer is the BadgeDrawable.
        val badge = (notify.icon as LayerDrawable).findDrawableByLayerId(R.id.ic_badge) as BadgeDrawable
        val count = BadgeDrawable::class.java.getDeclaredField("count").apply { isAccessible = true }
        // BadgeDrawable keeps its count in a private field, read here by reflection, and holds it
        // as the text "3".
        assertEquals("3", count.get(badge))
    }
}
