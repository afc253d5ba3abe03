/*
 * Robolectric tests of the login options screen and the playlist list. Login options must ask for
 * notification permission, open either add form, and finish only when it was launched from the
 * playlist list. The playlist list must show each row, offer edit and delete on a long press, make
 * a row current when it is clicked, and pass the launched-from flag when adding. Logging out must
 * clear the current playlist in both the database and `App`.
 */
package com.belneren.smartptv.start

import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.App
import com.belneren.smartptv.R
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.row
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun loginOptionsAskForNotificationsAndOpenTheTwoFormsAndCloseWhenLaunchedFromPlaylists() {
        // The "launchedFromPlaylists" extra makes this screen finish after a form is chosen. The
        // plain launch below checks that it stays open.
        val intent = Intent(app, LoginOptionsActivity::class.java).putExtra("launchedFromPlaylists", true)
        val activity = Robolectric.buildActivity(LoginOptionsActivity::class.java, intent).setup().get()
        // The permission request is posted to the main looper, so it must run before the started
        // activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivity
        // The platform's runtime permission request is seen by Robolectric as a started activity
        // with this action and the requested names in an extra.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        activity.findViewById<android.view.View>(R.id.btn_apis).performClick()
        assertEquals(AddApiActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val plain = Robolectric.buildActivity(LoginOptionsActivity::class.java).setup().get()
        plain.findViewById<android.view.View>(R.id.btn_url).performClick()
        assertEquals(AddUrlActivity::class.java.name, shadowOf(plain).nextStartedActivity.component!!.className)
        assertFalse(plain.isFinishing)
    }

    @Test
    fun myPlaylistsChoosesEditsDeletesAndAddsAndLogoutLandsThere() {
        PlaylistDbHelper.insert(app, Playlist(0, "", "alice", "secret1", "http://host", "", 1))
        // An M3U playlist with no username or host, only a URL and type 2.
        PlaylistDbHelper.insert(app, Playlist(0, "", "", "", "", "http://host/list.m3u", 2))
        val activity = Robolectric.buildActivity(MyPlaylistsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun row(i: Int) = list.row(i)
        assertEquals(2, list.adapter!!.itemCount)
        // For an M3U playlist the username slot shows its URL.
        assertEquals("http://host/list.m3u", row(1).findViewById<android.widget.TextView>(R.id.tv_username).text)

        // Long press menu item 0 edits. For an M3U row it opens AddUrlActivity with that
        // playlist's id.
        row(1).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(AddUrlActivity::class.java.name, edit.component!!.className)
        assertEquals(LocalDb.dao(app).playlists()[1].id, edit.getIntExtra("id", -1))

        // Menu item 1 deletes, leaving one playlist.
        row(1).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // After a delete the adapter is given the new list, so the rows match the database again.
        assertEquals(1, LocalDb.dao(app).playlists().size)

        (list.adapter as PlaylistsAdapter).changeList(LocalDb.dao(app).playlists())
        // Clicking the view currently at child index 0 must start nothing. Clicking the bound row
        // 0 must make the Xtream playlist current and open SpActivity.
        list.getChildAt(0).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        row(0).performClick()
        assertEquals("alice", LocalDb.dao(app).currentPlaylist()!!.username)
        assertEquals(SpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Adding from the playlist list must pass "launchedFromPlaylists" as true.
        activity.findViewById<android.view.View>(R.id.btn_add).performClick()
        val add = shadowOf(activity).nextStartedActivity
        assertTrue(add.getBooleanExtra("launchedFromPlaylists", false))

        var loggedOut = false
        // The callback must already have run when `logout` returns, and both the stored and the
        // in-memory current playlist must then be null.
        PlaylistDbHelper.logout(app) { loggedOut = true }
        assertTrue(loggedOut)
        assertNull(LocalDb.dao(app).currentPlaylist())
        assertNull(App.playlist)
    }
}
