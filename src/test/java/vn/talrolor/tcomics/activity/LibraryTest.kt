/*
 * seed writes rows straight into the DAO before a screen is built, and each test then waits for
 * those titles to be bound. library builds AnimeReadActivity directly with an Int type under the
 * "javaClass" extra, instead of reaching it through the home screen. openThenDelete is the shared
 * row check: the click must start DetailsActivity, then the delete button must empty the list and
 * show that screen's status view.
 */
package vn.talrolor.tcomics.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.ItemAnime

// The follow list and history (AnimeReadActivity), their backup and restore, and the notification inbox.
class LibraryTest : AppFlowBase() {
    /**
     * runBlocking on the IO dispatcher returns only after every insert has finished, so the screen
     * built next sees the rows.
     */
    private fun seed(vararg items: ItemAnime) = runBlocking(Dispatchers.IO) {
        items.forEach { AppDb.getInstance(app).itemsAnimeDao.insertIteams(it) }
    }

    /**
     * Reads only the bound children, so it lists what is on screen, not the whole adapter.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
    }

    // as the home screen's "view more" (0) and the follow chip (1) open it
    private fun library(type: Int): AnimeReadActivity {
        // The screen is built directly rather than reached from home, so the language singleton is
        // set to 1 here first.
        CurrentAppLanguage.getInstance(app).currentLanguage = 1
        val intent = Intent(app, AnimeReadActivity::class.java).putExtra("javaClass", type)
        return Robolectric.buildActivity(AnimeReadActivity::class.java, intent).setup().get()
    }

    // a row opens the details screen, its delete button takes it off the list
    private fun openThenDelete(screen: Activity, list: RecyclerView, status: Int) {
        list.getChildAt(0).performClick()
        assertEquals(DetailsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        list.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        // The status view id is passed in because the library screens and the inbox each use their
        // own id.
        waitUntil { list.childCount == 0 && screen.findViewById<View>(status).isShown }
    }

    @Test
    fun historyAndFollowListsOpenAndDelete() {
        seed(ItemAnime(title = "Read A", href = "truyen-tranh/read-a", isRead = true),
            ItemAnime(title = "Followed B", href = "truyen-tranh/followed-b", isFollow = true))
        // isRead puts the first row in the history list (type 0) and isFollow puts the second in
        // the follow list (type 1), so each list holds one title.
        val history = library(0)
        val read = history.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { titles(read) == listOf("Read A") }
        openThenDelete(history, read, R.id.tvStatusLoadingAnimeRead)

        val follows = library(1)
        val followed = follows.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { titles(followed) == listOf("Followed B") }
        openThenDelete(follows, followed, R.id.tvStatusLoadingAnimeRead)
    }

    @Test
    fun followListBacksUpToADocumentAndRestoresFromIt() {
        seed(ItemAnime(title = "Followed B", href = "truyen-tranh/followed-b", isFollow = true))
        val follows = library(1)
        val list = follows.findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { titles(list) == listOf("Followed B") }
        // Backup and restore both point at this one file, so the restore reads back exactly what
        // the backup wrote.
        val document = Uri.fromFile(File(app.filesDir, "TComicsbackUp.txt"))

        shadowOf(follows).clickMenuItem(R.id.back_up)
        // The menu item launches a document picker for a result; the intent is taken off the queue
        // so the result can be fed back.
        val create = shadowOf(follows).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        // receiveResult hands the activity RESULT_OK with the file's URI, as the picker would.
        shadowOf(follows).receiveResult(create, Activity.RESULT_OK, Intent().setData(document))
        waitUntil {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text ==
                app.getString(R.string.back_up_sucess)
        }
        // The success dialog is dismissed so that the list rows can be reached again.
        ShadowDialog.getLatestDialog().dismiss()

        list.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        // The row is deleted before the restore, so it can only come back from the backed-up file.
        waitUntil { list.childCount == 0 }
        shadowOf(follows).clickMenuItem(R.id.restore)
        val open = shadowOf(follows).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        shadowOf(follows).receiveResult(open, Activity.RESULT_OK, Intent().setData(document))
        // The restored follow list shows the title again.
        waitUntil { titles(list) == listOf("Followed B") }
    }

    @Test
    fun notifyMenuResetsTheBadgeAndTheInboxOpensAndDeletes() {
        seed(ItemAnime(title = "New C", href = "truyen-tranh/new-c", isNewAnimeUpdate = true))
        Utils.saveNumberBage(app, 2)
        val main = openHome(R.id.btVn)
        shadowOf(main).clickMenuItem(R.id.action_notify)
        // Opening the notify menu resets the stored badge count to 0 before the inbox is checked.
        assertEquals(0, Utils.getNumberBadge(app))
        val inbox = next(main, NotifyActivity::class.java)
        val list = inbox.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { titles(list) == listOf("New C") }
        // The inbox uses tvStatusLoadingChina as its status view, unlike the library screens.
        openThenDelete(inbox, list, R.id.tvStatusLoadingChina)
    }
}
