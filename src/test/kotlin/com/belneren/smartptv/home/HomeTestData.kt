/*
 * Shared helpers for the home tests. The app, dao and prefs getters are evaluated on each access,
 * so they always read the current Robolectric application. current inserts a playlist, reloads it
 * by its new id and makes it current. next pops the class name of the next started activity, and
 * rows lays out every adapter position.
 */
package com.belneren.smartptv.home

import com.belneren.smartptv.row
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belneren.smartptv.App
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app get() = RuntimeEnvironment.getApplication()
val dao get() = LocalDb.dao(app)
val prefs get() = App.prefsX!!

/** Makes a new playlist current: an Xtream account by default. */
fun current(host: String = "http://host", username: String = "alice", password: String = "secret1",
            apiKey: String = "", type: Int = 1): Playlist {
    // Reloading by the returned id yields the stored row with its generated id instead of the
    // object built with id 0; !! fails if the row cannot be found.
    val playlist = dao.playlist(dao.insert(Playlist(0, "", username, password, host, apiKey, type)).toInt())!!
    PlaylistDbHelper.makeCurrent(app, playlist)
    return playlist
}

/**
 * Returns null when nothing was started; each call consumes one intent, so a stale start cannot
 * match a later check.
 */
fun next(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

/** The rows of the list, laid out. */
fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map { list.row(it) }
