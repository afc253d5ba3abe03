// Stand-in for Google Mobile Ads' banner view (not served in a version with what AdsUtils calls), written from its
// callers. No ad service can be had here, so loadAd always reports a no-fill failure and the view stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    var adUnitId: String? = null
    private var adSize: AdSize? = null

    fun setAdSize(size: AdSize) {
        check(adSize == null) { "The ad size can only be set once on AdView." }
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        check(adSize != null && adUnitId != null) { "The ad size and ad unit ID must be set before loadAd is called." }
        LoadAdError.reportNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
