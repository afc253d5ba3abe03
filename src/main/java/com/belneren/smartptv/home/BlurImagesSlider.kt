/*
 * Rotates a background ImageView through recent stream posters. setupNow loads the list, shows the
 * first poster and posts runner after ten seconds, and each nextImage call advances by one. Both
 * stop silently once the weakly held activity is gone.
 */
package com.belneren.smartptv.home

import android.os.Handler
import android.widget.ImageView
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

/** Cycles the background among the posters of the latest added streams (the logo when there are none); runner calls nextImage. */
class BlurImagesSlider(val activity: WeakReference<out BaseActivity>, val runner: Runnable, val handler: Handler) {
    private var images: List<String> = emptyList()
    private var index = 0

    fun setupNow(imageView: ImageView) {
        images = activity.get()?.dao?.recentIcons(5) ?: return
        show(imageView)
        handler.postDelayed(runner, 10_000)
    }

    fun nextImage(imageView: ImageView) {
        index++
        show(imageView)
    }

    private fun show(imageView: ImageView) {
        val context = activity.get() ?: return
        // index only grows and is wrapped here, so with three posters, index 4 shows the second
        // one.
        if (images.isEmpty()) imageView.setImageResource(R.drawable.logo_white)
        else Glide.with(context).load(images[index % images.size]).error(R.drawable.logo_white).centerCrop().into(imageView)
    }
}
