package vn.talrolor.tcomics.activity

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.model.TypeAnimeModel
import vn.talrolor.tcomics.pulltonextlayout.adapter.FontTextAdapter
import vn.talrolor.tcomics.pulltonextlayout.ReadsTextActivity

abstract class NovelReadBase : NovelFlowBase() {
    // Novel home -> the first novel's details -> its first chapter in ReadsTextActivity.
    protected fun readFirstChapter(language: Int, beforeReading: () -> Unit = {}): ReadsTextActivity {
        val novels = openNovels(language)
        val grid = novels.findViewById<RecyclerView>(R.id.recycler_view_novel)
        waitUntil { grid.childCount > 0 }
        grid.getChildAt(0).performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(novels).nextStartedActivity).setup().get()
        waitUntil { details.findViewById<RecyclerView>(R.id.recycler_view_details).childCount > 0 }
        beforeReading()
        details.findViewById<View>(R.id.btPreChapter).performClick()
        return next(details, ReadsTextActivity::class.java)
    }

    protected fun shownTitle(reader: ReadsTextActivity): String? =
        page(reader).findViewById<TextView>(R.id.title)?.text?.toString()

    protected fun page(reader: ReadsTextActivity): View = reader.findViewById<View>(R.id.pulltonextlayout)

    // A finger touches the screen at (x, y) and lets go.
    protected fun tap(reader: ReadsTextActivity, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        val root = reader.window.decorView
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    // What a device's draw pass does each frame (Robolectric draws nothing by itself): a scrolling view
    // steps its animation, and the window's scroll listeners hear that a view scrolled.
    protected fun drawFrame(reader: ReadsTextActivity) {
        val root = reader.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        ReflectionHelpers.callInstanceMethod<Any>(root.viewTreeObserver, "dispatchOnScrollChanged")
    }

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

// text measured and drawn for real, so that a chapter's page has its true height
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NovelReadTest : NovelReadBase() {
    @Test
    fun chapterTextPullsToTheNextAndPreviousChapterAndIsSaved() {
        val reader = readFirstChapter(R.id.btVn)
        waitUntil { shownTitle(reader) == "Chương 1: Đám mây đầu tiên" }
        val content = page(reader).findViewById<TextView>(R.id.content)
        assertEquals("Sáng sớm, một đám mây trắng đáp xuống sân nhà. Cậu bé leo lên và bay đi.", content.text.toString().trim())

        pull(reader, -400f)
        waitUntil { shownTitle(reader) == "Chương 2: Núi Thanh Vân" }
        val saved = { runBlocking(Dispatchers.IO) { AppDb.getInstance(reader).itemsAnimeDao.getCurrentChapterUserReading("Tiên Lộ Mây Trắng") } }
        waitUntil { saved() == "Chương 2: Núi Thanh Vân" }

        pull(reader, 400f)
        waitUntil { shownTitle(reader) == "Chương 1: Đám mây đầu tiên" }
    }

    // a font list given over a shown one: its own checked font is the selected one, and the count stays
    // the shown list's until the change reaches the rows
    @Test
    fun aNewFontListSelectsItsCheckedFont() {
        val fonts = FontTextAdapter {}
        fonts.submitList(listOf(TypeAnimeModel("A", true, "a"), TypeAnimeModel("B", false, "b")))
        fonts.submitList(listOf(TypeAnimeModel("A", false, "a"), TypeAnimeModel("B", false, "b"), TypeAnimeModel("C", true, "c")))
        assertEquals(2, fonts.preIndexSelected)
        assertEquals(2, fonts.itemCount)
        waitUntil { fonts.itemCount == 3 }
    }

    @Test
    fun settingsSheetSetsSizeFontAndColoursAndTapZonesScrollWhileTheToolbarHides() {
        // a small screen, so that the chapter is longer than the page
        val reader = readFirstChapter(R.id.btVn) { RuntimeEnvironment.setQualifiers("w150dp-h150dp") }
        waitUntil { shownTitle(reader) == "Chương 1: Đám mây đầu tiên" }
        val content = page(reader).findViewById<TextView>(R.id.content)
        val typeface = content.typeface
        shadowOf(reader).clickMenuItem(R.id.action_settings)
        val sheet = reader.findViewById<View>(R.id.bottom_sheet_setting_include)
        waitUntil { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED }

        fun chip(list: Int, position: Int, text: String): View {
            val chips = reader.findViewById<RecyclerView>(list)
            chips.scrollToPosition(position)
            waitUntil { titlesIn(chips, R.id.btType).contains(text) }
            return (0 until chips.childCount).map { chips.getChildAt(it) }.first { it.findViewById<TextView>(R.id.btType).text == text }
        }
        chip(R.id.rv_size_display, 8, "26").performClick()
        waitUntil { content.textSize == 26f * reader.resources.displayMetrics.scaledDensity }
        chip(R.id.rv_font_display, 5, ReadsTextActivity.helvetica_bold).performClick()
        waitUntil { content.typeface != typeface }

        fun pickColour(button: Int, colour: String) {
            reader.findViewById<View>(button).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.window!!.decorView.findViewWithTag<View>(Color.parseColor(colour)).performClick()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        pickColour(R.id.bt_pick_backgroud_color, "#263238")
        pickColour(R.id.bt_pick_text_color, "#FFF8E1")
        val scroll = page(reader).findViewById<View>(R.id.scrollView)
        waitUntil { (scroll.background as ColorDrawable).color == Color.parseColor("#263238") }
        assertEquals(Color.parseColor("#FFF8E1"), content.currentTextColor)
        shadowOf(reader).clickMenuItem(R.id.action_settings)

        // a first touch takes the tap-zone tutorial away (shown once, at the first reading in this process)
        val overlay = reader.findViewById<View>(R.id.color_overlay)
        val frame = reader.findViewById<View>(R.id.webViewFrameNovel)
        tap(reader, frame.width / 2f, frame.height * 0.9f)
        waitUntil { overlay.visibility == View.GONE }
        // then a tap low on the page scrolls down, and the toolbar gets out of the way
        tap(reader, frame.width / 2f, frame.height * 0.9f)
        waitUntil { drawFrame(reader); scroll.scrollY > 0 }
        tap(reader, frame.width / 2f, frame.height * 0.9f)
        val toolbar = reader.findViewById<View>(R.id.my_toolbar_read_text)
        waitUntil { drawFrame(reader); toolbar.visibility == View.INVISIBLE }
        // a tap high on the page scrolls back up
        val down = scroll.scrollY
        tap(reader, frame.width / 2f, frame.height * 0.1f)
        waitUntil { drawFrame(reader); scroll.scrollY < down }
    }
}
