// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
// Every load fails with one of these (there is no network), reported on the main looper.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError() {}
}
