// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {}

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) { return new AdSize(); }
    public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) { return new AdSize(); }
    public static AdSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int width) { return new AdSize(); }
}
