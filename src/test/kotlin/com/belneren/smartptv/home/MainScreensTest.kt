/*
 * Tests the portrait main screen. Three movie categories and four movie streams are seeded, with
 * one category hidden and A-to-Z order set. The test then checks the bottom-nav titles and label
 * mode, the home rows and banner, the movie list's counts and order below the toolbar, and that a
 * category row opens its info screen. The second test clicks every button of the More tab and
 * checks its target, the privacy URL, the share chooser, the easy-mode switch, and that logout
 * clears App.playlist.
 */
package com.belneren.smartptv.home

import com.belneren.smartptv.idle
import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import com.belneren.smartptv.App
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.catchup.CatchupCatsActivity
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.downloaded.DownloadedActivity
import com.belneren.smartptv.downloaded.DownloadedV2Activity
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.infos.MovieCategoryInfoActivity
import com.belneren.smartptv.infos.PlaylistInfoActivity
import com.belneren.smartptv.multiscreen.ChooseMultiScreenActivity
import com.belneren.smartptv.parent.ParentAuthenticateActivity
import com.belneren.smartptv.radio.RadioCatsActivity
import com.belneren.smartptv.settings.LanguagesActivity
import com.belneren.smartptv.settings.PlayersSelectionActivity
import com.belneren.smartptv.settings.SettingCustomizeTabsActivity
import com.belneren.smartptv.settings.SettingsActivity
import com.belneren.smartptv.settings.SortSettingsActivity
import com.belneren.smartptv.settings.ThemesActivity
import com.belneren.smartptv.start.MyPlaylistsActivity
import com.google.android.material.navigation.NavigationBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J6: the portrait main screen, its category tabs and the "more" tab. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private fun main(): MainActivity {
        // A recorded refresh time is set before every start.
        prefs.refreshed = System.currentTimeMillis()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The selection switches fragments through a transaction, so the looper is idled before the
     * container is read.
     */
    private fun MainActivity.tab(id: Int): Any? {
        binding.btmNav.selectedItemId = id
        idle()
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    @Test
    fun theTabsListTheirCategoriesWithCountsInTheSavedOrderWithoutHiddenOnes() {
        val playlist = current()
        dao.insertCategories(listOf(Category(category_id = "20", category_name = "Drama", type = 2, sort = 0),
            Category(category_id = "21", category_name = "Comedy", type = 2, sort = 1),
            Category(category_id = "22", category_name = "Kids", type = 2, sort = 2)))
        // The per-category counts follow from these streams: Drama has streams 1 and 2, while
        // Comedy and Kids have one each. Stream 1 is the only favourite and stream 2 the only
        // watched one.
        dao.insertStreams(listOf(Stream(type = 2, stream_id = "1", category_id = "20", favorite = true),
            Stream(type = 2, stream_id = "2", category_id = "20", watched = 5),
            Stream(type = 2, stream_id = "3", category_id = "21"), Stream(type = 2, stream_id = "4", category_id = "22")))
        // A-to-Z order puts Comedy before Drama even though Drama has sort 0.
        prefs.movieCatsOrder = CONSTANTS.ORDER_CATEGORIES_A_TO_Z
        // Kids is hidden from the list yet still counted: "All 4" and "Recently added 4" include
        // its stream.
        prefs.showCategory(false, Category.new("22", "Kids", 2).visibilityKey(playlist))
        prefs.showHomeFavoriteSeries = false
        // With labelMode "none" the bottom nav is expected to be unlabeled.
        prefs.labelMode = "none"
        val main = main()
        val nav = main.binding.btmNav
        assertEquals(listOf("Home", "Movies", "Series", "Live TV", "More"),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertEquals(NavigationBarView.LABEL_VISIBILITY_UNLABELED, nav.labelVisibilityMode)

        val home = main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // No favourite-series row is expected because showHomeFavoriteSeries is off; channels show
        // 0 since no live streams were seeded here.
        assertEquals(listOf("Favourite movies 1", "Favourite channels 0"), texts(home))
        assertEquals(1, home.binding.adContainer.childCount)

        val movies = main.tab(2) as MoviesFragment
        // The first row's top must be at or below the toolbar's bottom, so the list is not drawn
        // under the toolbar.
        val toolbar = IntArray(2).also { main.binding.myToolbar.getLocationInWindow(it) }
        val first = IntArray(2).also { movies.binding.recyclerView.getChildAt(0).getLocationInWindow(it) }
        assertTrue(first[1] >= toolbar[1] + main.binding.myToolbar.height)
        assertEquals(listOf("All 4", "Favourites 1", "Recently added 4", "Recently watched 1", "Comedy 1", "Drama 2"), texts(movies))
        // Index 4 is "Comedy 1", so the started screen must carry category_id 21.
        rows(movies.binding.recyclerView)[4].performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MovieCategoryInfoActivity::class.java.name, opened.component!!.className)
        assertEquals("21", Category.fromBundle(opened.extras)!!.category_id)
    }

    private fun texts(fragment: CategoriesFragment) = rows(fragment.binding.recyclerView).map {
        "${it.findViewById<TextView>(R.id.tv_name).text} ${it.findViewById<TextView>(R.id.tv_count).text}"
    }

    @Test
    fun everyMoreButtonLeadsToItsScreenAndLogoutLandsOnMyPlaylists() {
        current()
        val main = main()
        val more = (main.tab(5) as FragmentMore).binding
        // Each click is checked at once through next, which consumes the intent, so every button
        // must start its own screen.
        val screens = mapOf(more.cardPlaylist to PlaylistInfoActivity::class.java, more.btnGetPremium to PacksActivity::class.java,
            more.btnCatchup to CatchupCatsActivity::class.java, more.btnDownloader1 to DownloadedActivity::class.java,
            more.btnDownloader2 to DownloadedV2Activity::class.java, more.btnExternalPlayers to PlayersSelectionActivity::class.java,
            more.btnMultiscreen to ChooseMultiScreenActivity::class.java, more.btnRadio to RadioCatsActivity::class.java,
            more.btnWatchHistory to WatchHistoryActivity::class.java, more.btnParental to ParentAuthenticateActivity::class.java,
            more.btnSorting to SortSettingsActivity::class.java, more.btnTabsSettings to SettingCustomizeTabsActivity::class.java,
            more.btnThemes to ThemesActivity::class.java, more.btnLanguage to LanguagesActivity::class.java,
            more.btnSettings to SettingsActivity::class.java, more.btnSpeed to egcodes.com.speedtest.MainActivity::class.java)
        for ((button, screen) in screens) {
            button.performClick()
            assertEquals(screen.name, next(main))
        }
        more.btnPrivacy.performClick()
        // Privacy opens an intent whose data is PRIVACY_URL.
        assertEquals(MyUtils.PRIVACY_URL, shadowOf(main).nextStartedActivity.dataString)
        more.btnShare.performClick()
        // Share wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        more.rbEasy!!.performClick()
        assertTrue(prefs.isEasyUi)

        more.btnMyPlaylists.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(MyPlaylistsActivity::class.java.name, next(main))
        // After the confirmed logout no playlist is current.
        assertNull(App.playlist)
    }
}
