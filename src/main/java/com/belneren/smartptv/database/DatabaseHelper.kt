/*
 * Reads the playlist marked current, or null when none is.
 */
package com.belneren.smartptv.database

import android.content.Context

class DatabaseHelper(private val context: Context) {
    fun retrieveCurrentPlaylist(): Playlist? = LocalDb.dao(context).currentPlaylist()
}
