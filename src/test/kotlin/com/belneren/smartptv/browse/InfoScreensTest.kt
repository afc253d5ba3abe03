/*
 * Checks three screens under Robolectric without a network: the M3U item info screen, the
 * fullscreen image pager, and player selection with its app picker. Each test builds its activity
 * from an intent carrying the bundle the screen reads. It acts through the binding or key events
 * and reads the outcome from started intents, toasts, fragments and App.prefsX. The player test
 * also installs a package in the shadow package manager, so the picker has an external app to
 * offer.
 */
package com.belneren.smartptv.browse

import com.belneren.smartptv.row
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.belneren.smartptv.App
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.business.parser.M3UItem
import com.belneren.smartptv.database.Profiles
import com.belneren.smartptv.downloaded.DownloadersSheet
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.infos.FullscreenImageActivity
import com.belneren.smartptv.infos.M3UItemInfoActivity
import com.belneren.smartptv.settings.AppPickerActivity
import com.belneren.smartptv.settings.PlayersSelectionActivity
import com.belneren.smartptv.vionPlayer.VionPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun m3uItemShowsItsProgressWatchesAndDownloads() {
        val item = M3UItem("Film", "http://host/film.mp4", null, "Films", 1)
        // Progress stored under the item's URL before the screen opens is read back into pb as 40.
        App.prefsX!!.playedProgress(item.itemUrl!!, 40f)
        val intent = Intent(app, M3UItemInfoActivity::class.java).putExtras(item.toBundle())
        val activity = Robolectric.buildActivity(M3UItemInfoActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.binding.pb.visibility)
        assertEquals(40, activity.binding.pb.progress)

        activity.binding.btnWatch.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VionPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("http://host/film.mp4", started.getStringExtra("url"))

        activity.binding.btnDownload.performClick()
        // The downloader sheet is added as a fragment, so the main looper is idled before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is DownloadersSheet })
    }

    @Test
    fun fullscreenImagesPageWithTheDpadAndStopAtTheEnds() {
        val intent = Intent(app, FullscreenImageActivity::class.java)
            .putExtras(Profiles.toBundle(listOf("http://host/a.png", "http://host/b.png", "http://host/c.png")))
            .putExtra("position", 1)
        val activity = Robolectric.buildActivity(FullscreenImageActivity::class.java, intent).setup().get()
        // Sends only ACTION_DOWN events, straight to onKeyDown.
        fun press(key: Int, times: Int) = repeat(times) { activity.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key)) }

        // The pager starts at image 1 of 3. The first left reaches image 0 without a toast, and
        // the second left shows the first-item toast. Two rights then reach image 2 with no new
        // toast, so the count stays 1. One more right adds a second toast at the last image.
        press(KeyEvent.KEYCODE_DPAD_LEFT, 1)
        assertEquals(0, ShadowToast.shownToastCount())
        press(KeyEvent.KEYCODE_DPAD_LEFT, 1)
        assertEquals("This is the first item", ShadowToast.getTextOfLatestToast())
        press(KeyEvent.KEYCODE_DPAD_RIGHT, 2)
        assertEquals(1, ShadowToast.shownToastCount())
        press(KeyEvent.KEYCODE_DPAD_RIGHT, 1)
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun externalPlayersArePremiumAndAMissingOneFallsBackToTheBuiltIn() {
        val prefsX = App.prefsX!!
        prefsX.tvsPlayerPackage = "org.example.gone"
        val selection = Robolectric.buildActivity(PlayersSelectionActivity::class.java).setup().get()
        // The stored package is not installed, so opening the selection screen resets
        // tvsPlayerPackage to BUILT_IN_PLAYER.
        assertEquals(PrefsX.BUILT_IN_PLAYER, prefsX.tvsPlayerPackage)
        selection.binding.btnChangeMovies.performClick()
        val pick = shadowOf(selection).nextStartedActivity
        // The movies button starts the picker with type 1, and the picker later writes
        // moviesPlayerPackage.
        assertEquals(1, pick.getIntExtra("type", -1))

        val player = ApplicationInfo().apply { packageName = "org.example.player" }
        // The package is installed and registered as resolving a VIEW intent for video on an http
        // URL. The picker finds it this way and lists two entries, the external app at row 1.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = player.packageName; applicationInfo = player })
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://videos.example/file.mp4"), "video/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = player.packageName; name = "Main"; applicationInfo = player } })
        val picker = Robolectric.buildActivity(AppPickerActivity::class.java, pick).setup().get()
        assertEquals(2, picker.binding.rvApps.adapter!!.itemCount)
        // Without premium, choosing the external app opens PacksActivity and the stored package
        // stays built-in.
        picker.binding.rvApps.row(1).performClick()
        assertEquals(PacksActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        assertEquals(PrefsX.BUILT_IN_PLAYER, prefsX.moviesPlayerPackage)

        // Once isPremiumUser is set, the same row is saved as the movies player and the picker
        // finishes.
        prefsX.isPremiumUser = true
        picker.binding.rvApps.row(1).performClick()
        assertEquals("org.example.player", prefsX.moviesPlayerPackage)
        assertTrue(picker.isFinishing)
    }
}
