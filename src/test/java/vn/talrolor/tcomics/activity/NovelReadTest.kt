package vn.talrolor.tcomics.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity

abstract class NovelReadBase : NovelFlowBase() {
    // Novel home -> the first novel's details -> its first chapter in ReadsTextActivity.
    protected fun readFirstChapter(language: Int): ReadsTextActivity {
        val novels = openNovels(language)
        val grid = novels.findViewById<RecyclerView>(R.id.recycler_view_novel)
        waitUntil { grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(novels).nextStartedActivity).setup().get()
        waitUntil { details.findViewById<RecyclerView>(R.id.recycler_view_details).childCount > 0 }
        details.findViewById<View>(R.id.btPreChapter).performClick()
        return next(details, ReadsTextActivity::class.java)
    }

    protected fun shownTitle(reader: ReadsTextActivity): String? =
        reader.findViewById<View>(R.id.pulltonextlayout).findViewById<TextView>(R.id.title)?.text?.toString()

    // A finger drags the page by dy pixels and lets go.
    protected fun pull(reader: ReadsTextActivity, dy: Float) {
        val page = reader.findViewById<View>(R.id.webViewFrameNovel)
        val t = SystemClock.uptimeMillis()
        val y = page.height / 2f
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + dy / 10, MotionEvent.ACTION_MOVE to y + dy,
            MotionEvent.ACTION_UP to y + dy).forEachIndexed { i, (action, at) ->
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, action, page.width / 2f, at, 0))
        }
    }
}

class NovelReadTest : NovelReadBase() {
    @Test
    fun chapterTextPullsToTheNextAndPreviousChapterAndIsSaved() {
        val reader = readFirstChapter(R.id.btVn)
        waitUntil { shownTitle(reader) == "Chương 1: Đám mây đầu tiên" }
        val content = reader.findViewById<View>(R.id.pulltonextlayout).findViewById<TextView>(R.id.content)
        assertEquals("Sáng sớm, một đám mây trắng đáp xuống sân nhà. Cậu bé leo lên và bay đi.", content.text.toString().trim())

        pull(reader, -400f)
        waitUntil { shownTitle(reader) == "Chương 2: Núi Thanh Vân" }
        val saved = { runBlocking(Dispatchers.IO) { AppDb.getInstance(reader).itemsAnimeDao.getCurrentChapterUserReading("Tiên Lộ Mây Trắng") } }
        waitUntil { saved() == "Chương 2: Núi Thanh Vân" }

        pull(reader, 400f)
        waitUntil { shownTitle(reader) == "Chương 1: Đám mây đầu tiên" }
    }
}
