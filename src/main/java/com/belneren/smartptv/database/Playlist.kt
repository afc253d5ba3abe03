package com.belneren.smartptv.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.PrefsX

/**
 * type 1 is an Xtream account (url is its host), type 2 an M3U playlist (apiKey is the file's URL).
 * current marks the playlist the app runs on.
 */
@Entity(tableName = "playlists")
data class Playlist(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var name: String,
    var username: String,
    var password: String,
    var url: String,
    var apiKey: String,
    var type: Int,
    var current: Boolean = false
) {
    val isApiPlaylist: Boolean get() = type == 1
    val host: String get() = url
    /** The key of this playlist's own settings. */
    val key: String get() = "playlist_$id"
    val statusUrl: String get() = "$url/player_api.php?username=$username&password=$password"
    /** The provider's XMLTV EPG of an Xtream playlist. */
    val xmltvUrl: String get() = "$url/xmltv.php?username=$username&password=$password"

    fun getEpisodePlayUrl(id: String?, extension: String?): String = "$url/series/$username/$password/$id.$extension"

    /** What plays a channel or movie: an M3U item's own URL, else the Xtream URL ("" for a series). */
    fun getPlayUrl(stream: Stream, streamFormat: Int): String = when {
        stream.url.isNotEmpty() -> stream.url
        stream.type == CONSTANTS.CATEGORIES_LIVE_TV ->
            "$url/live/$username/$password/${stream.stream_id}.${if (streamFormat == 2) "m3u8" else "ts"}"
        stream.type == CONSTANTS.CATEGORIES_MOVIES ->
            "$url/movie/$username/$password/${stream.stream_id}.${stream.container_extension}"
        else -> ""
    }

    companion object {
        /** Gives an Xtream playlist the provider's XMLTV URL as its EPG URL when it has none yet. */
        fun migrateXMLTVUrl(playlist: Playlist, prefsX: PrefsX) {
            if (playlist.isApiPlaylist && prefsX.epgXMLTVUrl(playlist.key).isEmpty())
                prefsX.epgXMLTVUrl(playlist.key, playlist.xmltvUrl)
        }
    }
}
