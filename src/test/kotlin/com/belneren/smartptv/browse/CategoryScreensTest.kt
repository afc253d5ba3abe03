/*
 * Drives the category screens under Robolectric against the app's local database and a current
 * playlist. It checks list order, search, the special categories, and what a tap, long press or
 * season choice starts. Each test seeds streams through the dao, makes a playlist current, and
 * opens a CategoryInfoActivity subclass with a category bundle. It reads rows by laying out the
 * screen's RecyclerView and reads started intents from the activity's shadow instead of launching
 * them. The series test adds a loopback HttpServer that answers with episodes only for series 30.
 */
package com.belneren.smartptv.browse

import com.belneren.smartptv.row
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belneren.smartptv.App
import com.belneren.smartptv.ads.Configs
import com.belneren.smartptv.waitFor
import com.google.android.gms.ads.AdView
import com.belneren.smartptv.R
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.business.parser.M3UItem
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.EpisodesSerializer
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.exoplayer.ExoPlayerActivity
import com.belneren.smartptv.infos.CategoryInfoActivity
import com.belneren.smartptv.infos.DialogSeasons
import com.belneren.smartptv.infos.M3UItemInfoActivity
import com.belneren.smartptv.infos.MovieCategoryInfoActivity
import com.belneren.smartptv.infos.SeriesCategoryInfoActivity
import com.belneren.smartptv.infos.TvsCategoryInfoActivity
import com.belneren.smartptv.vionPlayer.VionPlayerActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = LocalDb.dao(app)

    @Before
    fun clean() {
        // Empties the stream types 1 to 3 that these tests insert, so each test starts without
        // streams of those types.
        for (type in 1..3) dao.deleteStreams(type)
    }

    /**
     * Inserts the playlist, then makes current the last playlist getPlaylists returns. That is the
     * one just inserted only while it is listed last.
     */
    private fun current(playlist: Playlist) {
        PlaylistDbHelper.insert(app, playlist)
        PlaylistDbHelper.getPlaylists(app) { PlaylistDbHelper.makeCurrent(app, it.last()) }
    }

    /**
     * open_search true asks the screen to focus its search field, as the first test checks through
     * etSearch.isFocused.
     */
    private fun <T : CategoryInfoActivity> open(klass: Class<T>, categoryId: String, search: Boolean = false): T {
        val extras = Category.new(categoryId, "Cat", 0).toBundle().apply { putBoolean("open_search", search) }
        return Robolectric.buildActivity(klass, Intent(app, klass).putExtras(extras)).setup().get()
    }

    /**
     * Reads tv_name at every adapter position. Each row is laid out first because row needs a
     * bound holder at that position.
     */
    private fun names(activity: CategoryInfoActivity) = (0 until activity.adapter.itemCount).map {
        row(activity, it).findViewById<TextView>(R.id.tv_name).text.toString()
    }

    private fun row(activity: CategoryInfoActivity, position: Int) = activity.binding.recyclerView.row(position)

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next started
     * intent, or null when there is none.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun categoryListsItsItemsInTheSavedOrderAndSearchNarrowsThem() {
        // Movie and live URLs are built from this playlist's host, user and password, as the
        // second test's asserted URLs show.
        current(Playlist(0, "x", "u", "p", "http://host", "", 1))
        App.prefsX!!.movieItemsOrder = CONSTANTS.ORDER_NAME_A_TO_Z
        dao.insertStreams(listOf(
            Stream(type = 2, stream_id = "1", name = "Cobra", category_id = "10", added = 3),
            Stream(type = 2, stream_id = "2", name = "Alien", category_id = "10", added = 1),
            Stream(type = 2, stream_id = "3", name = "Brazil", category_id = "10", added = 2),
            Stream(type = 2, stream_id = "4", name = "Other", category_id = "11"),
            Stream(type = 1, stream_id = "5", name = "Channel", category_id = "10")))
        val activity = open(MovieCategoryInfoActivity::class.java, "10", search = true)
        assertTrue(activity.binding.etSearch.isFocused)
        // Sorted A to Z by name, though the added values give Cobra 3, Alien 1, Brazil 2. Other is
        // in category 11 and Channel is type 1, so neither is listed.
        assertEquals(listOf("Alien", "Brazil", "Cobra"), names(activity))

        activity.binding.etSearch.setText("RA")
        // RA matches bRAzil and cobRA, so the search ignores case and matches anywhere in the
        // name.
        assertEquals(listOf("Brazil", "Cobra"), names(activity))
        activity.binding.etSearch.setText("zzz")
        // With no match the list is empty and tvEmpty is shown.
        assertEquals(0, activity.adapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.tvEmpty.visibility)

        // Recent added spans every movie category and sorts by added, highest first: Cobra 3,
        // Brazil 2, Alien 1, then Other, which was inserted without added. The A to Z preference
        // does not apply here.
        assertEquals(listOf("Cobra", "Brazil", "Alien", "Other"), names(open(MovieCategoryInfoActivity::class.java, CONSTANTS.CATEGORY_ID_RECENT_ADDED)))
        // All counts the four type-2 streams of any category, but not the type-1 channel.
        assertEquals(4, open(MovieCategoryInfoActivity::class.java, CONSTANTS.CATEGORY_ID_ALL).adapter.itemCount)
    }

    @Test
    fun movieAndChannelPlayWithTheBuiltInPlayerAndAreRecorded() {
        current(Playlist(0, "x", "u", "p", "http://host", "", 1))
        // With this format, live URLs end in .m3u8 while movies keep their own
        // container_extension, here mkv.
        App.prefsX!!.streamFormat = 2
        dao.insertStreams(listOf(
            Stream(type = 2, stream_id = "7", name = "Film", category_id = "10", container_extension = "mkv"),
            Stream(type = 1, stream_id = "8", name = "News", category_id = "20")))
        val movies = open(MovieCategoryInfoActivity::class.java, "10")
        row(movies, 0).performClick()
        val intent = started(movies)
        assertEquals(VionPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("http://host/movie/u/p/7.mkv", intent.getStringExtra("url"))
        // The first child of adContainer must be an AdView carrying the movie-info banner unit.
        assertEquals(Configs.MOVIE_INFO_BANNER, (movies.binding.adContainer.getChildAt(0) as AdView).adUnitId)
        // The long press marks Film as a favourite. The earlier click already recorded it as
        // watched, so both special categories list it.
        row(movies, 0).performLongClick()
        assertEquals(listOf("Film"), names(open(MovieCategoryInfoActivity::class.java, CONSTANTS.CATEGORY_ID_FAVORITE)))
        assertEquals(listOf("Film"), names(open(MovieCategoryInfoActivity::class.java, CONSTANTS.CATEGORY_ID_RECENT_WATCHED)))

        val tvs = open(TvsCategoryInfoActivity::class.java, "20")
        row(tvs, 0).performClick()
        assertEquals("http://host/live/u/p/8.m3u8", started(tvs).getStringExtra("url"))
    }

    @Test
    fun aMissingPlayerAppFallsBackToTheBuiltInPlayer() {
        current(Playlist(0, "x", "u", "p", "http://host", "", 1))
        App.prefsX!!.tvsPlayerPackage = "org.example.player"
        dao.insertStreams(listOf(Stream(type = 1, stream_id = "8", name = "News", category_id = "20")))
        // With checkActivities on, starting an intent that nothing resolves fails. The set player
        // package is not installed, so the tap must end in VionPlayerActivity instead.
        shadowOf(app).checkActivities(true)
        val tvs = open(TvsCategoryInfoActivity::class.java, "20")
        row(tvs, 0).performClick()
        assertEquals(VionPlayerActivity::class.java.name, started(tvs).component!!.className)
    }

    @Test
    fun anM3UItemOpensItsInfoScreen() {
        // An M3U playlist with no credentials: its rows open M3UItemInfoActivity rather than a
        // player.
        current(Playlist(0, "m3u", "", "", "", "http://host/list.m3u", 2))
        dao.insertStreams(listOf(Stream(type = 1, name = "News", category_id = "20", url = "http://host/news.ts")))
        val tvs = open(TvsCategoryInfoActivity::class.java, "20")
        row(tvs, 0).performClick()
        val intent = started(tvs)
        assertEquals(M3UItemInfoActivity::class.java.name, intent.component!!.className)
        val item = M3UItem.fromBundle(intent.extras)!!
        assertEquals("http://host/news.ts", item.itemUrl)
        // The item carries type 3, while the stored stream had type 1.
        assertEquals(3, item.type)
    }

    @Test
    fun aSeriesListsItsSeasonsAndPlaysTheChosenEpisode() {
        // Port 0 takes any free port, which is read back when the playlist host is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only a query containing series_id=30 gets episodes: two in season 1 and one in season 2.
        // Any other series gets an empty array, which the screen reports with the Failed to load
        // toast.
        server.createContext("/player_api.php") { exchange ->
            val body = if (exchange.requestURI.query.contains("series_id=30"))
                """{"episodes":{"1":[{"id":"301","title":"S01E01","container_extension":"mp4","season":1},
                   {"id":"302","title":"S01E02","container_extension":"mp4","season":1}],
                   "2":[{"id":"303","title":"S02E01","container_extension":"mp4","season":2}]}}"""
            else "[]"
            // The length is the byte count of the body, which is what sendResponseHeaders expects.
            exchange.sendResponseHeaders(200, body.toByteArray().size.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            current(Playlist(0, "x", "u", "p", "http://127.0.0.1:${server.address.port}", "", 1))
            // Show, with the higher last_modified, is listed at row 0 and Empty at row 1. So
            // clicking row 1 requests series 31 and gets the empty answer.
            dao.insertStreams(listOf(
                Stream(type = 3, stream_id = "30", name = "Show", category_id = "40", last_modified = 2),
                Stream(type = 3, stream_id = "31", name = "Empty", category_id = "40", last_modified = 1)))
            val series = open(SeriesCategoryInfoActivity::class.java, "40")
            row(series, 1).performClick()
            // The episode request is answered off the main thread, so waitFor idles the main
            // looper until the toast is posted.
            waitFor { ShadowToast.getLatestToast() != null }
            assertEquals("Failed to load", ShadowToast.getTextOfLatestToast())

            row(series, 0).performClick()
            waitFor { series.supportFragmentManager.fragments.any { it is DialogSeasons } }
            val seasons = series.supportFragmentManager.fragments.filterIsInstance<DialogSeasons>().first().seasonsAdapter
            assertEquals(2, seasons.itemCount)
            // Binds position 0 by hand into a holder under the series list to read its label.
            val holder = seasons.createViewHolder(series.binding.recyclerView, 0)
            seasons.bindViewHolder(holder, 0)
            assertEquals("Season 1", holder.binding.tvName.text)
            // Clicking the season opens an AlertDialog of its episodes. Item 1 is S01E02, which
            // starts ExoPlayerActivity at position 1 with the season's episodes in the extras.
            holder.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val episodes = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            shadowOf(episodes).clickOnItem(1)

            val intent = started(series)
            assertEquals(ExoPlayerActivity::class.java.name, intent.component!!.className)
            assertEquals(1, intent.getIntExtra("position", -1))
            assertEquals("302", EpisodesSerializer.fromBundle(intent.extras)!![1].id)
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            server.stop(0)
        }
    }
}
