/*
 * Robolectric tests of the appearance and ordering settings screens. Each test makes a playlist
 * current with `currentPlaylist`, opens a screen, and picks a list row, radio button or spinner
 * entry. It then runs `idle()` so queued main-thread work can save the choice. Every choice is
 * checked through the stored `prefs` value and, where the choice restarts or redraws screens,
 * through the activity that was started or destroyed.
 */
package com.belneren.smartptv.settings

import com.belneren.smartptv.idle
import android.content.DialogInterface
import android.widget.RadioButton
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.start.SpActivity
import com.belneren.smartptv.toStringSort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J18: language, themes, list orders and tabs. */
@RunWith(RobolectricTestRunner::class)
class LooksAndOrderTest {
    @Test
    fun aChosenLanguageRestartsTheAppInIt() {
        currentPlaylist()
        val languages = Robolectric.buildActivity(LanguagesActivity::class.java).setup().get()
        idle()
        // The row at adapter position 2 is clicked, and the positive dialog button confirms it.
        // Together they must store "fr" as the language.
        languages.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(2)!!
            .itemView.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("fr", prefs.language)
        // Changing the language restarts at SpActivity instead of just recreating the current
        // screen.
        assertEquals(SpActivity::class.java.name, shadowOf(languages).nextStartedActivity.component!!.className)
        val next = Robolectric.buildActivity(SortSettingsActivity::class.java).setup().get()
        // A screen built afterwards must report French as its first configured locale, which shows
        // that the saved language is applied when screens are created.
        assertEquals("fr", next.resources.configuration.locales[0].language)
    }

    @Test
    fun aChosenThemeIsSavedAndRecreatesTheOpenScreens() {
        currentPlaylist()
        // This screen is opened before the theme changes so the test can check that screens
        // already open are torn down.
        val open = Robolectric.buildActivity(SortSettingsActivity::class.java).setup().get()
        val themes = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        // The radio button is found by view id 3, and that same number must be stored as
        // `appTheme`.
        themes.findViewById<RadioButton>(3).performClick()
        idle()
        assertEquals(3, prefs.appTheme)
        // The theme change is announced to other screens by a broadcast with ACTION_REFRESH. The
        // earlier screen being destroyed shows that it reacted.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == CONSTANTS.ACTION_REFRESH })
        assertTrue(open.isDestroyed)
    }

    @Test
    fun chosenOrdersAreSavedAsTheValuesToStringSortMaps() {
        currentPlaylist()
        val activity = Robolectric.buildActivity(SortSettingsActivity::class.java).setup().get()
        idle()
        // Spinner positions map to sort values. Position 2 of the movie-category spinner must give
        // "category_name DESC", and position 3 of the series-items spinner must give "name asc".
        activity.findViewById<Spinner>(R.id.spinner_movie_cats).setSelection(2)
        activity.findViewById<Spinner>(R.id.spinner_tvs_items).setSelection(3)
        idle()
        assertEquals("category_name DESC", prefs.movieCatsOrder.toStringSort())
        assertEquals("name asc", prefs.tvsItemsOrder.toStringSort())
        // An order whose spinner was not touched must stay at its default, so a change to one
        // spinner cannot leak into another.
        assertEquals(CONSTANTS.ORDER_SERIES_DEFAULT, prefs.seriesItemsOrder)
    }

    @Test
    fun customizedTabsSaveTheDefaultTabAndTheLabelMode() {
        currentPlaylist()
        val activity = Robolectric.buildActivity(SettingCustomizeTabsActivity::class.java).setup().get()
        idle()
        // Position 2 of the default-tab spinner must make "series" the default tab, and position 2
        // of the label-mode spinner must store "none".
        activity.findViewById<Spinner>(R.id.spinner).setSelection(2)
        activity.findViewById<Spinner>(R.id.spinner_label_mode).setSelection(2)
        idle()
        // `single` also requires that exactly one tab is marked as the default after the change.
        assertEquals("series", prefs.tabs().single { it.isDefault }.tag)
        assertEquals("none", prefs.labelMode)
    }
}
