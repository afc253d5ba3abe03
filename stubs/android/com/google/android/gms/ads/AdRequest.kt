// Stand-in for Google Mobile Ads (not served in a version with what AdsUtils calls; no ad service here), written
// from its callers: an ad request and its size.
package com.google.android.gms.ads

import android.content.Context

class AdRequest internal constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        /** A banner [width] dp wide, in the 320x50 proportion, 50 to 90 dp high and at most 15% of the screen height. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            val metrics = context.resources.displayMetrics
            val maxHeight = (metrics.heightPixels / metrics.density * 0.15f).toInt().coerceAtLeast(50)
            return AdSize(width, (width * 50 / 320).coerceIn(50, 90).coerceAtMost(maxHeight))
        }
    }
}
