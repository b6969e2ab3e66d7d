// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public Builder() {}

        public AdRequest build() { return new AdRequest(); }
    }
}
