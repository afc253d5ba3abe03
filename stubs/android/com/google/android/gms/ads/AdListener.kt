// Stand-in for Google Mobile Ads (not served in a version with what AdsUtils calls; no ad service here), written
// from its callers: the listeners of a banner and of a full-screen ad.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(p0: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(p0: AdError) {}
}
