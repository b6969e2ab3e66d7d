/*
 * Filter for the horizontal reader's online pages that keeps only models the activity classifies
 * as neither header nor ad item.
 */
package vn.talrolor.tcomics.activity

import vn.talrolor.tcomics.model.ReadNewContainAdsModel

internal class ReadNewHorizontalActivityOnlineImagePageFilter(
    private val activity: ReadNewHorizontalActivity
) : suspend (ReadNewContainAdsModel) -> Boolean {
    override suspend fun invoke(model: ReadNewContainAdsModel): Boolean {
        return !activity.isHeader(model) && !activity.isItemAds(model)
    }
}
