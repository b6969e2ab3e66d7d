// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
// Empty: there are no ad adapters to report on.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {}
}
