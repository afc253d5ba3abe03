/*
 * Robolectric tests of the phone settings screen and the TV settings grid. The phone tests toggle
 * a checkbox or pick a spinner entry. They then check the preference and its side effects: watch
 * history is cleared, a subtitle language is stored by code, and a premium gate opens the packs
 * screen. The TV test binds every tile of the grid by hand and clicks it. It records the Intent
 * that each tile starts as either the data URL or the target class name plus any "tv_setting_type"
 * number. That map is then compared with the expected destinations, and the test also records
 * which tiles show the VIP badge.
 */
package com.belneren.smartptv.settings

import com.belneren.smartptv.waitFor
import android.widget.CompoundButton
import android.widget.Spinner
import com.belneren.smartptv.idle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.databinding.ItemSettingBinding
import com.belneren.smartptv.home.WatchHistoryActivity
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.multiscreen.ChooseMultiScreenActivity
import com.belneren.smartptv.parent.ParentAuthenticateActivity
import com.belneren.smartptv.radio.RadioCatsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J17: SettingsActivity and TvSettingsActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun turningWatchHistoryOffClearsItAndEmptiesItsScreen() {
        currentPlaylist()
        // Two watched items of different types are inserted, so clearing must remove history
        // across content types.
        dao.insertStreams(listOf(Stream(type = 2, stream_id = "7", name = "Movie", watched = 100),
            Stream(type = 1, stream_id = "3", name = "Channel", watched = 200)))
        // Premium is set so that toggling watch history is not stopped by the premium gate tested
        // below.
        prefs.isPremiumUser = true
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Unchecking watch history must turn the preference off and then clear the watched
        // timestamps in the background, which the `waitFor` covers.
        settings.findViewById<CompoundButton>(R.id.cb_watch_history).performClick()
        assertFalse(prefs.watchHistory)
        waitFor { dao.watchedStreams().isEmpty() }
        val history = Robolectric.buildActivity(WatchHistoryActivity::class.java).setup().get()
        assertEquals(0, history.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aSubtitleLanguageIsSavedByItsCode() {
        currentPlaylist()
        prefs.downloadSubtitles = true
        val spinner = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            .findViewById<Spinner>(R.id.spinner_sub_lang1)
        // The entry is found by its label prefix instead of by position, so the list order can
        // change. The saved value must be the code "pt-br", not the label.
        spinner.setSelection((0 until spinner.count).first { "${spinner.getItemAtPosition(it)}".startsWith("Portuguese (Brazilian") })
        idle()
        assertEquals("pt-br", prefs.subLang1)
    }

    @Test
    fun aPremiumGateSendsAnUnpaidUserToThePacksOnce() {
        currentPlaylist()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // A premium-only option clicked without premium being set in this test.
        val box = settings.findViewById<CompoundButton>(R.id.cb_h_favorite_movies)
        // The click must open PacksActivity and still leave the preference on.
        box.performClick()
        assertEquals(PacksActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertTrue(prefs.showHomeFavoriteMovies)
        // Regaining window focus after returning from the packs screen must keep the box checked
        // and must not open the packs screen a second time.
        settings.onWindowFocusChanged(true)
        assertTrue(box.isChecked)
        assertNull(shadowOf(settings).nextStartedActivity)
    }

    /**
     * The television qualifier makes Robolectric use the TV resources and layout for
     * TvSettingsActivity.
     */
    @Test
    @Config(qualifiers = "land-television")
    fun everyTvSettingsTileLeadsWhereItsTagSays() {
        currentPlaylist()
        val activity = Robolectric.buildActivity(TvSettingsActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as GenericAdapter<SettingTv, ItemSettingBinding>
        val settings = SettingsActivity::class.java.name
        // Tiles that open SettingsActivity are told apart by their "tv_setting_type" extra,
        // written here as the class name, a space and the number, such as "epg" giving the class
        // name followed by " 2". Tiles that open a web page are recorded by their URL.
        val expected = mapOf("get_premium" to PacksActivity::class.java.name,
            "multi_screen" to ChooseMultiScreenActivity::class.java.name,
            "watch_history" to WatchHistoryActivity::class.java.name,
            "sorting" to SortSettingsActivity::class.java.name, "language" to LanguagesActivity::class.java.name,
            "radio" to RadioCatsActivity::class.java.name,
            "external_players" to PlayersSelectionActivity::class.java.name,
            "general_settings" to "$settings 1", "epg" to "$settings 2", "live_tv" to "$settings 3",
            "movies" to "$settings 4", "series" to "$settings 5", "player" to "$settings 6", "home" to "$settings 7",
            "parental" to ParentAuthenticateActivity::class.java.name,
            "app_themes" to ThemesActivity::class.java.name,
            "internet_speed" to egcodes.com.speedtest.MainActivity::class.java.name,
            "write_review" to "https://play.google.com/store/apps/details?id=com.belneren.smartptv",
            "privacy_policy" to MyUtils.PRIVACY_URL)
        val reached = HashMap<String, String>()
        val badged = HashSet<String>()
        // Every position is bound into a new holder instead of being read from the RecyclerView,
        // so tiles that are off screen are checked too.
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(rv, 0)
            adapter.bindViewHolder(holder, position)
            val tag = holder.binding.rootCard.tag as String
            // The badge is read after binding and before the click, because binding decides its
            // visibility.
            if (holder.binding.ivVipBadge.isVisible) badged.add(tag)
            holder.binding.rootCard.performClick()
            // The application's shadow collects starts from any context, which catches tiles that
            // start activities through the app context.
            val intent = shadowOf(app).nextStartedActivity
            val type = intent.getIntExtra("tv_setting_type", -1)
            // A start with a data URL is recorded as that URL. Otherwise the class name is
            // recorded, with " n" added only when the setting type is positive.
            reached[tag] = intent.dataString ?: (intent.component!!.className + if (type > 0) " $type" else "")
        }
        assertEquals(expected, reached)
        // Only these two tiles may show the VIP badge.
        assertEquals(setOf("radio", "external_players"), badged)
    }
}
