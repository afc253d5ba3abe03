/*
 * The live TV category screen; a click plays the channel in the player chosen for channels.
 */
package com.belneren.smartptv.infos

import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.database.Stream

class TvsCategoryInfoActivity : CategoryInfoActivity(CONSTANTS.CATEGORIES_LIVE_TV) {
    override fun onStreamClicked(stream: Stream) {
        play(stream, playlist.getPlayUrl(stream, prefsX.streamFormat), prefsX.tvsPlayerPackage)
    }
}
