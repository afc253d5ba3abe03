package com.belneren.smartptv

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.home.MainActivity
import com.belneren.smartptv.start.LoginOptionsActivity
import com.belneren.smartptv.start.MyPlaylistsActivity
import com.belneren.smartptv.start.SpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startedFromSplash(): String? {
        val activity = Robolectric.buildActivity(SpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun splashRoutesByPlaylistsOnceTheLicenceCheckHasRun() {
        App.prefsX!!.myDeviceID = "device-1"
        assertEquals(LoginOptionsActivity::class.java.name, startedFromSplash())
        assertFalse(App.prefsX!!.isInstalledFromPlaystore)

        val playlist = Playlist(0, "", "user", "pass", "http://host", "", 1)
        PlaylistDbHelper.insert(app, playlist)
        assertEquals(MyPlaylistsActivity::class.java.name, startedFromSplash())

        PlaylistDbHelper.getPlaylists(app) { PlaylistDbHelper.makeCurrent(app, it.first()) }
        assertEquals(MainActivity::class.java.name, startedFromSplash())
    }
}
