/*
 * Exercises the two player activities under Robolectric. For ExoPlayerActivity it covers the
 * controller, listener, failure panel, season navigation and release; for VionPlayerActivity it
 * covers the start failure. launch calls a screen's static start helper, takes the intent it
 * started and builds the activity from it, so each test gets the same extras the app sends.
 * Listener tests feed the activity's playerListener a ForwardingPlayer that fixes duration,
 * playing and ready state. One test plays a file served by StandInServer to check duration and
 * seeking.
 */
package com.belneren.smartptv.browse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.FlagSet
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.belneren.smartptv.App
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Episode
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.exoplayer.ExoPlayerActivity
import com.belneren.smartptv.vionPlayer.VionPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayersTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts what start(context) asks for, as the system would. */
    private fun <T : Activity> launch(klass: Class<T>, start: (Context) -> Unit): ActivityController<T> {
        start(app)
        // The shadow application records the start instead of running it. The intent is taken here
        // and its class checked before the activity is built.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(klass.name, intent.component!!.className)
        return Robolectric.buildActivity(klass, intent).setup()
    }

    /**
     * Lets onEvents see a 60-second stream in the ready state, playing or not, without loading
     * media. Every other call reaches the wrapped player.
     */
    private fun state(player: Player, playing: Boolean) = object : ForwardingPlayer(player) {
        override fun getDuration() = 60_000L
        override fun isPlaying() = playing
        override fun getPlaybackState() = Player.STATE_READY
    }

    /**
     * An empty flag set, so the screen's response to onEvents is checked with no event flagged.
     */
    private val events = Player.Events(FlagSet.Builder().build())

    @Test
    fun exoPlayerListenersDrivePlayPauseProgressAndSeek() {
        val screen = launch(ExoPlayerActivity::class.java) { ExoPlayerActivity.playURL(it, "Film", "http://127.0.0.1:9/film.mp4") }
        val activity = screen.get()
        val player = activity.mediaPlayer!!
        val controller = activity.findViewById<View>(R.id.included_controller)
        val seekBar = controller.findViewById<SeekBar>(R.id.seek_bar)
        activity.playerListener.onEvents(state(player, true), events)
        // 60,000 ms formats as 01:00. Once ready and playing, the progress bar is hidden.
        assertEquals("01:00", controller.findViewById<TextView>(R.id.tv_duration).text)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.progress_bar).visibility)

        // Forward moves 10 seconds, and the seek bar counts in milliseconds, so progress is
        // 10,000. Two rewinds from there end at 0, not below.
        controller.findViewById<View>(R.id.btn_forward).performClick()
        assertEquals(10_000, seekBar.progress)
        repeat(2) { controller.findViewById<View>(R.id.btn_rewind).performClick() }
        assertEquals(0, seekBar.progress)

        controller.findViewById<View>(R.id.btn_toggle).performClick()
        assertFalse(player.playWhenReady)

        // Pausing, stopping and destroying, then idling the looper, must release the player and
        // clear mediaPlayer.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.mediaPlayer)
    }

    @Test
    fun exoPlayerReportsTheDurationOfTheStandInsMediaFileAndSeeksWithinIt() {
        val server = standins.StandInServer().start()
        val activity = launch(ExoPlayerActivity::class.java) {
            ExoPlayerActivity.playURL(it, "Film", "${server.base}/movie/alice/secret1/201.mp4")
        }.get()
        val controller = activity.findViewById<View>(R.id.included_controller)
        // The served file shows a duration of 00:01. Forward then ends at 1,000 ms, the end of the
        // file, instead of 10,000.
        com.belneren.smartptv.waitFor { controller.findViewById<TextView>(R.id.tv_duration).text == "00:01" }
        controller.findViewById<View>(R.id.btn_forward).performClick()
        assertEquals(1_000, controller.findViewById<SeekBar>(R.id.seek_bar).progress)
        server.stop()
    }

    @Test
    fun exoPlayerShowsTheFailurePanelForAFailedStream() {
        val activity = launch(ExoPlayerActivity::class.java) { ExoPlayerActivity.playURL(it, "Film", "http://127.0.0.1:9/film.mp4") }.get()
        // The error is handed straight to the listener. After idling, failed_container is visible.
        activity.playerListener.onPlayerError(PlaybackException("down", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.failed_container).visibility)
    }

    @Test
    fun exoPlayerMovesThroughTheSeasonAndStopsAtItsEnds() {
        App.playlist = Playlist(1, "x", "u", "p", "http://host", "", 1, true)
        val episodes = arrayListOf(Episode("1", 1, "S01E01", "mp4", 1), Episode("2", 2, "S01E02", "mkv", 1))
        val activity = launch(ExoPlayerActivity::class.java) { ExoPlayerActivity.playSeason(it, "Show", "Season 1", episodes, 0) }.get()
        val controller = activity.findViewById<View>(R.id.included_controller)
        fun url() = activity.mediaPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        assertEquals("http://host/series/u/p/1.mp4", url())

        controller.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("http://host/series/u/p/2.mkv", url())
        // Next on the last episode shows a toast and keeps the current item. Two prevs from
        // episode 2 end on episode 1.
        controller.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("This is the last episode", ShadowToast.getTextOfLatestToast())
        assertEquals("http://host/series/u/p/2.mkv", url())

        repeat(2) { controller.findViewById<View>(R.id.btn_prev).performClick() }
        assertEquals("http://host/series/u/p/1.mp4", url())
    }

    @Test
    fun vionPlayerClosesWithAnErrorWhereLibVlcCannotStart() {
        // LibVLC cannot start here, so the activity must finish at once with the Failed to load
        // toast.
        val activity = launch(VionPlayerActivity::class.java) { VionPlayerActivity.playURL(it, "News", "http://host/live/u/p/8.ts") }.get()
        assertTrue(activity.isFinishing)
        assertEquals("Failed to load", ShadowToast.getTextOfLatestToast())
    }
}
