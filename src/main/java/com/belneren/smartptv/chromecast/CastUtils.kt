/*
 * Wraps the Google Cast framework. setupCast starts the shared CastContext, and the other calls
 * read its current session to test the connection or load media onto the receiver. setupCast must
 * have succeeded before watchOnChromeCast can find a session; with no context or session, the load
 * does nothing.
 */
package com.belneren.smartptv.chromecast

import android.content.Context
import com.belneren.smartptv.MyUtils
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import java.util.concurrent.Executors

object CastUtils {
    /** Starts the cast framework and runs onReady when it is there; without Play services nothing runs. */
    fun setupCast(context: Context, onReady: () -> Unit) {
        try {
            // Failures, whether reported as a failed Task or thrown on devices without Play
            // services, are only logged.
            CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
                .addOnSuccessListener { onReady() }
                .addOnFailureListener { MyUtils.log("cast unavailable: ${it.message}") }
        } catch (t: Throwable) {
            MyUtils.log("cast unavailable: ${t.message}")
        }
    }

    fun isConnected(castContext: CastContext?): Boolean =
        castContext?.sessionManager?.currentCastSession?.isConnected == true

    fun watchOnChromeCast(context: Context, mediaInfo: MediaInfo) {
        // Autoplay starts the media as soon as the receiver has loaded it.
        CastContext.getSharedInstance()?.sessionManager?.currentCastSession?.remoteMediaClient
            ?.load(MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build())
    }
}

/** Named in the manifest: the cast framework reads its options here. */
class CastOptionsProvider : OptionsProvider {
    /**
     * The default media receiver plays the stream without a custom receiver app.
     */
    override fun getCastOptions(context: Context): CastOptions = CastOptions.Builder()
        .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID).build()

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
