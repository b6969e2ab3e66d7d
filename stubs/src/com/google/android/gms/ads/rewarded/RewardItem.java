// Stand-in for Google Mobile Ads (its API classes are not served here): no ad is ever served here.
// Named only by OnUserEarnedRewardListener; no reward is ever earned here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
