/*
 * Displays one image at a time from a list of paths passed in the launching intent, loading each
 * into a single view with Glide. A current index is the only navigation state. Swipes and D-pad
 * left/right both move that index through nextPicture and previousPicture, which show a toast
 * instead of moving when they reach either end. Tapping the image toggles a 2x zoom, and the
 * toolbar is pushed below the system bars.
 */
package com.belneren.smartptv.infos

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Profiles
import com.belneren.smartptv.databinding.ActivityFullscreenImageBinding
import com.belneren.smartptv.infoToast

class FullscreenImageActivity : BaseActivity() {
    lateinit var binding: ActivityFullscreenImageBinding
    private lateinit var list: List<String>
    /**
     * Index into list of the image on screen; only the two navigation methods change it after
     * start-up.
     */
    private var position: Int = 0

    private fun loadImage(path: String) {
        Glide.with(this).load(path).placeholder(R.drawable.text_loading).into(binding.imageView)
    }

    internal fun nextPicture() {
        // Bounds check before advancing: with 5 images and position 4, 5 < 5 fails, so the index
        // stays the same and the end-of-list toast appears.
        if (this.position + 1 < this.list.size) {
            this.position++
            this.loadImage(this.list[position])
        } else {
            infoToast(this, getString(R.string.end_of_list))
        }
    }

    internal fun previousPicture() {
        // At position 0 the test is -1 <= -1, so the first-item toast shows and the index does not
        // change.
        if (this.position - 1 <= -1) {
            infoToast(this, getString(R.string.first_item_in_list))
        } else {
            this.position--
            this.loadImage(this.list[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullscreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        drawStatus()

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Defaults to -1 when the extra is absent. With position 3 and 5 images, the decrement
        // below gives 2, and nextPicture raises it back to 3 and loads that image, so the start
        // reuses the same bounds check. With position 3 and only 3 images, nextPicture shows the
        // end-of-list toast instead.
        this.position = intent.getIntExtra("position", -1)
        this.list = Profiles.listFromBundle(intent.extras)

        // step back so that nextPicture() shows the requested position
        this.position--
        this.nextPicture()

        binding.imageView.setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeLeft() {
                nextPicture()
            }

            override fun onSwipeRight() {
                previousPicture()
            }
        })
        binding.imageView.setOnClickListener {
            // Scale is compared exactly to 1f, so any other scale returns the view to 1f rather
            // than doubling again.
            if (binding.imageView.scaleX == 1f && binding.imageView.scaleY == 1f) {
                binding.imageView.scaleX = 2f
                binding.imageView.scaleY = 2f
            } else {
                binding.imageView.scaleX = 1f
                binding.imageView.scaleY = 1f
            }
        }
    }


    override fun onInsets(root: View, windowInset: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast requires the toolbar's layout params to be FrameLayout params. Setting the top
        // margin to the system-bar inset keeps the toolbar below the status bar, and returning
        // CONSUMED stops the insets from passing further down.
        val params = binding.myToolbar.layoutParams as FrameLayout.LayoutParams
        params.topMargin = insets.top
        binding.myToolbar.layoutParams = params
        return WindowInsetsCompat.CONSUMED
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only D-pad right and left are consumed here. Other keys, Back included, go to the
        // default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                nextPicture()
                true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                previousPicture()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
