package com.belneren.smartptv.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A channel, movie or series of the current playlist (type is one of CONSTANTS.CATEGORIES_*).
 * url is the stream's own URL for M3U items; Xtream items are played through stream_id.
 * watched is when it was last played (0 when never), favorite is set by the user.
 */
@Entity(tableName = "streams")
data class Stream(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    var type: Int = 0,
    var stream_id: String = "",
    var num: Int = 0,
    var name: String = "",
    var category_id: String = "",
    var icon: String = "",
    var added: Long = 0,
    var last_modified: Long = 0,
    var container_extension: String = "",
    var epg_channel_id: String = "",
    var tv_archive: Int = 0,
    var tv_archive_duration: Int = 0,
    var url: String = "",
    /** "live" or "radio_streams" for channels, as the provider lists them. */
    var stream_type: String = "",
    var favorite: Boolean = false,
    var watched: Long = 0
)

/** A programme of the EPG: channel is the stream's epg_channel_id, start and stop are epoch millis. */
@Entity(tableName = "epg")
data class Programme(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    var channel: String = "",
    var start: Long = 0,
    var stop: Long = 0,
    var title: String = "",
    var description: String = ""
)

typealias MovieStream = Stream
