/*
 * Shows a dialog that asks for a start and an end chapter number, with the allowed bounds
 * limitStartIndex and limitEndIndex printed in two labels. Pressing accept checks both fields.
 * Only when they are valid does it pass a zero-based range to result and close; otherwise an error
 * text appears and the dialog stays open. Cancel closes the dialog without ever calling result.
 */
package vn.talrolor.tcomics.customview

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import vn.talrolor.tcomics.R

class CustomDialogDownloadChapterFrom(
  var c: Activity,
  private val limitStartIndex: Int,
  private val limitEndIndex: Int,
  private val result: (start: Int, end: Int) -> Unit
) :
  Dialog(c, R.style.Theme_Dialog) {
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.dialog_download_chapter_from)
    // Back presses and outside taps do not close the dialog, so only the accept and cancel buttons
    // can dismiss it.
    setCancelable(false)
    val lnDownloadChapterFrom =
      findViewById<LinearLayoutCompat>(R.id.ln_download_chapter_from)
    val tvStartPosDownloadChapterFrom =
      lnDownloadChapterFrom.findViewById<TextView>(R.id.tv_start_download_chapter_from)
    val tvEndPosDownloadChapterFrom =
      lnDownloadChapterFrom.findViewById<TextView>(R.id.tv_end_position_download)
    tvStartPosDownloadChapterFrom.text = c.getString(R.string.start_position_download_chapter_from, limitStartIndex)
    tvEndPosDownloadChapterFrom.text = c.getString(R.string.end_position_download_chapter_from, limitEndIndex)
    val btAcceptDownloadChapterFrom =
      lnDownloadChapterFrom.findViewById<Button>(R.id.bt_accept)
    val tvError = lnDownloadChapterFrom.findViewById<TextView>(R.id.tv_error_download_chapter_from)
    val etStartPosDownloadChapterFrom =
      lnDownloadChapterFrom.findViewById<EditText>(R.id.ed_start_position_download)
    val etEndPosDownloadChapterFrom =
      lnDownloadChapterFrom.findViewById<EditText>(R.id.ed_end_position_download)
    lnDownloadChapterFrom.findViewById<Button>(R.id.bt_cancel).setOnClickListener {
      dismiss()
    }
    btAcceptDownloadChapterFrom.setOnClickListener {
      val startPosition = etStartPosDownloadChapterFrom.text.toString()
      val endPosition = etEndPosDownloadChapterFrom.text.toString()
      // Blank or non-numeric text makes toIntOrNull return null, so both fields must parse before
      // any range check runs.
      if (startPosition.toIntOrNull() == null || endPosition.toIntOrNull() == null) {
        tvError.text = c.getString(R.string.error_input_chapter_download)
        return@setOnClickListener
      } else if (startPosition.toInt() < limitStartIndex || endPosition.toInt() > limitEndIndex || startPosition.toInt() > limitEndIndex || endPosition.toInt() < limitStartIndex || startPosition.toInt() > endPosition.toInt()) { // check input
        tvError.text = c.getString(R.string.error_input_chapter_download)
        return@setOnClickListener
      } else {
        // The user types one-based numbers and the callback gets zero-based ones, so entering 1
        // and 3 calls result(0, 2).
        result(startPosition.toInt() - 1, endPosition.toInt() - 1)
        dismiss()
      }
    }
  }
}
