/*
 * Shows a dialog that shifts audio timing in steps of STEP_SIZE, either for one stream URL or,
 * when no URL/prefs pair is set, for the all-videos value in PrefsX. setPlayer must run before the
 * view is created, because onViewCreated ends with updateUI, which reads url and prefsX. Holding
 * the increase or decrease button, by touch or by D-pad center/Enter, posts a self-repeating
 * runnable on the main-thread handler. Each tick changes the stored value, moves the ivAudioStream
 * image 7 px, and calls updateUI, which refreshes the labels and pushes the new delay to the
 * weakly held player.
 */
package com.belneren.smartptv.vionPlayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.DialogAudioSyncBinding
import com.belneren.smartptv.toAudioSyncString
import java.lang.ref.WeakReference
import kotlin.math.abs
import org.videolan.libvlc.MediaPlayer

class AudioSyncPopup : DialogFragment() {

    lateinit var binding : DialogAudioSyncBinding

    private var myPlayerReference: WeakReference<MediaPlayer>? = null
    /**
     * When a URL is set, it shows that URL's sync, shows either the all-videos value or a hint,
     * and applies the sync to the player; otherwise it shows only the all-videos value, hides its
     * second label and does not touch the player.
     */
    private fun updateUI() {
        if ((url != null && prefsX != null)) {
            val sync = prefsX!!.audioSync(url!!)
            binding.tvSync.text = sync.toAudioSyncString()

            if (prefsX!!.allVideosAudioSync != 0f) {
                binding.tvAllVideosValue.text =
                    getString(
                        R.string.audio_sync_for_all_videos,
                        prefsX!!.allVideosAudioSync.toAudioSyncString()
                    )
            } else {
                binding.tvAllVideosValue.text =
                    getString(R.string.to_set_audio_sync_for_all_videos_go_to_player_settings)
            }
            // The labels are already updated, so a missing or collected player only skips applying
            // the delay.
            val player = myPlayerReference?.get() ?: return
            // seconds to microseconds
            player.setAudioDelay((sync * 1000000L).toLong())
        } else {
            prefsX?.let {
                val sync = prefsX!!.allVideosAudioSync
                binding.tvSync.text = sync.toAudioSyncString()
                binding.tvAllVideosValue.visibility = View.GONE
            }

        }

    }


    /**
     * Each tick moves the sync by 0.01 s, and with a 100 ms delay a held button changes it by
     * about 0.1 s per second.
     */
    private val STEP_SIZE = 0.01f // Adjust this value to control the increment/decrement size
    private val delay: Long = 100 // Delay between increments/decrements
    /**
     * Sum of the 7 px shifts since the image last snapped back; resetTranslation reads it to
     * decide when to wrap.
     */
    var translationChange = 0f
    var url: String? = null
    var prefsX: PrefsX? = null
    lateinit var handler: Handler

    /**
     * Re-posts itself every delay ms until the ACTION_UP/CANCEL or key-up handler removes it.
     */
    private val runnableIncrease = object : Runnable {
        override fun run() {
            increase()
            updateUI()
            handler.postDelayed(this, delay)
        }
    }

    private val runnableDecrease = object : Runnable {
        override fun run() {
            decrease()
             updateUI()
            handler.postDelayed(this, delay)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAudioSyncBinding.inflate(inflater, container, false)
        handler = Handler(Looper.getMainLooper())
        translationChange = 0f
        return binding.root
    }

    /**
     * Removing both runnables here stops a held button from calling updateUI after the binding's
     * views are gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(runnableIncrease)
        handler.removeCallbacks(runnableDecrease)
        super.onDestroyView()
    }

    override fun onDestroy() {
        myPlayerReference?.clear()
        super.onDestroy()
    }
    fun setPlayer(player: MediaPlayer?,url: String,prefsX: PrefsX) {
        myPlayerReference = if (player != null) WeakReference(player) else null
        this.url = url
        this.prefsX = prefsX

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnReset.setOnClickListener {
            reset()
            updateUI()
        }

        // Returning false leaves the touch unconsumed, so the button still gets its normal touch
        // handling while the runnable repeats.
        binding.btnIncrease.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> handler.post(runnableIncrease)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(
                    runnableIncrease
                )
            }
            false
        }

        binding.btnDecrease.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> handler.post(runnableDecrease)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(
                    runnableDecrease
                )
            }
            false
        }

        // Only D-pad center and Enter are consumed, so other keys such as D-pad arrows keep moving
        // focus.
        binding.btnIncrease.setOnKeyListener { _, keyCode, event ->
            var handled = false
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> handler.post(runnableIncrease)
                    KeyEvent.ACTION_UP -> handler.removeCallbacks(runnableIncrease)
                }
                handled = true
            }
            handled
        }

        binding.btnDecrease.setOnKeyListener { _, keyCode, event ->
            var handled = false
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> handler.post(runnableDecrease)
                    KeyEvent.ACTION_UP -> handler.removeCallbacks(runnableDecrease)
                }
                handled = true
            }
            handled
        }
        updateUI()

    }
    /**
     * With a URL, it zeroes that URL's stored sync; without one, it zeroes the all-videos value.
     * The image snaps back either way.
     */
    fun reset() {
        if (url != null && prefsX != null) {
            prefsX!!.audioSync(url!!,0f)
            translationChange = 0f
            binding.ivAudioStream.translationX = 0f
        }else {
            prefsX?.let {
                it.allVideosAudioSync = 0f
                translationChange = 0f
                binding.ivAudioStream.translationX = 0f
            }
        }
    }


    /**
     * The code treats the value read for the URL as including the all-videos offset and stores
     * only the per-video part plus one step, e.g. 0.30 read with 0.20 global stores 0.11.
     */
    fun increase() {
        if (url != null && prefsX != null) {
            val sync = prefsX!!.audioSync(url!!)
            val allVideosSync = prefsX!!.allVideosAudioSync
            val syncForOneVideo = sync - allVideosSync
            prefsX!!.audioSync(url!!, syncForOneVideo + STEP_SIZE)


            binding.ivAudioStream.translationX += 7f
            translationChange += 7f
            resetTranslation()
            MyUtils.log(translationChange.toString())
        } else {
            prefsX?.let {
                it.allVideosAudioSync = prefsX!!.allVideosAudioSync + STEP_SIZE
                binding.ivAudioStream.translationX += 7f
                translationChange += 7f
                resetTranslation()
            }

        }




    }

    /**
     * At 7 px per step the limit is crossed on the 329th step in one direction (2303 > 2300), and
     * the image then hides, jumps to 0 and reappears 300 ms later.
     */
    fun resetTranslation() {
        if (abs(translationChange) > 2300f) {
            binding.ivAudioStream.alpha = 0f
            translationChange = 0f
            binding.ivAudioStream.translationX = 0f
            binding.ivAudioStream.postDelayed({
                binding.ivAudioStream.alpha = 1f
            },300)
        }
    }

    /**
     * Mirrors increase: it subtracts the all-videos offset, then stores the per-video part minus
     * one step.
     */
    fun decrease() {
        if (url != null && prefsX != null) {
            val sync = prefsX!!.audioSync(url!!)
            val allVideosSync = prefsX!!.allVideosAudioSync
            val syncForOneVideo = sync - allVideosSync
            prefsX!!.audioSync(url!!, syncForOneVideo - STEP_SIZE)

            binding.ivAudioStream.translationX -= 7f
            translationChange -= 7f
            MyUtils.log(translationChange.toString())
            resetTranslation()
        }else {
            prefsX?.let {
                it.allVideosAudioSync = prefsX!!.allVideosAudioSync - STEP_SIZE
                binding.ivAudioStream.translationX -= 7f
                translationChange -= 7f
                resetTranslation()
            }
        }
    }
}
