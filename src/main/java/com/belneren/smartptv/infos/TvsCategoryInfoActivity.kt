package com.belneren.smartptv.infos

import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.database.Stream

class TvsCategoryInfoActivity : CategoryInfoActivity(CONSTANTS.CATEGORIES_LIVE_TV) {
    override fun onStreamClicked(stream: Stream) {
        val extension = if (prefsX.streamFormat == 2) "m3u8" else "ts"
        val url = "${playlist.host}/live/${playlist.username}/${playlist.password}/${stream.stream_id}.$extension"
        play(stream, url, prefsX.tvsPlayerPackage)
    }
}
