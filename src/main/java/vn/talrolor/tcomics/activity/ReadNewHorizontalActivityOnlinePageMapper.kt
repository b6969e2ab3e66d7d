/*
 * Mapper for the horizontal reader's online pages that returns each model unchanged and acts only
 * through side effects. Header models update the current chapter and title view when their
 * urlImage differs from the shown title. Every model also sets the server2, server3 and server4
 * buttons visible only when its matching server URL is non-empty.
 */
package vn.talrolor.tcomics.activity

import android.view.View
import vn.talrolor.tcomics.databinding.ActivityReadNewHorizontalBinding
import vn.talrolor.tcomics.model.ReadNewContainAdsModel

internal class ReadNewHorizontalActivityOnlinePageMapper(
    private val activity: ReadNewHorizontalActivity,
    private val binding: ActivityReadNewHorizontalBinding
) : suspend (ReadNewContainAdsModel) -> ReadNewContainAdsModel {
    override suspend fun invoke(model: ReadNewContainAdsModel): ReadNewContainAdsModel {
        model.let {
            if (activity.isHeader(model)) {
                if (binding.titleChapterReader.titleChapter.text != model.urlImage) {
                    activity.currentChapter(it.urlImage)
                    binding.titleChapterReader.titleChapter.text = it.urlImage
                }
            }
            // Each call rewrites all three visibilities, so the last model mapped decides them. A
            // model with URLs for servers 2 and 3 only shows those two buttons and hides server4.
            // Because views change here, mapping has to run on the main thread.
            if (it.urlImageServer2.isEmpty()) {
                binding.server2.visibility = View.GONE
            } else {
                binding.server2.visibility = View.VISIBLE
            }
            if (it.urlImageServer3.isEmpty()) {
                binding.server3.visibility = View.GONE
            } else {
                binding.server3.visibility = View.VISIBLE
            }
            if (it.urlImageServer4.isEmpty()) {
                binding.server4.visibility = View.GONE
            } else {
                binding.server4.visibility = View.VISIBLE
            }
            return it
        }
    }
}
