package com.belneren.smartptv.home

import android.os.Handler
import android.widget.ImageView
import com.belneren.smartptv.BaseActivity
import java.lang.ref.WeakReference

class BlurImagesSlider(val activity: WeakReference<out BaseActivity>, val runner: Runnable, val handler: Handler) {
    fun setupNow(imageView: ImageView) {}
    fun nextImage(imageView: ImageView) {}
}
