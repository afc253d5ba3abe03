/*
 * Robolectric tests of adding playlists, either as an Xtream account on AddApiActivity or as a URL
 * on AddUrlActivity. The helpers fill a form and click add. The tests then wait for a saved row, a
 * failure toast or a field error, because the account is checked over the network against the
 * local StandInServer. A successful Xtream add must save the row, open the playlist list and
 * finish. Missing fields, wrong passwords, unreachable hosts and missing files must save nothing.
 */
package com.belneren.smartptv.start

import android.os.Looper
import com.belneren.smartptv.R
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standins.StandInServer

@RunWith(RobolectricTestRunner::class)
class AddPlaylistTest {
    /**
     * These fields are created per test instance, so each test gets its own server and reads the
     * failure text from the current resources.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()
    /**
     * The toast text that every failed account check must show.
     */
    private val failed = app.getString(R.string.playlist_fetch_failed)

    @After
    fun stop() = server.stop()

    private fun playlists() = LocalDb.dao(app).playlists()

    /**
     * Fills user, password and host and clicks add. The check that follows may still be running
     * when this returns.
     */
    private fun addApi(user: String, pass: String, host: String): AddApiActivity {
        val activity = Robolectric.buildActivity(AddApiActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.et_username).setText(user)
        activity.findViewById<android.widget.EditText>(R.id.et_password).setText(pass)
        activity.findViewById<android.widget.EditText>(R.id.et_host).setText(host)
        activity.findViewById<android.view.View>(R.id.btn_add).performClick()
        return activity
    }

    /**
     * Fills the URL field and clicks add, with the same asynchronous check as `addApi`.
     */
    private fun addUrl(url: String): AddUrlActivity {
        val activity = Robolectric.buildActivity(AddUrlActivity::class.java).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.et_url).setText(url)
        activity.findViewById<android.view.View>(R.id.btn_add).performClick()
        return activity
    }

    /**
     * Advances the main looper's clock by one second, so work posted with a delay up to that long
     * runs. The navigation after a save is checked only after this.
     */
    private fun afterToastDelay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun anXtreamAccountIsVerifiedOnTheStatusUrlAndSaved() {
        // The account is checked against the server's status endpoint before saving, so the test
        // first waits for the row.
        val activity = addApi("alice", "secret1", server.base)
        waitFor { playlists().isNotEmpty() }
        afterToastDelay()
        val saved = playlists().single()
        assertEquals(server.base, saved.host)
        assertTrue(saved.isApiPlaylist)
        assertEquals(MyPlaylistsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFirstEmptyFieldGetsTheErrorAndBadAccountsAreRefused() {
        // Only the password field may get the error when both password and host are empty. This
        // shows that validation stops at the first empty field in the order username, password,
        // host.
        val empty = addApi("alice", "", "")
        assertNull(empty.findViewById<android.widget.EditText>(R.id.et_username).error)
        assertEquals(app.getString(R.string.required), empty.findViewById<android.widget.EditText>(R.id.et_password).error)
        assertNull(empty.findViewById<android.widget.EditText>(R.id.et_host).error)

        // Three refused cases: a wrong password, a host where nothing answers, and a host that
        // points at a file path. Each must show the failure toast.
        for ((pass, host) in listOf("wrong" to server.base, "secret1" to "http://127.0.0.1:9", "secret1" to "${server.base}/speedtest.bin?")) {
            ShadowToast.reset()
            addApi("alice", pass, host)
            waitFor { ShadowToast.getTextOfLatestToast() == failed }
        }
        assertTrue(playlists().isEmpty())
    }

    @Test
    fun theDemoAccountIsAcceptedWithoutTheServerAndEditUpdatesTheSameRow() {
        // The server is stopped first, so accepting the demo account must not need it.
        server.stop()
        addApi("demouser123", "1234", "http://demo-host.example")
        // The demo account is saved with its fixed M3U address as the api key.
        assertEquals("http://demo-host.example/testing/custom_ts.m3u", playlists().single().apiKey)

        PlaylistDbHelper.insert(app, Playlist(0, "", "alice", "secret1", "http://old", "", 1))
        val id = playlists().last().id
        val intent = android.content.Intent(app, AddApiActivity::class.java).putExtra("id", id)
        // Opening the form with an "id" extra must load that row, fill the host and change the
        // button to the update label.
        val edit = Robolectric.buildActivity(AddApiActivity::class.java, intent).setup().get()
        assertEquals("http://old", edit.findViewById<android.widget.EditText>(R.id.et_host).text.toString())
        assertEquals(app.getString(R.string.update_playlist), edit.findViewById<android.widget.Button>(R.id.btn_add).text)
    }

    @Test
    fun aGetPhpUrlIsSplitAndVerifiedAndAnM3uUrlNeedsStatus200() {
        // A get.php URL must be split into username, password and base URL and saved as type 1
        // after the account check.
        addUrl("${server.base}/get.php?username=alice&password=secret1&type=m3u_plus")
        waitFor { playlists().isNotEmpty() }
        val xtream = playlists().single()
        assertEquals(listOf("alice", "secret1", server.base, 1), listOf(xtream.username, xtream.password, xtream.url, xtream.type))
        // The same URL with a wrong password must be refused.
        addUrl("${server.base}/get.php?username=alice&password=wrong&type=m3u_plus")
        waitFor { ShadowToast.getTextOfLatestToast() == failed }

        // A plain M3U URL that answers with status 200 is saved as type 2, with the full URL kept
        // as its api key.
        addUrl("${server.base}/testing/custom_ts.m3u")
        waitFor { playlists().any { it.type == 2 } }
        assertEquals("${server.base}/testing/custom_ts.m3u", playlists().first { it.type == 2 }.apiKey)
    }

    @Test
    fun anEmptyMissingOrUnreachableUrlIsNotAValidUrl() {
        // An empty URL is refused at once with the "required" error, without any network check.
        assertEquals(app.getString(R.string.required), addUrl("").findViewById<android.widget.EditText>(R.id.et_url).error)
        // A file missing on the server and a host where nothing answers must both end with the
        // "not a valid url" error after the check.
        for (url in listOf("${server.base}/missing.m3u", "http://127.0.0.1:9/list.m3u")) {
            val activity = addUrl(url)
            waitFor { activity.findViewById<android.widget.EditText>(R.id.et_url).error != null }
            assertEquals(app.getString(R.string.not_a_valid_url), activity.findViewById<android.widget.EditText>(R.id.et_url).error)
        }
        assertTrue(playlists().isEmpty())
    }
}
