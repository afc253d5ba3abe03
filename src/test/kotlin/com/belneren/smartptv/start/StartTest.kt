/*
 * Robolectric tests of where the splash screen SpActivity sends the user on start. Each test
 * builds the splash through its lifecycle, runs the main looper, then reads the class name of the
 * activity it started. The StandInServer answers the device-id request; stopping it before the
 * splash is built makes that request fail. State carries between splashes within one test through
 * App.prefsX and the playlist database.
 */
package com.belneren.smartptv.start

import android.os.Looper
import com.belneren.smartptv.App
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.home.MainActivity
import com.belneren.smartptv.inAppBilling.ObsoleteActivity
import com.belneren.smartptv.waitFor
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import standins.StandInServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own running server; stop()
     * below shuts it after the test.
     */
    private val server = StandInServer().start()

    @After
    fun stop() = server.stop()

    private fun splash() = Robolectric.buildActivity(SpActivity::class.java).setup().get()

    private fun next(activity: SpActivity): String? {
        // Runs pending main-looper tasks so a start posted by the splash has happened; gives null
        // when nothing was started.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun outsideThePlayStoreTheDeviceIdIsFetchedThenTheSplashRoutesByPlaylists() {
        val activity = splash()
        waitFor { App.prefsX!!.myDeviceID.isNotEmpty() }
        assertFalse(App.prefsX!!.isInstalledFromPlaystore)
        assertEquals(12, App.prefsX!!.myDeviceID.length)
        assertEquals(LoginOptionsActivity::class.java.name, next(activity))

        // A stored playlist that is not current sends the splash to the playlist list.
        PlaylistDbHelper.insert(app, Playlist(0, "", "alice", "secret1", server.base, "", 1))
        assertEquals(MyPlaylistsActivity::class.java.name, next(splash()))

        PlaylistDbHelper.getPlaylists(app) { PlaylistDbHelper.makeCurrent(app, it.first()) }
        assertEquals(MainActivity::class.java.name, next(splash()))

        // The obsolete flag wins over a current playlist.
        App.prefsX!!.setVersionMadeObsolete(true)
        assertEquals(ObsoleteActivity::class.java.name, next(splash()))
    }

    @Test
    fun aFailedDeviceIdFetchShowsItsErrorAndStays() {
        // Stopping first clears hosts.redirect and closes the port, so the device-id request
        // fails.
        server.stop()
        val activity = splash()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong...", ShadowToast.getTextOfLatestToast())
        assertTrue(App.prefsX!!.myDeviceID.isEmpty())
        assertNull(next(activity))
    }
}
