/*
 * Ticks the download list's items inside a picked range, unticks all the others, updates the
 * selected-count label and then scrolls to the range after a delay. The picked indexes count from
 * the end of the list.
 */
package vn.talrolor.tcomics.activity

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.adapter.DownloadItemAdapter
import vn.talrolor.tcomics.model.Chapter

class DetailsActivitySelectDownloadRange(
    private val dataSourceDownload: ArrayList<Chapter>,
    private val adapterDownload: DownloadItemAdapter,
    private val totalChapSelectedDownload: TextView,
    private val activity: DetailsActivity,
    private val rvDownloadChap: RecyclerView
) : (Int, Int) -> Unit {
    override fun invoke(indexSelectFrom: Int, indexSelectTo: Int) {
        val size = dataSourceDownload.size
        // Mirrors the picked indexes: with 10 chapters, picking 2 to 5 gives indexFrom 7 and
        // indexTo 4, so items 4 to 7 become checked.
        val indexFrom = size - 1 - indexSelectFrom
        val indexTo = size - 1 - indexSelectTo
        for (i in 0 until dataSourceDownload.size) {
            // If indexTo ends up above indexFrom, the range is empty and every item ends up
            // unchecked.
            dataSourceDownload[i].isCheck = i in indexTo..indexFrom
            adapterDownload.notifyItemChanged(i)
        }
        // The count is read back from the adapter after the loop, so it reflects the flags just
        // set.
        totalChapSelectedDownload.text =
            activity.getString(R.string.chapter_total_selected) + " " + adapterDownload.allItemSelectedDownload.size
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 500 ms later on the main thread; layoutManager!! throws if the list has no
            // layout manager at that point.
            rvDownloadChap.layoutManager!!.scrollToPosition(indexFrom)
        }, 500)
    }
}
