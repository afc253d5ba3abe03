/*
 * Lists the playlists, reloading them on each resume and after a delete. Choosing one makes it
 * current, zeroes refreshed and launches SpActivity; the long-press dialog either opens the add
 * screen of the playlist's kind with its id, or deletes it.
 */
package com.belneren.smartptv.start

import android.app.AlertDialog
import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.databinding.ActivityMyPlaylistsBinding
import com.belneren.smartptv.startAct

/** The saved playlists: a click runs the app on one, a long press edits or deletes it. */
class MyPlaylistsActivity : BaseActivity() {
    lateinit var binding: ActivityMyPlaylistsBinding
    val adapter = PlaylistsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPlaylistsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        adapter.click = { playlist ->
            PlaylistDbHelper.makeCurrent(this, playlist)
            prefsX.refreshed = 0
            SpActivity.launch(this)
        }
        adapter.longClick = { playlist ->
            AlertDialog.Builder(this).setTitle(playlist.name.ifEmpty { playlist.username.ifEmpty { playlist.apiKey } })
                .setItems(arrayOf(getString(R.string.edit), getString(R.string.delete))) { _, which ->
                    if (which == 0) startAct(
                        if (playlist.isApiPlaylist) AddApiActivity::class.java else AddUrlActivity::class.java,
                        "id" to playlist.id
                    ) else {
                        PlaylistDbHelper.delete(this, playlist)
                        refresh()
                    }
                }.show()
        }
        binding.btnAdd.setOnClickListener {
            startAct(LoginOptionsActivity::class.java, "launchedFromPlaylists" to true)
        }
    }

    override fun refresh() {
        // getPlaylists hands the list to a callback, which replaces the adapter's rows.
        PlaylistDbHelper.getPlaylists(this) { adapter.changeList(it) }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }
}
