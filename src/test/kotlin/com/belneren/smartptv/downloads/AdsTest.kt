/*
 * Checks ad behaviour on the downloads screen under Robolectric. A user without premium who picks
 * the first downloader gets a banner with the downloaded-screen unit id, and both the banner and
 * interstitial loads fail and are logged under the SmartPTV tag. A lifetime premium user gets no
 * banner and no such log lines. The second test checks that the premium promo text lands in a
 * given layout and that a rewarded load reports failure once the looper is idle.
 */
package com.belneren.smartptv.downloads

import com.belneren.smartptv.idle
import android.widget.FrameLayout
import android.widget.TextView
import com.belneren.smartptv.App
import com.belneren.smartptv.R
import com.belneren.smartptv.ads.AdsUtils
import com.belneren.smartptv.ads.Configs
import com.belneren.smartptv.downloaded.DownloadedActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The "nterstitial" fragment matches both "Interstitial" and "interstitial", so the filter
     * does not depend on the case of the first letter.
     */
    private fun adLogs() = ShadowLog.getLogsForTag("SmartPTV").map { it.msg }
        .filter { "banner" in it || "nterstitial" in it }

    @Test
    fun usersWhoAreNotPremiumGetTheNamedBannerAndInterstitialAndPremiumUsersNone() {
        val activity = Robolectric.buildActivity(DownloadedActivity::class.java).setup().get()
        pick(activity, "http://host/movie/u/p/1.mp4", "One", R.id.btn_downloader_1)
        assertEquals(Configs.DOWNLOADED_1_BANNER, (activity.binding.adContainer.getChildAt(0) as AdView).adUnitId)
        assertTrue(adLogs().any { it.startsWith("failed to load banner") })
        assertTrue(adLogs().any { it.startsWith("failed to load interstitial") })

        // App.prefsX is shared by every activity in the test, so setting the flag before building
        // the second activity is what changes its ad decision.
        App.prefsX!!.isLifetimePremiumUser = true
        // Without clearing, the failed-load lines from the first activity would still be in the
        // log and the empty-list check below would fail.
        ShadowLog.reset()
        val premium = Robolectric.buildActivity(DownloadedActivity::class.java).setup().get()
        pick(premium, "http://host/movie/u/p/2.mp4", "Two", R.id.btn_downloader_1)
        assertEquals(0, premium.binding.adContainer.childCount)
        assertEquals(emptyList<String>(), adLogs())
    }

    @Test
    fun thePromoShowsInItsLayoutAndAFailedRewardedLoadIsReported() {
        val activity = Robolectric.buildActivity(DownloadedActivity::class.java).setup().get()
        val layout = FrameLayout(activity)
        AdsUtils.premiumPromoBanner(activity, App.prefsX!!, layout)
        assertEquals(activity.getString(R.string.premium_promo), (layout.getChildAt(0) as TextView).text)

        var failed = false
        // Only the second of the three callbacks sets failed, so the assertion passes only if the
        // load reports through that one.
        AdsUtils.loadAdmobRewarded(activity, App.prefsX!!, Configs.TEST_INTER, {}, { failed = true }, {})
        // The load result arrives through queued main-looper work, so it must be drained before
        // failed is checked.
        idle()
        assertTrue(failed)
    }
}
