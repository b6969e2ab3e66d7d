// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
