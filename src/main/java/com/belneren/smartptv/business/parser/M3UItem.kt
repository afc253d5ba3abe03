/*
 * Models one playlist entry and reads a whole M3U text into entries by pairing each #EXTINF line
 * with the next URL line. An entry moves between screens as one Gson JSON string in a Bundle. It
 * also converts to cast MediaInfo for playback on a receiver.
 */
package com.belneren.smartptv.business.parser

import android.os.Bundle
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.gson.Gson

/** An entry of an M3U playlist; type 1 is a movie, 2 an episode, 3 a live channel (from its URL). */
data class M3UItem(
    var itemName: String? = null,
    var itemUrl: String? = null,
    var itemIcon: String? = null,
    var itemGroupTitle: String? = null,
    var type: Int = 3
) {
    fun toBundle() = Bundle().apply { putString(KEY, Gson().toJson(this@M3UItem)) }

    /**
     * Live channels (type 3) are cast as a live stream, movies and episodes as buffered; a missing
     * URL becomes an empty content id.
     */
    fun toMediaInfo(): MediaInfo = MediaInfo.Builder(itemUrl ?: "")
        .setStreamType(if (type == 3) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
        .setContentType("video/*")
        .setMetadata(MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply { putString(MediaMetadata.KEY_TITLE, itemName ?: "") })
        .build()

    companion object {
        private const val KEY = "m3u_item"

        fun fromBundle(bundle: Bundle?): M3UItem? = bundle?.getString(KEY)?.let { Gson().fromJson(it, M3UItem::class.java) }

        /** Reads the #EXTINF entries (tvg-logo, group-title, the name after the comma that ends the attributes) and their URLs. */
        fun parse(text: String): List<M3UItem> {
            val items = ArrayList<M3UItem>()
            var current: M3UItem? = null
            for (raw in text.lineSequence()) {
                val line = raw.trim()
                if (line.startsWith("#EXTINF")) {
                    // The name regex skips quoted attribute values, so a comma inside quotes does
                    // not end them. For example, #EXTINF:-1 tvg-logo="a,b.png"
                    // group-title="News",Channel One gives name "Channel One", icon "a,b.png" and
                    // group "News".
                    current = M3UItem(
                        itemName = line.replaceFirst(Regex("^#EXTINF(?:[^,\"]|\"[^\"]*\")*,"), "").trim(),
                        itemIcon = Regex("tvg-logo=\"([^\"]*)\"").find(line)?.groupValues?.get(1),
                        itemGroupTitle = Regex("group-title=\"([^\"]*)\"").find(line)?.groupValues?.get(1) ?: ""
                    )
                } else if (line.isNotEmpty() && !line.startsWith("#") && current != null) {
                    // Other # lines between #EXTINF and its URL are skipped. A URL with no pending
                    // #EXTINF is ignored, and an #EXTINF without a URL is replaced by the next
                    // one.
                    current.itemUrl = line
                    current.type = when {
                        line.contains("/movie/") -> 1
                        line.contains("/series/") -> 2
                        else -> 3
                    }
                    items.add(current)
                    current = null
                }
            }
            return items
        }
    }
}
