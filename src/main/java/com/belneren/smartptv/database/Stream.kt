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
    var favorite: Boolean = false,
    var watched: Long = 0
)

typealias MovieStream = Stream
