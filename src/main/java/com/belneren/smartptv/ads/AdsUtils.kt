package com.belneren.smartptv.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.belneren.smartptv.App
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.databinding.MyPremiumPromoBinding

/**
 * Stateless helpers that start AdMob loads. Each call builds a fresh request and hands results to
 * the given callbacks or layout.
 */
class AdsUtils {

    companion object{



        // Adaptive banner matching the screen width in dp; plain banner when there is no activity
        private fun getBannerSize(context: Context): AdSize {
            if (context is Activity) {
                val display = context.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density = outMetrics.density
                val adWidthPixels = outMetrics.widthPixels.toFloat()
                // Converts pixels to dp, since the adaptive size takes dp: 1080 px at density 2.75
                // gives 392 dp, truncated toward zero.
                val adWidth = (adWidthPixels / density).toInt()
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            } else {
                return AdSize.BANNER
            }
        }


        fun loadAdmobBanner (
            context: Context,
            prefsX: PrefsX,
            id : String,
            layout : FrameLayout?
        ){
            MyUtils.log("Requesting banner")
            try {
                val adView = AdView(context)
                // Clearing first keeps repeated calls from stacking banners in the same container.
                // With a null layout the view is still created and loaded but never attached.
                layout?.removeAllViews()
                layout?.addView(adView)
                adView.adUnitId = id
                val adRequest = AdRequest.Builder().build()
                adView.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        MyUtils.log(
                            "failed to load banner cause ${p0.cause} " +
                                    " code ${p0.code}   info ${p0.responseInfo}")
                    }
                }
                // Size and unit ID must be set before loadAd, and the size can be set only once
                // per AdView.
                adView.setAdSize(getBannerSize(context))
                adView.loadAd(adRequest)
            } catch (e : Throwable){
            }
        }

        fun loadAdmobInterstitial(
            context: Context,
            prefsX: PrefsX,
            id : String,
            onLoaded: (
                InterstitialAd
            ) -> Unit
        ){
            MyUtils.log("RequestingInterstitial")
            val adRequest = AdRequest.Builder().build()
            // A failed load is only logged, so onLoaded never runs and the caller gets no signal.
            InterstitialAd.load(context, id, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    MyUtils.log(
                        "failed to load interstitial cause ${p0.cause} " +
                                " code ${p0.code}   info ${p0.responseInfo}")
                }
                override fun onAdLoaded(p0: InterstitialAd) {
                    super.onAdLoaded(p0)
                    // Exceptions from the caller's handler are caught here so they never reach the
                    // SDK callback.
                    try{
                        onLoaded(p0)
                    } catch (e : Throwable){}
                }
            })
        }

        fun loadAdmobRewarded(
            context: Context,
            prefsX: PrefsX,
            id : String,
            onLoaded : (RewardedAd)->Unit,
            onFailed : ()->Unit,
            onDismissed : ()->Unit
        ){
            MyUtils.log("Requesting Rewarded")
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                context, id, adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        MyUtils.log(adError.toString())
                        // onFailed covers both a failed load and a failed show, so callers should
                        // handle it in either state.
                        onFailed()
                    }
                    override fun onAdLoaded(ad: RewardedAd) {
                        MyUtils.log("Rewarded Ad was loaded.")
                        onLoaded(ad)
                        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                MyUtils.log("Ad dismissed fullscreen content.")
                                // Runs only after a shown ad is closed, not when loading fails.
                                onDismissed()
                            }
                            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                super.onAdFailedToShowFullScreenContent(p0)
                                MyUtils.log("onAdFailedToShowFullScreenContent")
                                onFailed()
                            }
                        }
                    }
                })
        }

        fun loadAdmobRewardedInterstitial(
            context: Context,
            prefsX: PrefsX,
            id : String,
            onLoaded : (RewardedInterstitialAd)->Unit
        ){
            MyUtils.log("Requesting RewardedInterstitial")
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(context, id, adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    // Failure is only logged; onLoaded is the only callback, so a failed load
                    // leaves the caller waiting.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        MyUtils.log("onAdFailedToLoad")
                    }
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        onLoaded(ad)
                    }
                })
        }

        fun loadSQUAREAdmobBanner (
            context: Context,
            prefsX: PrefsX,
            id : String,
            layout : FrameLayout?
        ){
            MyUtils.log("Requesting SQUAREAdmobBanner")
            // Unlike loadAdmobBanner, nothing here is wrapped in try/catch, so exceptions reach
            // the caller.
            val adView = AdView(context)
            layout?.removeAllViews()
            layout?.addView(adView)
            adView.adUnitId = id
            val adRequest = AdRequest.Builder().build()
            // Fixed 300x250 medium rectangle rather than an adaptive size.
            adView.setAdSize(AdSize(300,250))
            adView.loadAd(adRequest)
        }

        fun premiumPromoBanner(
            context: Context,
            prefsX: PrefsX,
            layout: FrameLayout?
        ) {
            layout?.removeAllViews()
            layout?.addView(MyPremiumPromoBinding.inflate(LayoutInflater.from(context), layout, false).root)
        }

        /** Subscribers and lifetime buyers see no ads. */
        fun isPremium(prefsX: PrefsX) = prefsX.isPremiumUser || prefsX.isLifetimePremiumUser

        /** The banner id in layout for users who are not premium; premium users get none. */
        fun showBanner(context: Context, id: String, layout: FrameLayout?) {
            val prefsX = App.prefsX ?: PrefsX(context)
            if (!isPremium(prefsX)) loadAdmobBanner(context, prefsX, id, layout)
        }

        /** The interstitial id, shown once it has loaded, for users who are not premium. */
        fun showInterstitial(activity: Activity, id: String) {
            val prefsX = App.prefsX ?: PrefsX(activity)
            if (!isPremium(prefsX)) loadAdmobInterstitial(activity, prefsX, id) { it.show(activity) }
        }

    }

}
