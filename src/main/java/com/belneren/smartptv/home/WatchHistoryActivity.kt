/*
 * Lists the watched streams in a single-text-row adapter and routes each click by whether the
 * playlist can build a play URL for the stream. A stream with a URL goes straight to the built-in
 * player; one without asks the provider for its seasons.
 */
package com.belneren.smartptv.home

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.databinding.ActivityListBinding
import com.belneren.smartptv.databinding.ItemCatEmbeddedBinding
import com.belneren.smartptv.home.adapters.GenericAdapter
import com.belneren.smartptv.infos.SeriesCategoryInfoActivity
import com.belneren.smartptv.vionPlayer.VionPlayerActivity

/** The watched channels, movies and series, newest first; a click plays again what has a URL and opens a series' seasons. */
class WatchHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = GenericAdapter(Stream::class.java, ItemCatEmbeddedBinding::inflate)
        adapter.setBindItemFunction { item, stream, _ ->
            item.tvName.text = stream.name
            item.root.setOnClickListener {
                // The URL is built again on every click, so a stream format changed in settings
                // applies to the history as well.
                val url = playlist.getPlayUrl(stream, prefsX.streamFormat)
                // An empty string is the only signal for the series path, so a channel or movie
                // whose URL comes back empty would also go to the season lookup.
                if (url.isNotEmpty()) VionPlayerActivity.playURL(this, stream.name, url)
                else SeriesCategoryInfoActivity.showSeasons(this, stream)
            }
        }
        // The history is read once in onCreate. Streams watched after this screen opened appear
        // only when it is created again.
        adapter.submitList(dao.watchedStreams())
        binding.recyclerView.adapter = adapter
    }
}
