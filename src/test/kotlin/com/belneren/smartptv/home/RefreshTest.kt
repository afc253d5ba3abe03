/*
 * Robolectric tests of how the playlist library gets loaded: the first load of an Xtream account,
 * a background refresh of an M3U playlist, a forced EPG refresh, and a load that fails. Each test
 * points the app at a playlist with `current` and then drives the screens or the refresh services.
 * It then waits with `waitFor` until a background flag or screen state settles. After that it
 * checks the database through `dao` and the saved preferences through `prefs`. A new local
 * StandInServer is started for every test instance and stopped in `stop`, so no test depends on
 * another's server.
 */
package com.belneren.smartptv.home

import android.widget.TextView
import androidx.core.view.isVisible
import com.belneren.smartptv.App
import com.belneren.smartptv.R
import com.belneren.smartptv.catchup.CatchupCatsActivity
import com.belneren.smartptv.services.MyEPGRefreshService
import com.belneren.smartptv.services.MyRefreshService
import com.belneren.smartptv.start.MyPlaylistsActivity
import com.belneren.smartptv.row
import com.belneren.smartptv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standins.StandInServer

/** J8: the first load, background and forced refreshes, the EPG, and a failed load. */
@RunWith(RobolectricTestRunner::class)
class RefreshTest {
    /**
     * A new server per test instance. Tests that use its address pass `server.base` as the
     * playlist host.
     */
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theFirstLoadOfAnXtreamPlaylistFillsTheDatabaseAndGoesOnToTheMainScreen() {
        current(server.base)
        // With a current playlist that has not been loaded yet, opening the main screen must hand
        // over to ManualRefreshActivity instead of showing content.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(ManualRefreshActivity::class.java.name, next(main))
        val screen = Robolectric.buildActivity(ManualRefreshActivity::class.java).setup().get()
        var started: String? = null
        // `started` keeps the first non-null result, so a later poll cannot overwrite the activity
        // that the refresh screen started.
        waitFor {
            started = started ?: next(screen)
            started != null
        }
        assertEquals(MainActivity::class.java.name, started)
        // Expected per-type sizes for types 1, 2 and 3 in that order: 2, 2 and 1 categories, and
        // 4, 3 and 2 streams.
        assertEquals(listOf(2, 2, 1), (1..3).map { dao.categoriesOfType(it).size })
        assertEquals(listOf(4, 3, 2), (1..3).map { dao.countStreams(it) })
        assertEquals("news1", dao.channel("101")!!.epg_channel_id)
        // The refresh time must have been stamped within the last minute, which tells a finished
        // load from a missing one.
        assertTrue(System.currentTimeMillis() - prefs.refreshed < 60_000)
        // The catch-up checks below read EPG programmes, so the EPG refresh that follows the first
        // load must finish first.
        waitFor { App.refreshingEPG.value == false }
        val catchup = Robolectric.buildActivity(CatchupCatsActivity::class.java).setup().get()
        catchup.binding.rvCats.row(0).performClick()
        catchup.binding.rvChannels.row(0).performClick()
        assertEquals("Morning Report", catchup.binding.rvPrograms.row(0).findViewById<TextView>(R.id.tv_name).text)
    }

    @Test
    fun theDemoM3uLoadsInTheBackgroundOnlyWhenAutoRefreshIsOnAndTheDataIsStale() {
        current("", "demouser123", "1234", "http://demo-host.example/testing/custom_ts.m3u", 2)
        App.refreshingStatus.value = false
        // With autoRefresh off, `tryBackgroundRefresh` must leave the status untouched at false.
        // Only after it is switched on may the same call start a refresh.
        prefs.autoRefresh = false
        MyRefreshService.tryBackgroundRefresh(app)
        assertEquals(false, App.refreshingStatus.value)
        prefs.autoRefresh = true
        MyRefreshService.tryBackgroundRefresh(app)
        waitFor { App.refreshingStatus.value == true }
        // Category and item names that contain commas must come through whole, such as "Comedy,
        // Satire" and "Laughs, and Tears". Items in the Drama category must get movie-style URLs.
        assertEquals(listOf("News", "Music"), dao.categoriesOfType(1).map { it.category_name })
        // Type 3 gets 4 items here against 2 in the Xtream load above, because this list comes
        // from the M3U file and not from the API.
        assertEquals(listOf(4, 3, 4), (1..3).map { dao.countStreams(it) })
        assertTrue(dao.streamsOfCategory(2, "Drama").all { it.url.contains("/movie/") })
        assertEquals(listOf("Laughs, and Tears"), dao.streamsOfCategory(2, "Comedy, Satire").map { it.name })
    }

    @Test
    fun theEpgLoadsFromTheProvidersXmltv() {
        current(server.base)
        // `forceRefresh` must set `refreshingEPG` to true before it returns, because the assertion
        // right after it does not wait.
        MyEPGRefreshService.forceRefresh(app)
        assertEquals(true, App.refreshingEPG.value)
        waitFor { App.refreshingEPG.value == false }
        // Only programmes that started before the current time are returned, so "Morning Report"
        // must already be in the past.
        assertEquals(listOf("Morning Report"), dao.pastProgrammes("news1", System.currentTimeMillis()).map { it.title })
    }

    @Test
    fun aFailedLoadOffersRetryAndLogout() {
        // The wrong password makes the load fail, and the refresh screen must then show its
        // failure message.
        current(server.base, password = "wrong")
        MyRefreshService.forceRefresh(app)
        val screen = Robolectric.buildActivity(ManualRefreshActivity::class.java).setup().get()
        waitFor { screen.binding.tvFailedMsg.isVisible }
        assertTrue(screen.binding.btnTryAgain.isEnabled)
        // A failed load must not stamp `prefs.refreshed` with a real time. The check only requires
        // it to stay at 10 or below.
        assertFalse(prefs.refreshed > 10)
        // Logging out from the failure screen must return the user to the playlist list.
        screen.binding.btnLogout.performClick()
        assertEquals(MyPlaylistsActivity::class.java.name, next(screen))
    }
}
