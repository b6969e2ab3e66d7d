/*
 * Builds AdMob banner views sized to the width of a container, or returns null when AdvanceAdMob
 * reports ads disabled. getAds uses an anchored adaptive size for the current orientation.
 * getAdsInlineAdapter uses an inline adaptive size, choosing the portrait or landscape variant
 * from the device configuration. Both set the same unit id and return the view without loading an
 * ad.
 */
package vn.talrolor.tcomics.admod

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference

object AdModeBanner {
    private const val unit_banner_debug = "ca-app-pub-3940256099942544/6300978111"
    private const val unit_banner_release = "ca-app-pub-0000000000000000/0000000000"

    private fun adSize(context: Context, viewContainer: View): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        // A container not yet laid out reports width 0, so the screen width is used instead.
        val adWidthPixels = if (viewContainer.width == 0) displayMetrics.widthPixels.toFloat() else viewContainer.width.toFloat()
        // The pixel width is converted to dp. For example, 1080 px at density 2.75 gives 392.7,
        // which is truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun getAds(context: Context, viewContainer: View):AdView? {
        if(AdvanceAdMob.isDisableAds()) return null
        val adView = AdView(context).apply {
            setAdSize(adSize(context,viewContainer))
            adUnitId = unit_banner_release
        }

        return adView
    }

    private fun adSizeInline(context: Context, viewContainer: View): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val adWidthPixels = if (viewContainer.width == 0) displayMetrics.widthPixels.toFloat() else viewContainer.width.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        var adSizeInline = AdSize.getPortraitInlineAdaptiveBannerAdSize(context, adWidth)
        // Any orientation other than portrait, including undefined, gets the landscape size.
        if (context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            adSizeInline = AdSize.getLandscapeInlineAdaptiveBannerAdSize(context, adWidth)
        }
        return adSizeInline
    }

    fun getAdsInlineAdapter(context: Context, viewContainer: View): AdView? {
        if(AdvanceAdMob.isDisableAds()) return null
        val weakReference = WeakReference(context)
        // The reference is read while the context parameter still holds the context, and the
        // banner is built from that result.
        weakReference.get()?.let {
            return AdView(it).apply {
                setAdSize(adSizeInline(it,viewContainer))
                adUnitId = unit_banner_release
            }
        }
        return null
    }
}
