/*
 * Plays video with ExoPlayer, either one item given as a local path or a URL, or a list of
 * episodes that can be stepped through, under a custom on-screen controller. The companion
 * launchers put the item data into the Intent, and onCreate reads it back, builds the player,
 * attaches it to the video layout and starts playUri or playCurrentEpisode. The player's state is
 * copied into MutableLiveData fields by playerListener and positionRun, and observers on those
 * fields drive the controller, the spinner and the failure panel. Touches, clicks and remote keys
 * feed the same show, hide and lock logic. onDestroy removes the pending runnables and then
 * releases the player.
 */
package com.belneren.smartptv.exoplayer

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Rational
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.OfflineSheet
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Episode
import com.belneren.smartptv.database.EpisodesSerializer
import com.belneren.smartptv.databinding.ActivityExoPlayerBinding
import com.belneren.smartptv.dialogFilePicker.model.DialogConfig
import com.belneren.smartptv.dialogFilePicker.model.SupportFile
import com.belneren.smartptv.dialogFilePicker.view.FilePickerDialogFragment
import com.belneren.smartptv.enterFullScreen
import com.belneren.smartptv.infoToast
import com.belneren.smartptv.startAct
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so that most controller buttons share the single onClick
 * dispatcher below.
 */
class ExoPlayerActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityExoPlayerBinding

    /**
     * Assigned only in season mode. The Next and Prev buttons that read it are made visible only
     * in that mode.
     */
    lateinit var episodes: ArrayList<Episode>
    /**
     * Index into episodes. It defaults to -1 when the extra is missing, so it must hold a valid
     * index before playCurrentEpisode runs.
     */
    var currentEpisode: Int = -1
    var currentEpisodeItem: Episode? = null
    lateinit var name: String
    lateinit var nameSeason: String
    lateinit var uri: String
    /**
     * Chooses whether playUri hands uri to the MediaItem builder as a raw string or as a parsed
     * Uri.
     */
    var isLocal = false

    var isSeason = false
    /**
     * Filled from the Intent for single items. playCurrentEpisode clears it on every episode
     * switch.
     */
    var tmdbId: String = ""

    private var resolutionSet = false
    /**
     * These mirror the player's state. playerListener and positionRun set them directly on the
     * main thread, while UI callbacks use postValue. The observers registered in onCreate react to
     * every change.
     */
    private val isFailed = MutableLiveData(false)
    private val isBuffering = MutableLiveData(true)
    private val isPlaying = MutableLiveData(false)
    private val duration = MutableLiveData(0L)
    private val position = MutableLiveData(0L)

    /**
     * When true, the full controller is hidden and only the unlock button is offered. onResume
     * clears it again.
     */
    private var isLocked = MutableLiveData(false)

    /**
     * Null until onCreate builds it and again after onDestroy releases it, so every use goes
     * through a null-safe call.
     */
    var mediaPlayer: ExoPlayer? = null

    var bufferingStart: Long = 0
    /**
     * Reset to false at the start of each episode in playCurrentEpisode.
     */
    private var hasCheckedForResume = false
    private var hasCheckedForResolution = false
    /**
     * Set by the position observer once a positive position is seen, and never cleared in this
     * class.
     */
    private var hasPlayedOnce = false
    private var hasUpdatedAspectRatio = false
    /**
     * True while a delayed hide is queued on controllerHandler, so that hideControllerOnTimeout
     * never stacks a second one.
     */
    private var hidingAssigned = false

    private var lastKeyDownTime: Long = 0

    override val offlineSheet: OfflineSheet? = null

    /**
     * When the connection returns, this hides the failure panel, restores the retry label and
     * resumes playback.
     */
    override fun networkReconnected() {
        super.networkReconnected()
        binding.apply {
            failedContainer.isVisible = false
            btnRetry.text = getString(R.string.failed_to_load)

        }
        mediaPlayer?.play()
    }

    /**
     * Opens a file picker that lists only the subtitle extensions below.
     */
    private fun chooseSubtitles() {

        val subtitleDir = File("/storage/emulated/0/Download/Subtitles")
        val config = DialogConfig.Builder()
            .supportFiles(
                SupportFile(".srt", R.drawable.vp_ic_subtitle),
                SupportFile(".ssa", R.drawable.vp_ic_subtitle),
                SupportFile(".ass", R.drawable.vp_ic_subtitle),
                SupportFile(".xml", R.drawable.vp_ic_subtitle),
                SupportFile(".ttml", R.drawable.vp_ic_subtitle),
                SupportFile(".dfxp", R.drawable.vp_ic_subtitle),
                SupportFile(".sub", R.drawable.vp_ic_subtitle),
                SupportFile(".vtt", R.drawable.vp_ic_subtitle),
            )
        // Starts the picker in the Download/Subtitles folder only if that folder exists, and
        // otherwise uses the picker's own default.
        if (subtitleDir.exists()) config.initialDirectory(subtitleDir.absolutePath)
        FilePickerDialogFragment.Builder()
            .configs(config.build())
            .onFilesSelected {
                if (it?.isNotEmpty() == true) {
                }
            }
            .build()
            .show(supportFragmentManager, null)

    }

    /**
     * Runs on the IO dispatcher and stops at once when the downloadSubtitles preference is off.
     * Otherwise it empties the two subtitle language folders, or creates them if they are missing.
     */
    private fun downloadSubtitle() {

        CoroutineScope(Dispatchers.IO).launch {

            if (!prefsX.downloadSubtitles) {
                return@launch
            }

            /*folder preparation*/

            // first clear existing files from folder
            val subs1File = movieSubsLang1Folder
            // listFiles can return null, which is why both the folder and its listing are checked
            // before anything is deleted.
            if (subs1File?.exists() == true) {
                val files1 = subs1File.listFiles()
                if (files1?.isNotEmpty() == true) {
                    for (file in files1) {
                        file.delete()
                    }
                }
            } else {
                // mkdir creates only the last path element, so this succeeds only if the parent
                // folder already exists.
                subs1File?.mkdir()
            }

            val subs2File = movieSubsLang2Folder
            if (subs2File?.exists() == true) {
                val files2 = subs2File.listFiles()
                if (files2?.isNotEmpty() == true) {
                    for (file in files2) {
                        file.delete()
                    }
                }
            } else {
                subs2File?.mkdir()
            }

            // Stops once the folders are ready if no id is known. playCurrentEpisode empties
            // tmdbId before it calls this, so episode playback always returns here.
            if (TextUtils.isEmpty(tmdbId)) {
                return@launch
            }
        }

    }

    /**
     * Clears the per-item flags, loads episodes[currentEpisode], sets the title and switches the
     * player to that episode's URL. An episode with no id or no container_extension changes
     * nothing.
     */
    private fun playCurrentEpisode() {
        hasCheckedForResume = false
        hasCheckedForResolution = false
        hasUpdatedAspectRatio = false
        tmdbId = ""

        val currentEpisodeItem = episodes[currentEpisode]
        this.currentEpisodeItem = currentEpisodeItem


        if (currentEpisodeItem.container_extension != null && currentEpisodeItem.id != null) {

            // Matches an s followed by a digit and, later, an e followed by a digit, in any case.
            // For example, "Dark S01E03" matches and "Pilot" does not.
            val epRegex = Regex("s\\d.*e\\d.*", RegexOption.IGNORE_CASE)
            if (currentEpisodeItem.title?.contains(epRegex) == true) {
                // A matching title that already contains the series name, ignoring case, is shown
                // as is. Otherwise the series name is put in front of it.
                if (currentEpisodeItem.title?.contains(name, true) == true) {
                    binding.includedController.tvName.text = currentEpisodeItem.title
                } else {
                    binding.includedController.tvName.text = "$name | ${currentEpisodeItem.title}"
                }
            } else {
                // Non-matching titles get the series and season names as context, for example
                // "Dark | Season 1 | Pilot".
                binding.includedController.tvName.text = "$name | $nameSeason | ${currentEpisodeItem.title}"
            }


            // The playable URL is built by playlist.getEpisodePlayUrl from the episode id and its
            // container extension.
            val mediaItem =
                MediaItem
                    .Builder()
                    .setUri(Uri.parse(playlist.getEpisodePlayUrl(currentEpisodeItem.id, currentEpisodeItem.container_extension)))
                    .build()
            // setMediaItem replaces whatever was playing, and prepare must follow it before play
            // can load the new source.
            mediaPlayer?.setMediaItem(mediaItem)
            mediaPlayer?.prepare()
            mediaPlayer?.play()
            showController()
            downloadSubtitle()
        }
    }

    /**
     * Starts the single item. In both branches the MIME type is forced to MP4, so the player does
     * not infer the format from the URL.
     */
    private fun playUri() {
        val mediaItem =
            if (isLocal) {
                MediaItem.Builder().setUri(uri)
            } else {
                MediaItem.Builder().setUri(Uri.parse(uri))
            }.setMimeType(MimeTypes.APPLICATION_MP4).build()

        mediaPlayer?.setMediaItem(mediaItem)
        mediaPlayer?.prepare()
        // playWhenReady makes playback start as soon as prepare has buffered enough.
        mediaPlayer?.playWhenReady = true
        mediaPlayer?.volume = 1f
        downloadSubtitle()
    }


    /**
     * Queues one hide of both controllers 10 seconds later and then restores full screen. The flag
     * is cleared inside the runnable so a later call can queue the next hide.
     */
    private fun hideControllerOnTimeout() {
        if (!hidingAssigned) {
            controllerHandler.postDelayed({
                hideController()
                hideControllerLocked()
                hidingAssigned = false
                enterFullScreen(this, binding.videoLayout)
            }, 10000)
            hidingAssigned = true
        }
    }


    fun hideController() {
        binding.includedController.customController.visibility = View.GONE
    }


    /**
     * In picture-in-picture mode (API 24 and up) the locked overlay is hidden instead of shown,
     * because there is no room for controls in the small window.
     */
    fun showControllerLocked() {
        if (SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            hideControllerLocked()
            return
        }
        binding.includedControllerLocked.customController.visibility = View.VISIBLE
    }

    fun hideControllerLocked() {
        binding.includedControllerLocked.customController.visibility = View.GONE
    }


    /**
     * A null token removes every pending callback on controllerHandler. This cancels the queued
     * hide and lets hideControllerOnTimeout queue a new one.
     */
    private fun resetHiding() {
        controllerHandler.removeCallbacksAndMessages(null)
        hidingAssigned = false
    }

    fun isControllerVisible(): Boolean = binding.includedController.customController.isVisible

    /**
     * Order matters here: the binding, handlers and extras must exist before the touch listeners,
     * observers and player that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityExoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        sendBroadcast(Intent(CONSTANTS.ACTION_CANCEL_RADIO))

        // A negative stored brightness means none was saved. The window's attributes must be
        // assigned back for the new brightness to take effect.
        if (prefsX.brightness >= 0 && prefsX.rememberBrightness) {
            window.attributes.apply {
                screenBrightness = prefsX.brightness
            }.also { lp ->
                window.attributes = lp
            }
        }
        // Both handlers run on the main thread. The battery runnable first fires 200 ms after
        // creation.
        controllerHandler = Handler(mainLooper)
        tvBattery = binding.includedController.tvBattery
        bm = getSystemService(BATTERY_SERVICE) as? BatteryManager
        batteryHandler = Handler(mainLooper)
        batteryHandler.postDelayed(batteryRun, 200L)
        name = intent.getStringExtra(KEY_NAME) ?: ""
        nameSeason = intent.getStringExtra(KEY_NAME_SEASON) ?: ""
        uri = intent.getStringExtra(KEY_URI) ?: ""
        tmdbId = intent.getStringExtra(KEY_TMDB_ID) ?: ""
        isLocal = intent.getBooleanExtra(KEY_IS_LOCAL, false)
        isSeason = intent.getBooleanExtra(KEY_IS_SEASON, false)
        currentEpisode = intent.getIntExtra(KEY_CURRENT_EPISODE, -1)

        if (isSeason) {
            // If the episodes cannot be deserialized, onCreate returns here, before the player is
            // built or any listener is attached.
            episodes = EpisodesSerializer.fromBundle(intent.extras) ?: return
        } else {
            binding.includedController.tvName.text = name
        }

        binding.progressBar.visibility = View.VISIBLE

        // On finger lift a tap hides a visible controller. If the controller is hidden and the
        // screen is unlocked, the tap shows it and focuses play/pause. If the screen is locked,
        // the tap shows the locked overlay. Returning true consumes every touch, so this view
        // never produces a click.
        binding.videoLayout.setOnTouchListener(
            View.OnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_UP -> {
                        when {
                            binding.includedController.customController.isVisible -> {
                                hideController()
                            }

                            isLocked.value != true -> {
                                showController()
                                binding.includedController.btnToggle.requestFocus()
                            }

                            else -> {
                                showControllerLocked()
                            }
                        }
                    }
                }
                return@OnTouchListener true
            }
        )

        // The controller's center area repeats the same tap logic, so taps over the open
        // controller can close it.
        binding.includedController.centerContainer.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    when {
                        binding.includedController.customController.isVisible -> {
                            hideController()
                        }

                        isLocked.value != true -> {
                            showController()
                            binding.includedController.btnToggle.requestFocus()
                        }

                        else -> {
                            showControllerLocked()
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }

        binding.includedController.btnDisplaySetting.setOnClickListener(this)
        binding.includedController.btnBack.setOnClickListener(this)
        binding.includedController.btnToggle.setOnClickListener(this)
        binding.includedController.btnRewind.setOnClickListener(this)
        binding.includedController.btnForward.setOnClickListener(this)
        binding.includedController.btnLock.setOnClickListener(this)

        /*live observers*/

        isPlaying.observe(this@ExoPlayerActivity) {
            binding.includedController.apply {
                this.btnToggle.setImageResource(if (it) R.drawable.vp_ic_playing else R.drawable.vp_ic_paused)
            }
        }

        // A positive position counts as proof of playback, so it clears the failure state. The
        // position in milliseconds drives both the label and the seek bar.
        position.observe(this@ExoPlayerActivity) {
            if (it > 0L) {
                isFailed.postValue(false)
            }
            binding.includedController.tvPosition.text = MyUtils.formatMillis(it)
            binding.includedController.seekBar.progress = it.toInt()
            if (it > 0L) {
                hasPlayedOnce = true
            }
        }

        // The seek bar's max is the duration in milliseconds, so its progress value can be passed
        // straight to seekTo.
        duration.observe(this@ExoPlayerActivity) {
            binding.includedController.tvDuration.text = MyUtils.formatMillis(it)
            binding.includedController.seekBar.max = it.toInt()
        }

        // The spinner is hidden while the failure panel is up, even if the player still reports
        // buffering.
        isBuffering.observe(this@ExoPlayerActivity) {
            if (it && (isFailed.value != true)) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.INVISIBLE
            }
        }

        // Locking hides the full controller and shows the unlock button. Unlocking reverses both.
        isLocked.observe(this@ExoPlayerActivity) {
            binding.includedControllerLocked.btnUnlock.apply {
                isVisible = it
            }
            if (it) {
                hideController()
            } else {
                showController()
            }
        }

        binding.includedController.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. Progress set by the position observer arrives with
                // fromUser false, which avoids a seek loop.
                if (fromUser) {
                    try {
                        // Shows the spinner until the next onEvents reports the real buffering
                        // state.
                        isBuffering.postValue(true)
                        mediaPlayer?.seekTo(progress.toLong())
                    } catch (_: Throwable) {
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.includedControllerLocked.btnUnlock.setOnClickListener {
            isLocked.postValue(false)
        }

        enterFullScreen(this, binding.videoLayout)

        binding.includedController.btnAudioTrack.setOnClickListener {
        }

        binding.includedController.btnSubtitleTrack.setOnClickListener {
        }

        binding.includedController.btnSettings.setOnClickListener {
        }

        // The retry label reflects whether there is connectivity at the moment isFailed changes.
        isFailed.observe(this@ExoPlayerActivity) {
            binding.apply {
                failedContainer.isVisible = it
            }
            if (MyUtils.hasInternet(this@ExoPlayerActivity)) {
                binding.btnRetry.text = getString(R.string.failed_to_load)
            } else {
                binding.btnRetry.text = getString(R.string.notice_offline)
            }
        }

        try {
            // Create a new DefaultRenderersFactory instance for each ExoPlayer instance
            val renderersFactory = DefaultRenderersFactory(this).apply {
                // EXTENSION_RENDERER_MODE_PREFER lets bundled extension decoders take priority
                // over the platform decoders when both can play a track.
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            }

            mediaPlayer = ExoPlayer.Builder(this)
                .setRenderersFactory(renderersFactory)
                .build()

            // Set player to video layout
            binding.videoLayout.player = mediaPlayer

            // Single items play from uri. Season mode plays the chosen episode and shows the Prev
            // and Next buttons.
            if (!isSeason) {
                playUri()
            } else {
                playCurrentEpisode()
                binding.includedController.btnPrev.isVisible = true
                binding.includedController.btnNext.isVisible = true
            }

        } catch (_: Throwable) {
            // Any failure while building or starting the player closes the activity.
            finish()
        }

        // Runs even after the failure path. With no player, the null-safe call adds nothing.
        addPlayerListeners()



        binding.includedController.btnNext.setOnClickListener {
            // Advances while another episode remains. For example, with 5 episodes and an index of
            // 4, the check 4 + 1 == 5 shows the last-item toast instead.
            if (currentEpisode + 1 < episodes.size) {
                currentEpisode++
                playCurrentEpisode()
            } else if ((currentEpisode + 1) == episodes.size) {
                infoToast(this@ExoPlayerActivity, getString(R.string.last_item))
            }
        }


        binding.includedController.btnPrev.setOnClickListener {
            // Stops silently at the first episode.
            if (currentEpisode - 1 >= 0) {
                currentEpisode--
                playCurrentEpisode()
            }
        }


        binding.includedController.btnPip.setOnClickListener {
            // Picture-in-picture is requested only on API 26 and up, with a 16:9 window, and any
            // failure is ignored.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    enterPictureInPictureMode(
                        PictureInPictureParams.Builder()
                            .setAspectRatio(Rational(16, 9))
                            .build()
                    )
                } catch (_: Throwable) {
                }
            }
        }

        binding.includedController.btnPip.isVisible = MyUtils.hasPip(this@ExoPlayerActivity)


    }

    /**
     * Copies the player position into position once a second. It re-posts itself only while
     * isPlaying is true, so polling ends after a pause until playerListener starts it again.
     */
    private val positionRun = object : Runnable {
        override fun run() {
            mediaPlayer?.let { position.value = it.currentPosition }
            if (isPlaying.value == true) handler.postDelayed(this, 1000L)
        }
    }

    /** Feeds the LiveData that the controller, the spinner and the failure panel observe. */
    val playerListener = object : Player.Listener {
        // Runs after each batch of player events. Duration is clamped because an unknown duration
        // is reported as a negative constant, so a live stream yields 0.
        override fun onEvents(player: Player, events: Player.Events) {
            isBuffering.value = player.playbackState == Player.STATE_BUFFERING
            duration.value = player.duration.coerceAtLeast(0L)
            // positionRun is restarted only when the playing state flips. Removing it first keeps
            // a single polling chain on the handler.
            if (isPlaying.value != player.isPlaying) {
                isPlaying.value = player.isPlaying
                handler.removeCallbacks(positionRun)
                handler.post(positionRun)
            }
        }

        // Marking the failure shows the failure panel and hides the spinner through the observers.
        override fun onPlayerError(error: PlaybackException) {
            isFailed.value = true
        }
    }

    fun addPlayerListeners() {
        mediaPlayer?.addListener(playerListener)
    }

    /**
     * Shows the controller without queuing a hide. In picture-in-picture mode (API 24 and up) it
     * hides the controller instead.
     */
    fun showController() {


        if (SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            hideController()
            return
        }

        binding.includedController.customController.visibility = View.VISIBLE
    }

    /**
     * Hides the controller on entering picture-in-picture and shows it again on leaving.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            hideController()
            return
        } else {
            showController()
        }
    }


    fun isEmpty(text: String?): Boolean {
        return TextUtils.isEmpty(text)
    }

    /** Moves by offset within the media; a stream of unknown duration does not seek. */
    fun seek(offset: Long) {
        // Uses the LiveData duration, so streams whose clamped duration is 0 do not seek. For
        // example, at 595_000 of 600_000 ms, +10_000 gives 605_000, which is clamped to 600_000.
        // At 3_000 ms, -10_000 is clamped to 0.
        val player = mediaPlayer ?: return
        val end = duration.value ?: 0L
        if (end <= 0L) return
        val target = (player.currentPosition + offset).coerceIn(0L, end)
        player.seekTo(target)
        // Sets position right away so the label and seek bar move without waiting for the next
        // positionRun tick.
        position.value = target
    }

    /**
     * The 50-second default is never used here: the buttons pass 10 seconds and the media keys
     * pass 30.
     */
    private fun forward(change: Long = 50_000L) {
        seek(change)
    }

    private fun rewind(change: Long = -50_000L) {
        seek(change)
    }


    /**
     * Returns the current episode's URL in season mode, uri for a single item, and "0" in season
     * mode before any episode item is set.
     */
    fun getURL(): String {
        return if (isSeason && currentEpisodeItem != null) {
            playlist.getEpisodePlayUrl(currentEpisodeItem?.id, currentEpisodeItem?.container_extension)
        } else if (!isSeason) {
            uri
        } else {
            "0"
        }
    }

    /**
     * Returning to the activity always lifts the lock.
     */
    override fun onResume() {
        super.onResume()
        if (isLocked.value == true) isLocked.postValue(false)
    }

    override fun onClick(v: View?) {

        // While locked, taps reported for the video area only reveal the unlock button and skip
        // the reset of the hide timer below.
        if (isLocked.value == true && (v?.id == R.id.video_layout || v?.id == R.id.center_container)) {
            binding.includedControllerLocked.btnUnlock.isVisible = true
            return
        }

        when (v?.id) {

            R.id.btn_select_subtitle -> {
                chooseSubtitles()
            }

            R.id.btn_online_subtitles -> {
                // This delayed hide runs on handler rather than controllerHandler, so resetHiding
                // does not cancel it.
                handler.postDelayed({
                    hideController()
                }, 1000L)
            }

            R.id.btn_display_setting -> {

            }

            R.id.btn_back -> {
                onBackPressed()
            }

            R.id.btn_toggle -> {
                // Decides from the mirrored isPlaying value rather than by asking the player.
                if (isPlaying.value == true) {
                    mediaPlayer?.pause()
                } else {
                    mediaPlayer?.play()
                }
            }

            R.id.btn_rewind -> {
                rewind(-10_000L)
            }

            R.id.btn_forward -> {
                forward(10_000L)
            }

            R.id.btn_lock -> {
                isLocked.postValue(true)
            }

        }

        // Each click cancels any pending auto-hide of the controller.
        resetHiding()
    }

    override fun onStop() {
        super.onStop()
        // Only pauses. Nothing in this class resumes playback when the activity is restarted.
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        MyUtils.log("onDestroy")
        // The runnables are removed first so they cannot touch the player after it is released.
        handler.removeCallbacks(positionRun)
        batteryHandler.removeCallbacks(batteryRun)

        try {
            mediaPlayer?.pause()

            // The player may only be used on the thread that made it.
            CoroutineScope(Dispatchers.Main).launch {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                MyUtils.log("media player stopped and released within coroutine scope")
            }
        } catch (_: Throwable) {
        }

    }

    override fun onBackPressed() {
        // On devices where MyUtils.isTouchEnabled is false, the first Back press only closes a
        // visible controller.
        if (isControllerVisible() && !MyUtils.isTouchEnabled(this)) {
            hideController()
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the controller is hidden, the D-pad center key reveals it instead of clicking
        // whatever has focus.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (!isControllerVisible()) {
                showController()
                binding.includedController.btnToggle.requestFocus()
                return true
            }
        }

        // Every other key cancels the pending hide before it is handled.
        resetHiding()

        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                binding.includedController.btnSettings.performClick()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                binding.includedController.btnToggle.performClick()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                mediaPlayer?.pause()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                mediaPlayer?.play()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                forward(30_000L)
                return true
            }

            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                rewind(-30_000L)
                return true
            }

            // Previous and next keys act only when the matching buttons are visible, that is in
            // season mode. Otherwise they fall through to the default handling.
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD -> {
                if (binding.includedController.btnPrev.isVisible) {
                    binding.includedController.btnPrev.performClick()
                    return true
                }
            }

            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD -> {
                if (binding.includedController.btnNext.isVisible) {
                    binding.includedController.btnNext.performClick()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Regaining focus shows the controller and restores full screen, which can be lost while
     * another window has focus. Losing focus hides the controller.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            showController()

            enterFullScreen(this, binding.videoLayout)

            binding.includedController.btnToggle.requestFocus()
        } else {
            hideController()
        }
    }

    /**
     * These Intent keys are shared by the launchers below and by onCreate.
     */
    companion object {

        private const val KEY_NAME_SEASON = "name_season"
        private const val KEY_NAME = "name"
        private const val KEY_URI = "url"
        private const val KEY_TMDB_ID = "tmdb_id"
        private const val KEY_IS_SEASON = "season"
        private const val KEY_IS_LOCAL = "local"
        private const val KEY_CURRENT_EPISODE = "position"


        /**
         * Starts the player for a file path, which reaches playUri as the raw uri string because
         * isLocal is true.
         */
        fun playLocal(context: Context?, name: String = "", path: String) {
            context?.apply {
                startAct(
                    context = this,
                    klass = ExoPlayerActivity::class.java,
                    KEY_IS_LOCAL to true,
                    KEY_NAME to name,
                    KEY_URI to path
                )
            }
        }

        /**
         * Starts the player for a remote URL, with an optional id that downloadSubtitle checks.
         */
        fun playURL(context: Context?, name: String = "", url: String, tmdbId: String = "") {
            context?.apply {
                startAct(
                    context = this,
                    klass = ExoPlayerActivity::class.java,
                    KEY_IS_LOCAL to false,
                    KEY_NAME to name,
                    KEY_URI to url,
                    KEY_TMDB_ID to tmdbId
                )
            }
        }

        /**
         * Starts season mode. The list is written by EpisodesSerializer.toBundle and read back in
         * onCreate by EpisodesSerializer.fromBundle from the whole extras bundle, and position
         * becomes currentEpisode.
         */
        fun playSeason(context: Context?, seriesName: String = "", seasonName: String = "", list: ArrayList<Episode>, position: Int) {
            context?.apply {
                startAct(
                    this,
                    ExoPlayerActivity::class.java,
                    KEY_IS_LOCAL to false,
                    KEY_NAME to seriesName,
                    KEY_NAME_SEASON to seasonName,
                    KEY_IS_SEASON to true,
                    KEY_CURRENT_EPISODE to position,
                    "" to EpisodesSerializer.toBundle(list)
                )
            }
        }

    }
}
