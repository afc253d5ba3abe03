/*
 * Robolectric tests of three tool screens. Watch history must list watched items newest first,
 * replay a movie, and open the seasons dialog for a series. Parental control must save the
 * parent's details on first use, ask for the password later, and hide the categories it switches
 * off. Radio must list only categories that contain radio streams and play them. Each test sets up
 * a current playlist and inserts its categories and streams straight into the DAO before opening
 * the screen.
 */
package com.belneren.smartptv.settings

import com.belneren.smartptv.idle
import com.belneren.smartptv.row
import com.belneren.smartptv.waitFor
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.home.WatchHistoryActivity
import com.belneren.smartptv.infos.DialogSeasons
import com.belneren.smartptv.parent.ParentAuthenticateActivity
import com.belneren.smartptv.radio.RadioCatsActivity
import com.belneren.smartptv.vionPlayer.VionPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standins.StandInServer

/** J19: watch history, parental control and radio. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    @Test
    fun watchHistoryListsNewestFirstPlaysAgainAndOpensASeriesSeasons() {
        val server = StandInServer().start()
        currentPlaylist(server.base, "alice", "secret1")
        // The watched values 300, 200 and 100 fix the expected order. The stream with no watched
        // value must not be listed at all.
        dao.insertStreams(listOf(Stream(type = 2, stream_id = "7", name = "Movie", container_extension = "mp4", watched = 100),
            Stream(type = 3, stream_id = "301", name = "Series", watched = 300),
            Stream(type = 1, stream_id = "3", name = "Channel", watched = 200),
            Stream(type = 1, stream_id = "4", name = "Never")))
        val activity = Robolectric.buildActivity(WatchHistoryActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Newest first: Series (300), then Channel (200), then Movie (100).
        assertEquals(listOf("Series", "Channel", "Movie"),
            (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        // Row 2 is the movie. Its play URL must be built from the playlist host, "/movie/", user,
        // password, stream id and the ".mp4" container extension.
        list.row(2).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VionPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("${server.base}/movie/alice/secret1/7.mp4", intent.getStringExtra("url"))
        // Clicking the series loads its seasons, in the background as the wait shows, and the
        // dialog must hold two seasons.
        list.row(0).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is DialogSeasons } }
        assertEquals(2, activity.supportFragmentManager.fragments.filterIsInstance<DialogSeasons>().single().seasonsAdapter.itemCount)
        server.stop()
    }

    @Test
    fun parentalControlSavesTheParentThenAsksThePasswordAndHidesCategories() {
        val playlist = currentPlaylist()
        dao.insertCategories(listOf(Category.new("5", "News", 1), Category.new("6", "Drama", 2)))
        val first = Robolectric.buildActivity(ParentAuthenticateActivity::class.java).setup().get()
        // On first use the password alone is not enough. The email field must get the "required"
        // error and no password may be saved.
        first.findViewById<EditText>(R.id.et_password).setText("1234")
        first.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals(first.getString(R.string.required), first.findViewById<EditText>(R.id.et_email).error)
        assertEquals("", prefs.parentPass)
        // Once the email is filled in, the same click must save the parent details and show the
        // category list.
        first.findViewById<EditText>(R.id.et_email).setText("parent@mail.example")
        first.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals("parent@mail.example", prefs.parentEmail)
        idle()
        // One row per inserted category, across content types.
        val list = first.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, list.adapter!!.itemCount)
        (list.row(1) as CompoundButton).performClick()
        // Toggling row 1 must hide the second category, looked up by its playlist-specific
        // visibility key.
        assertFalse(prefs.showCategory(dao.allCategories()[1].visibilityKey(playlist)))

        val later = Robolectric.buildActivity(ParentAuthenticateActivity::class.java).setup().get()
        // Once a parent is saved, later visits hide the email field and ask only for the password.
        assertFalse(later.findViewById<EditText>(R.id.et_email).isVisible)
        // A wrong password gets the error and keeps the list hidden. The saved password then
        // reveals the list.
        later.findViewById<EditText>(R.id.et_password).setText("0000")
        later.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals(later.getString(R.string.wrong_password), later.findViewById<EditText>(R.id.et_password).error)
        assertFalse(later.findViewById<RecyclerView>(R.id.recycler_view).isVisible)
        later.findViewById<EditText>(R.id.et_password).setText("1234")
        later.findViewById<Button>(R.id.btn_login).performClick()
        assertTrue(later.findViewById<RecyclerView>(R.id.recycler_view).isVisible)
    }

    @Test
    fun radioListsTheRadioChannelsByCategoryAndPlaysThem() {
        currentPlaylist()
        // Only stream 11 has the "radio_streams" type. Category 1 mixes it with a live channel,
        // and category 2 holds only live channels.
        dao.insertCategories(listOf(Category.new("1", "Music", 1), Category.new("2", "Sports", 1)))
        dao.insertStreams(listOf(Stream(type = 1, stream_id = "11", name = "Radio One", category_id = "1",
            stream_type = "radio_streams"), Stream(type = 1, stream_id = "12", name = "TV One", category_id = "1",
            stream_type = "live"), Stream(type = 1, stream_id = "13", name = "TV Two", category_id = "2",
            stream_type = "live")))
        val activity = Robolectric.buildActivity(RadioCatsActivity::class.java).setup().get()
        idle()
        val cats = activity.findViewById<RecyclerView>(R.id.rv_cats)
        // Only the category that contains a radio stream is listed, and inside it only the radio
        // stream.
        assertEquals(1, cats.adapter!!.itemCount)
        cats.row(0).performClick()
        idle()
        val channels = activity.findViewById<RecyclerView>(R.id.rv_channels)
        assertEquals(1, channels.adapter!!.itemCount)
        channels.row(0).performClick()
        // Radio streams play through the live URL form: host, "/live/", user, password, stream id
        // and ".ts".
        assertEquals("http://host/live/user/pass/11.ts",
            shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }
}
