/*
 * Plays the intent's URL with libVLC full screen, under an overlay controller for play and pause,
 * 10-second jumps, a seek bar, locking and audio tracks. onCreate wires the controls first, then
 * loads the native libraries and builds LibVLC and the player, closing the screen if any of those
 * steps throws. Player events drive the controller, and the Playing event applies the URL's saved
 * audio delay. onStop saves the played percentage and pauses; onDestroy releases the player, then
 * LibVLC.
 */
package com.belneren.smartptv.vionPlayer

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.ActivityVionPlayerBinding
import com.belneren.smartptv.fullscreen
import com.belneren.smartptv.justShow
import com.belneren.smartptv.showErrorToast
import com.belneren.smartptv.startAct
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

/** Plays a URL with libVLC, applying the saved audio delay of that URL. */
class VionPlayerActivity : BaseActivity() {
    lateinit var binding: ActivityVionPlayerBinding
    private var libVLC: LibVLC? = null
    /**
     * Null when native setup failed; the toggle, seek, seek bar and lifecycle code check for it.
     */
    var player: MediaPlayer? = null
    /**
     * Also the key for the audio delay and played progress preferences.
     */
    private lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVionPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullscreen(this)
        url = intent.getStringExtra("url") ?: ""
        val controller = binding.includedController
        controller.tvName.text = intent.getStringExtra("name")
        controller.btnBack.setOnClickListener { onBackPressed() }
        controller.btnClose.setOnClickListener { finish() }
        controller.btnToggle.setOnClickListener { player?.run { if (isPlaying) pause() else play() } }
        controller.btnRewind.setOnClickListener { seek(-10_000L) }
        controller.btnForward.setOnClickListener { seek(10_000L) }
        controller.btnLock.setOnClickListener { lock(true) }
        binding.includedControllerLocked.btnUnlock.setOnClickListener { lock(false) }
        controller.btnAudioTrack.setOnClickListener { showAudioTracks() }
        // While locked, taps on the video do not bring the controller back.
        binding.videoLayout.setOnClickListener {
            if (!binding.includedControllerLocked.root.isVisible) controller.root.isVisible = !controller.root.isVisible
        }
        controller.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser skips progress set by TimeChanged events, which would otherwise seek
                // the player to where it already is.
                if (fromUser) player?.setTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The engine's native libraries may not load; then the screen cannot play and closes. libVLC
        // ends the whole process when they fail in its own loader, so they are loaded here first.
        try {
            for (library in listOf("c++_shared", "vlc", "vlcjni")) System.loadLibrary(library)
            val libVLC = LibVLC(this).also { this.libVLC = it }
            val player = MediaPlayer(libVLC).also { this.player = it }
            player.attachViews(binding.videoLayout, null, false, false)
            player.setEventListener(::onPlayerEvent)
            // The player keeps its own reference to the media, so the local one is released once
            // set.
            Media(libVLC, Uri.parse(url)).also { player.media = it }.release()
            player.play()
        } catch (t: Throwable) {
            MyUtils.log("libVLC unavailable: $t")
            showErrorToast(this, getString(R.string.failed_to_load))
            finish()
        }
    }

    private fun onPlayerEvent(event: MediaPlayer.Event) {
        val controller = binding.includedController
        when (event.type) {
            // Runs on each Playing event, so the delay is set again after every pause and resume;
            // a saved 0.25 s becomes 250,000 µs.
            MediaPlayer.Event.Playing -> {
                // seconds to microseconds; the delay only holds once the media is playing
                player?.setAudioDelay((prefsX.audioSync(url) * 1_000_000L).toLong())
                controller.btnToggle.setImageResource(R.drawable.vp_ic_playing)
            }
            MediaPlayer.Event.Paused, MediaPlayer.Event.Stopped -> controller.btnToggle.setImageResource(R.drawable.vp_ic_paused)
            MediaPlayer.Event.LengthChanged -> {
                // Times are in milliseconds, so the bar runs in milliseconds: a 90-minute media
                // sets max to 5,400,000.
                controller.seekBar.max = event.lengthChanged.toInt()
                controller.tvDuration.text = MyUtils.formatMillis(event.lengthChanged)
            }
            MediaPlayer.Event.TimeChanged -> {
                controller.seekBar.progress = event.timeChanged.toInt()
                controller.tvPosition.text = MyUtils.formatMillis(event.timeChanged)
            }
            MediaPlayer.Event.EncounteredError -> showErrorToast(this, getString(R.string.failed_to_load))
        }
    }

    /** Moves by offset within the media; a stream of unknown length does not seek. */
    private fun seek(offset: Long) {
        val player = player ?: return
        // At 5 s a rewind gives -5 s, which is clamped to 0; a forward jump near the end stops at
        // the length.
        if (player.length > 0) player.setTime((player.time + offset).coerceIn(0L, player.length))
    }

    /** Locked, only the unlock button shows. */
    private fun lock(locked: Boolean) {
        binding.includedController.root.isVisible = !locked
        binding.includedControllerLocked.root.isVisible = locked
    }

    private fun showAudioTracks() {
        val popup = AudioTracksPopup()
        popup.setPlayer(player)
        // The track popup is closed before the sync popup opens on the same player and URL.
        popup.onAudioSyncClicked = {
            popup.dismiss()
            val syncPopup = AudioSyncPopup()
            syncPopup.setPlayer(player, url, prefsX)
            syncPopup.justShow(this)
        }
        popup.justShow(this)
    }

    /** Saves the played share of the URL in percent, which M3UItemInfoActivity shows; nothing for a stream of unknown length. */
    override fun onStop() {
        super.onStop()
        // Float math keeps fractions: 30,000 ms of 120,000 ms saves 25.0.
        player?.run { if (length > 0) prefsX.playedProgress(url.trim(), time * 100f / length) }
        player?.pause()
    }

    override fun onDestroy() {
        // Player first, then the LibVLC it was built on.
        player?.release()
        libVLC?.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Fills the name and url extras that onCreate reads.
         */
        fun playURL(context: Context, name: String, url: String) =
            startAct(context, VionPlayerActivity::class.java, "name" to name, "url" to url)
    }
}
