// Stand-in for Google Mobile Ads' rewarded ad (not served in a version with what AdsUtils calls), written from its
// callers. No ad service can be had here, so every load reports a no-fill failure and no ad is ever made.
package com.google.android.gms.ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class RewardedAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            LoadAdError.reportNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
