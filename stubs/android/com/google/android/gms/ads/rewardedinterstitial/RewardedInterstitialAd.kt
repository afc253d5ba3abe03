// Stand-in for Google Mobile Ads' rewarded interstitial (not served in a version with what AdsUtils calls), written
// from its callers. No ad service can be had here, so every load reports a no-fill failure and no ad is ever made.
package com.google.android.gms.ads.rewardedinterstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class RewardedInterstitialAd {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback) {
            LoadAdError.reportNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}

abstract class RewardedInterstitialAdLoadCallback {
    open fun onAdLoaded(ad: RewardedInterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
