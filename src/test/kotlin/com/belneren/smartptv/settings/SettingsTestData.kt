/*
 * Shared helpers for the settings tests: the Robolectric application, the database DAO and the
 * app's preference object, plus a helper that makes a fresh Xtream playlist current over an
 * emptied library.
 */
package com.belneren.smartptv.settings

import android.os.Looper
import com.belneren.smartptv.App
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.database.DatabaseDAO
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * These are getters, not stored values, so every use reads the application that Robolectric set up
 * for the current test.
 */
val app get() = RuntimeEnvironment.getApplication()
val dao: DatabaseDAO get() = LocalDb.dao(app)
/**
 * Throws if the app has not created its preference object yet.
 */
val prefs: PrefsX get() = App.prefsX!!

/** A current Xtream playlist over an empty library. */
fun currentPlaylist(host: String = "http://host", username: String = "user", password: String = "pass"): Playlist {
    // Streams and categories of types 1, 2 and 3 are deleted first, so rows left by an earlier
    // call cannot show up in a later screen.
    for (type in 1..3) {
        dao.deleteStreams(type)
        dao.deleteCategories(type)
    }
    val playlist = dao.playlist(dao.insert(Playlist(0, "p", username, password, host, "", 1)).toInt())!!
    PlaylistDbHelper.makeCurrent(app, playlist)
    return playlist
}

