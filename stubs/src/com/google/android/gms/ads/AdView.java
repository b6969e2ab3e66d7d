// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
// A banner view that stays empty: loadAd requests nothing (the app sets no listener to tell).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize adSize) {}
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void loadAd(AdRequest adRequest) {}
    public void pause() {}
    public void resume() {}
    public void destroy() {}
}
