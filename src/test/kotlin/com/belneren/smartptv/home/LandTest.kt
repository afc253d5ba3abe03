/*
 * Tests the easy TV main screen under the land-television qualifier. The first test clicks every
 * button of MainActivityLand and checks the type extra or the started screen for each. It also
 * checks that the refresh indicator follows App.refreshingMovies, that a confirmed logout opens
 * MyPlaylistsActivity, and that the detailed radio button turns easy mode off. The second test
 * opens LandItemsActivity for types 1 to 3 and checks its fragment and the search screen it
 * starts.
 */
package com.belneren.smartptv.home

import com.belneren.smartptv.idle
import android.app.AlertDialog
import android.content.Intent
import androidx.core.view.isVisible
import com.belneren.smartptv.App
import com.belneren.smartptv.R
import com.belneren.smartptv.catchup.CatchupCatsActivity
import com.belneren.smartptv.downloaded.DownloadedActivity
import com.belneren.smartptv.downloaded.DownloadedV2Activity
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.infos.MovieCategoryInfoActivity
import com.belneren.smartptv.infos.SeriesCategoryInfoActivity
import com.belneren.smartptv.infos.TvsCategoryInfoActivity
import com.belneren.smartptv.infos.PlaylistInfoActivity
import com.belneren.smartptv.settings.TvSettingsActivity
import com.belneren.smartptv.start.MyPlaylistsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J7: the easy main screen of TVs and its lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class LandTest {
    @Test
    fun everyButtonWorksTheIndicatorFollowsRefreshesAndLogoutLandsOnMyPlaylists() {
        current()
        // A recorded refresh time lets the "Refreshed on" text be checked later.
        prefs.refreshed = System.currentTimeMillis()
        prefs.isEasyUi = true
        val land = Robolectric.buildActivity(MainActivityLand::class.java).setup().get()
        val b = land.binding
        assertNotNull(b.ivBackground.drawable)
        // The three content buttons all open LandItemsActivity and differ only in the type extra:
        // 1 for TV, 2 for movies, 3 for series.
        for ((button, type) in listOf(b.btnTv to 1, b.btnMovies to 2, b.btnSeries to 3)) {
            button.performClick()
            val started = shadowOf(land).nextStartedActivity
            assertEquals(LandItemsActivity::class.java.name, started.component!!.className)
            assertEquals(type, started.getIntExtra("type", 0))
        }
        val screens = mapOf(b.btnSettings to TvSettingsActivity::class.java, b.btnDownloader1 to DownloadedActivity::class.java,
            b.btnDownloader2 to DownloadedV2Activity::class.java, b.btnPlaylistStatus to PlaylistInfoActivity::class.java,
            b.btnCatchup to CatchupCatsActivity::class.java)
        // Each click is checked at once through next, which consumes the intent, so one button's
        // start cannot satisfy the next button's check.
        for ((button, screen) in screens) {
            button.performClick()
            assertEquals(screen.name, next(land))
        }

        // No idle runs between setting the value and reading the views, so the indicator must
        // update within the same call.
        App.refreshingMovies.value = true
        assertTrue(b.ivRefreshing.isVisible)
        assertEquals(land.getString(R.string.refreshing), b.tvRefreshed.text.toString())
        App.refreshingMovies.value = false
        assertFalse(b.ivRefreshing.isVisible)
        assertTrue(b.tvRefreshed.text.startsWith("Refreshed on"))

        b.btnPlaylists.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(MyPlaylistsActivity::class.java.name, next(land))

        // The logout left no current playlist, so one is made current again before switching to
        // the detailed layout.
        current()
        b.rbDetailed.performClick()
        assertFalse(prefs.isEasyUi)
    }

    @Test
    fun theItemsScreenListsTheKindAndSearchesAll() {
        current()
        // Each triple holds the fragment, the search screen and the expected category type. The
        // category type differs from the intent type: intent 1 (TV) expects 3, 2 (movies) expects
        // 1, and 3 (series) expects 2.
        val kinds = listOf(Triple(TvFragment::class.java, TvsCategoryInfoActivity::class.java, 3),
            Triple(MoviesFragment::class.java, MovieCategoryInfoActivity::class.java, 1),
            Triple(SeriesFragment::class.java, SeriesCategoryInfoActivity::class.java, 2))
        for ((i, kind) in kinds.withIndex()) {
            // i + 1 turns the index 0..2 into the type extra 1..3.
            val intent = Intent(app, LandItemsActivity::class.java).putExtra("type", i + 1)
            val items = Robolectric.buildActivity(LandItemsActivity::class.java, intent).setup().get()
            assertTrue(kind.first.isInstance(items.supportFragmentManager.findFragmentById(R.id.container)))
            items.binding.btnSearch.performClick()
            val search = shadowOf(items).nextStartedActivity
            assertEquals(kind.second.name, search.component!!.className)
            // The search screen receives a Category in its extras, and open_search asks it to
            // start in search mode.
            assertEquals(kind.third, Category.fromBundle(search.extras)!!.type)
            assertTrue(search.getBooleanExtra("open_search", false))
        }
    }
}
