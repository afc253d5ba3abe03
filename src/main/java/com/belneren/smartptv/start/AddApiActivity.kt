/*
 * Adds a new account-based playlist, or edits an existing one when an "id" extra is given. The add
 * button checks the three fields, then takes one of two paths. It accepts the built-in demo
 * account directly, or it requests the playlist's status URL and parses the reply as an IptvUser.
 * Both paths end in onPlaylistVerified, which saves the playlist and closes the screen after a
 * short delay. playlistId is read in onCreate and decides the saved id, the success message and
 * the navigation afterwards.
 */
package com.belneren.smartptv.start

import android.os.Bundle
import android.os.Handler
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.database.IptvUser
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.databinding.ActivityAddApiBinding
import com.belneren.smartptv.enqueue
import com.belneren.smartptv.infoToast
import com.belneren.smartptv.retrofit.RetrofitClient
import com.belneren.smartptv.showErrorToast
import com.belneren.smartptv.startAct
import com.belneren.smartptv.successToast

class AddApiActivity : BaseActivity() {
    var scrolledOnce = false
    /**
     * -1 means no playlist is being edited. Every check treats only values above 0 as an existing
     * id, so 0 and negative values both mean adding.
     */
    private var playlistId: Int = -1
    private lateinit var binding: ActivityAddApiBinding


    /**
     * Runs after either path succeeds. It saves under the id the caller built: playlistId when
     * editing, 0 when adding.
     */
    fun onPlaylistVerified(playlist: Playlist) {
        Playlist.migrateXMLTVUrl(playlist, prefsX)
        val message = getString(if (playlistId > 0) R.string.playlist_updated else R.string.playlist_added)
        successToast(this, message)
        PlaylistDbHelper.insert(this, playlist)
        // The one-second delay lets the success toast show before the screen finishes.
        // MyPlaylistsActivity is opened first only when adding; when editing, the activity just
        // finishes.
        Handler(mainLooper).postDelayed({
            if (playlistId < 1)
                startAct(this, MyPlaylistsActivity::class.java)
            finish()
        }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddApiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        playlistId = intent.getIntExtra("id", -1)
        // When editing, the loaded playlist fills the form and the button is relabelled for
        // updating.
        PlaylistDbHelper.getPlaylist(this, playlistId) { playlist ->
            with(binding) {
                etUsername.setText(playlist.username)
                etPassword.setText(playlist.password)
                etHost.setText(playlist.host)
                btnAdd.text = getString(R.string.update_playlist)
            }
        }

        Glide.with(this)
            .load(R.drawable.logo_white)
            .into(binding.ivLogo)

        binding.btnAdd.setOnClickListener {

            val username = binding.etUsername.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            val host = binding.etHost.text.toString().trim()

            // Checks run in order, so only the first empty field gets an error mark and nothing is
            // sent.
            when {
                username.isEmpty() -> {
                    binding.etUsername.error = getString(R.string.required)
                    return@setOnClickListener
                }

                password.isEmpty() -> {
                    binding.etPassword.error = getString(R.string.required)
                    return@setOnClickListener
                }

                host.isEmpty() -> {
                    binding.etHost.error = getString(R.string.required)
                    return@setOnClickListener
                }

                // Built-in demo account is accepted without asking the server
                username.lowercase().trim() == "demouser123" &&
                        password.lowercase().trim() == "1234" &&
                        host.lowercase().trim() == "http://demo-host.example" -> {
                    // Uses the same id rule as the server path below, so editing the demo account
                    // keeps its row id.
                    val id = if (playlistId > 0) playlistId else 0
                    onPlaylistVerified(
                        Playlist(
                            id,
                            "",
                            "demouser123",
                            "1234",
                            "",
                            "http://demo-host.example/testing/custom_ts.m3u",
                            2,
                            false
                        )
                    )
                    return@setOnClickListener
                }
            }

            // Only the host is lowercased. For example, "HOST:8080" is saved as "host:8080", while
            // the username and password keep their case.
            val textHost = host.trim().lowercase()

            val id = if (playlistId > 0) playlistId else 0

            val playlist = Playlist(
                id,
                "",
                username.trim(),
                password.trim(),
                textHost,
                "",
                1,
                false
            )
            MyUtils.log(playlist.statusUrl)
            infoToast(this, getString(R.string.please_wait))

            val call = RetrofitClient.api.getString(playlist.statusUrl)
            enqueue(call) { response, t ->
                if (response == null || !response.isSuccessful || response.body() == null) {
                    showErrorToast(
                        this,
                        getString(R.string.playlist_fetch_failed)
                    )
                } else {
                    try {
                        // Parsing and the account's auth flag act as the check. A body that is not
                        // valid IptvUser JSON, or whose user_info is not auth 1, throws, and the
                        // playlist is not saved.
                        val user = Gson().fromJson(response.body(), IptvUser::class.java)
                        check(user.user_info.auth == 1)
                        onPlaylistVerified(playlist)
                    } catch (e: Throwable) {
                        MyUtils.log(e.message.toString())
                        showErrorToast(
                            this,
                            getString(R.string.playlist_fetch_failed)
                        )
                    }
                }
            }
        }
    }

}
