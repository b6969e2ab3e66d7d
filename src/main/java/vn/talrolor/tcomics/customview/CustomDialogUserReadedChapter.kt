/*
 * Shows a dialog reminding the reader which chapter they last read, with a bold message that marks
 * the chapter title in red. Buttons offer to resume that chapter, open the next one, or close.
 * Each chapter button runs its callback before dismissing, while "no" only dismisses. The dialog
 * cannot be cancelled by back press or an outside tap.
 */
package vn.talrolor.tcomics.customview

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import vn.talrolor.tcomics.R

class CustomDialogUserReadedChapter(
  var c: Activity,
  private val currentChapterTitle: String,
  private val nextChapterTitle: String?,
  private val currentChapter: () -> Unit,
  private val nextChapter: () -> Unit
) :
  Dialog(c, R.style.Theme_Dialog) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.dialog_anime_user_readed)
    setCancelable(false)
    val rlUserRead = findViewById<RelativeLayout>(R.id.rl_container_user_read)
    val text = c.getString(R.string.story_you_watch)
    val textBold =  "$text $currentChapterTitle ${c.getString(R.string.continue_read)}"
    val ss1 = SpannableString(textBold)
    // The span starts at the space after text and covers that space plus the title: with text of
    // length 5 and title "Ch 3", indices 5 to 9 turn red.
    ss1.setSpan(
      ForegroundColorSpan(Color.RED), text.length, text.length + 1 + currentChapterTitle.length,
      Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    // Bold covers the whole message, including the red title.
    ss1.setSpan(
      StyleSpan(Typeface.BOLD), 0, ss1.length,
      0
    )
    rlUserRead.findViewById<TextView>(R.id.title_user_read).text = ss1
    val btCurrentChapter = rlUserRead.findViewById<TextView>(R.id.current_chapter)
    btCurrentChapter.text = currentChapterTitle
    btCurrentChapter.setOnClickListener {
      currentChapter()
      dismiss()
    }
    val btNextChapter = rlUserRead.findViewById<TextView>(R.id.next_chapter)
    when {
      // A null or empty next title hides the button and attaches no listener, so nextChapter is
      // never called in that case.
      nextChapterTitle.isNullOrEmpty() ->  {
        btNextChapter.visibility = View.GONE
      }
      else -> {
        btNextChapter.visibility = View.VISIBLE
        btNextChapter.text = nextChapterTitle
        btNextChapter.setOnClickListener {
          nextChapter()
          dismiss()
        }
      }
    }
    rlUserRead.findViewById<TextView>(R.id.no).setOnClickListener {
      dismiss()
    }
  }
}
