/*
 * Mapper for the horizontal reader's offline pages that returns every model unchanged. Its only
 * effect is on header models: their urlImage is treated as the chapter title, and when it differs
 * from the shown title, the activity is told the current chapter and the title view is updated.
 */
package vn.talrolor.tcomics.activity

import vn.talrolor.tcomics.databinding.ActivityReadNewHorizontalBinding
import vn.talrolor.tcomics.model.ReadNewContainAdsModel

internal class ReadNewHorizontalActivityOfflinePageMapper(
    private val activity: ReadNewHorizontalActivity,
    private val binding: ActivityReadNewHorizontalBinding
) : suspend (ReadNewContainAdsModel) -> ReadNewContainAdsModel {
    override suspend fun invoke(model: ReadNewContainAdsModel): ReadNewContainAdsModel {
        model.let {
            if (activity.isHeader(model)) {
                // Comparing first means consecutive headers with the same text neither notify the
                // activity again nor reset the view.
                if (binding.titleChapterReader.titleChapter.text != model.urlImage) {
                    activity.currentChapter(it.urlImage)
                    binding.titleChapterReader.titleChapter.text = it.urlImage
                }
            }
            return it
        }
    }
}
