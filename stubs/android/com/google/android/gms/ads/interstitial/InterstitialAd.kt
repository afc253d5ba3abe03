// Stand-in for Google Mobile Ads' interstitial (not served in a version with what AdsUtils calls), written from its
// callers. No ad service can be had here, so every load reports a no-fill failure and no ad is ever made.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            LoadAdError.reportNoFill { loadCallback.onAdFailedToLoad(it) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(p0: InterstitialAd) {}
    open fun onAdFailedToLoad(p0: LoadAdError) {}
}
