// Stand-in for Google Mobile Ads (its API classes are not served): a loaded native ad. No ad is ever
// served here, so the app holds none; the class is there for the app's code to name it.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
