/*
 * Mapper for the reads-new reader's online pages that returns each model unchanged. It toggles the
 * alternate-server buttons so server2, server3 and server4 are visible only when the model's
 * matching URL is non-empty.
 */
package vn.talrolor.tcomics.activity

import android.view.View
import vn.talrolor.tcomics.databinding.ActivityReadsNewBinding
import vn.talrolor.tcomics.model.ReadNewContainAdsModel

internal class ReadsNewActivityOnlinePageMapper(
    private val binding: ActivityReadsNewBinding
) : suspend (ReadNewContainAdsModel) -> ReadNewContainAdsModel {
    override suspend fun invoke(model: ReadNewContainAdsModel): ReadNewContainAdsModel {
        model.let {
            // All three visibilities are overwritten on every call, so the most recently mapped
            // page wins. A page with only urlImageServer2 set leaves one button showing. These are
            // view updates, so mapping must happen on the main thread.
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
