/*
 * Tests the playlist info screens. With the local server as host, PlaylistInfoActivity shows the
 * account status, the limits and the m3u8 URL once its progress bar hides. It also shows live-TV
 * and movie counts from streams in the local database, and a wrong password shows the failure
 * message. For a type-2 playlist, PlaylistURLInfoActivity shows the URL kept in apiKey and the
 * series count, and hides the status.
 */
package com.belneren.smartptv.home

import androidx.core.view.isVisible
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.infos.PlaylistInfoActivity
import com.belneren.smartptv.infos.PlaylistURLInfoActivity
import com.belneren.smartptv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standins.StandInServer

/** J10: the account status of an Xtream playlist and the URL of an M3U one, with their counts. */
@RunWith(RobolectricTestRunner::class)
class PlaylistInfoTest {
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theAccountStatusAndCountsShowAndAWrongPasswordShowsTheFailure() {
        current(server.base)
        // Two type-1 streams and one type-2 stream are expected to read "Live TV: 2" and "Movies:
        // 1", so the counts come from the local rows by type.
        dao.insertStreams(listOf(Stream(type = 1, stream_id = "1"), Stream(type = 1, stream_id = "2"), Stream(type = 2)))
        val info = Robolectric.buildActivity(PlaylistInfoActivity::class.java).setup().get()
        // The server call is asynchronous, and the hidden progress bar marks its end.
        waitFor { !info.binding.progressBar.isVisible }
        assertEquals("Status: Active", info.binding.tvStatus.text.toString())
        assertEquals("Max connections: 2", info.binding.tvMaxCons.text.toString())
        assertEquals("Trial: No", info.binding.tvTrial.text.toString())
        assertEquals("Live TV: 2", info.binding.tvTvsApi!!.text.toString())
        assertEquals("Movies: 1", info.binding.tvMoviesApi!!.text.toString())
        assertTrue(info.binding.tvM3u8Url.text.endsWith("output=m3u8"))
        assertFalse(info.binding.tvFailedMsg.isVisible)

        // A new current playlist on the same server with a wrong password; a fresh activity must
        // end with the failure message shown.
        current(server.base, password = "wrong")
        val failed = Robolectric.buildActivity(PlaylistInfoActivity::class.java).setup().get()
        waitFor { failed.binding.tvFailedMsg.isVisible }
    }

    @Test
    fun theUrlInfoShowsTheM3uUrlAndCounts() {
        // A type-2 playlist has an empty host, and its list URL sits in apiKey, which is what
        // tvHost displays.
        current("", apiKey = "http://host/list.m3u", type = 2)
        // A single type-3 stream is expected to read "Series: 1".
        dao.insertStreams(listOf(Stream(type = 3, url = "http://host/series/1.mp4")))
        val info = Robolectric.buildActivity(PlaylistURLInfoActivity::class.java).setup().get()
        assertEquals("URL: http://host/list.m3u", info.binding.tvHost.text.toString())
        assertEquals("Series: 1", info.binding.tvSeriesApi!!.text.toString())
        assertFalse(info.binding.tvStatus.isVisible)
    }
}
