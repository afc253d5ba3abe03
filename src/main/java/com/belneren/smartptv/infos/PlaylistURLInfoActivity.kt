package com.belneren.smartptv.infos

import androidx.core.view.isVisible
import com.belneren.smartptv.R

/** An M3U playlist's URL and its counts, on the playlist info screen without the account's rows. */
class PlaylistURLInfoActivity : PlaylistInfoActivity() {
    override fun load() {
        listOf(binding.btnRefresh, binding.progressBar, binding.tvStatus, binding.tvUsername, binding.tvPassword,
            binding.tvExpiry, binding.tvActiveCons, binding.tvMaxCons, binding.tvCreatedAt, binding.tvTrial,
            binding.tvM3u8Url, binding.tvTsUrl).forEach { it.isVisible = false }
        binding.tvHost.text = label(R.string.url, playlist.apiKey)
    }
}
