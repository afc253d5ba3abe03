// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the Maven registry doesn't serve in a version
// with what AdsUtils calls; no ad service can be had here. Written from its callers: AdError and LoadAdError.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String, val domain: String, val cause: AdError? = null) {
    override fun toString() = "${javaClass.simpleName}(code=$code, message=$message, domain=$domain, cause=$cause)"
}

class LoadAdError(code: Int, message: String, domain: String, cause: AdError? = null, val responseInfo: String? = null) :
    AdError(code, message, domain, cause) {
    internal companion object {
        const val ERROR_CODE_NO_FILL = 3

        /** Every load fails: posts [onFailed] on the main looper with a no-fill error. */
        fun reportNoFill(onFailed: (LoadAdError) -> Unit) {
            val error = LoadAdError(ERROR_CODE_NO_FILL, "No fill: no ad service can be reached here", "com.google.android.gms.ads")
            Handler(Looper.getMainLooper()).post { onFailed(error) }
        }
    }
}
