// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
// Never called back: no full-screen ad is ever loaded, so none is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdImpression() {}
    public void onAdShowedFullScreenContent() {}
}
