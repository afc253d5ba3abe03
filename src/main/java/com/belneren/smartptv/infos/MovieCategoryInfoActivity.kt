/*
 * The movies category screen; a click plays the movie in the player chosen for movies.
 */
package com.belneren.smartptv.infos

import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.database.Stream

class MovieCategoryInfoActivity : CategoryInfoActivity(CONSTANTS.CATEGORIES_MOVIES) {
    override fun onStreamClicked(stream: Stream) {
        play(stream, playlist.getPlayUrl(stream, prefsX.streamFormat), prefsX.moviesPlayerPackage)
    }
}
