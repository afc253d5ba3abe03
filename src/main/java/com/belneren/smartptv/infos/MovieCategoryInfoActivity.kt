package com.belneren.smartptv.infos

import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.database.Stream

class MovieCategoryInfoActivity : CategoryInfoActivity(CONSTANTS.CATEGORIES_MOVIES) {
    override fun onStreamClicked(stream: Stream) {
        val url = "${playlist.host}/movie/${playlist.username}/${playlist.password}/${stream.stream_id}.${stream.container_extension}"
        play(stream, url, prefsX.moviesPlayerPackage)
    }
}
