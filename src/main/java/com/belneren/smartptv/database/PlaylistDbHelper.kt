package com.belneren.smartptv.database

import android.content.Context
import com.belneren.smartptv.App

/** The saved playlists; each callback runs before the call returns. */
object PlaylistDbHelper {
    /** Adds the playlist, or replaces the row with its id when the id is above 0. */
    fun insert(context: Context, playlist: Playlist) {
        LocalDb.dao(context).insert(playlist)
    }

    /** Calls back only when a playlist has that id. */
    fun getPlaylist(context: Context, id: Int, callback: (Playlist) -> Unit) {
        LocalDb.dao(context).playlist(id)?.let(callback)
    }

    fun getCurrentPlaylist(context: Context, callback: (Playlist?) -> Unit) =
        callback(LocalDb.dao(context).currentPlaylist())

    fun getPlaylists(context: Context, callback: (List<Playlist>) -> Unit) =
        callback(LocalDb.dao(context).playlists())

    fun makeCurrent(context: Context, playlist: Playlist) {
        LocalDb.dao(context).makeCurrent(playlist.id)
        playlist.current = true
        App.playlist = playlist
    }

    fun delete(context: Context, playlist: Playlist) {
        LocalDb.dao(context).deletePlaylist(playlist.id)
        if (App.playlist?.id == playlist.id) App.playlist = null
    }

    /** No playlist is current afterwards. */
    fun logout(context: Context, callback: () -> Unit) {
        LocalDb.dao(context).makeCurrent(-1)
        App.playlist = null
        callback()
    }
}
