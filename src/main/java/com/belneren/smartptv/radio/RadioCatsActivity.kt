/*
 * Uses the channels dialog layout as a full screen: radio categories that pass the visibility
 * check are listed, a category click loads its radio channels, and a channel click opens the
 * player with the playlist's play URL while this list stays open beneath it.
 */
package com.belneren.smartptv.radio

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.databinding.DialogChannelsBinding
import com.belneren.smartptv.multiscreen.showChannels
import com.belneren.smartptv.vionPlayer.VionPlayerActivity

/** The playlist's radio channels by category, played with the built-in player. */
class RadioCatsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogChannelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { finish() }
        binding.showChannels(dao.categoriesWithStreamType(RADIO)
            .filter { prefsX.showCategory(it.visibilityKey(playlist)) },
            { dao.channelsOfStreamType(it.category_id, RADIO) }) {
            VionPlayerActivity.playURL(this, it.name, playlist.getPlayUrl(it, prefsX.streamFormat))
        }
    }

    companion object {
        const val RADIO = "radio_streams"
    }
}
