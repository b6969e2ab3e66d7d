/*
 * Shows the download-selection count as the chapter_total_selected string, a space, then the
 * number, so a count of 3 ends the label with " 3".
 */
package vn.talrolor.tcomics.activity

import android.widget.TextView
import vn.talrolor.tcomics.R

class DetailsActivityShowSelectedDownloadCount(
    private val totalChapSelectedDownload: TextView,
    private val activity: DetailsActivity
) : (Int) -> Unit {
    override fun invoke(totalChapSelected: Int) {
        totalChapSelectedDownload.text =
            activity.getString(R.string.chapter_total_selected) + " " + totalChapSelected
    }
}
