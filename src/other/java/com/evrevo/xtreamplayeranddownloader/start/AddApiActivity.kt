/*
 * Lets the user add a playlist or edit an existing one, then saves it and closes the screen. An
 * optional "id" extra selects edit mode, and the stored playlist fills the form. Tapping the
 * button checks the four fields. A demo credential set is saved at once; any other set is saved
 * only after its status URL returns a body that parses as IptvUser. onPlaylistVerified then stores
 * the playlist and, after a delay, moves on.
 */
package com.evrevo.xtreamplayeranddownloader.start

import android.os.Bundle
import android.os.Handler
import com.bumptech.glide.Glide
import com.evrevo.xtreamplayeranddownloader.BaseActivity
import com.evrevo.xtreamplayeranddownloader.enqueue
import com.evrevo.xtreamplayeranddownloader.startAct
import com.evrevo.xtreamplayeranddownloader.infoToast
import com.evrevo.xtreamplayeranddownloader.showErrorToast
import com.evrevo.xtreamplayeranddownloader.successToast
import com.evrevo.xtreamplayeranddownloader.MyUtils
import com.evrevo.xtreamplayeranddownloader.R
import com.evrevo.xtreamplayeranddownloader.database.IptvUser
import com.evrevo.xtreamplayeranddownloader.database.Playlist
import com.evrevo.xtreamplayeranddownloader.database.PlaylistDbHelper
import com.evrevo.xtreamplayeranddownloader.databinding.ActivityAddApiBinding
import com.evrevo.xtreamplayeranddownloader.retrofit.RetrofitClient
import com.google.gson.Gson

class AddApiActivity : BaseActivity() {

    private lateinit var binding: ActivityAddApiBinding
    /**
     * -1 means a new playlist; only values above 0 are treated as edits, so an id of 0 also counts
     * as new.
     */
    private var playlistId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddApiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to -1 when the extra is missing, which keeps the screen in add mode.
        playlistId = intent.getIntExtra("id", -1)

        // The callback fills the form and relabels the button as an update, so editing starts from
        // the stored values.
        PlaylistDbHelper.getPlaylist(this, playlistId) {
            binding.etName.setText(it.name)
            binding.etUsername.setText(it.username)
            binding.etPassword.setText(it.password)
            binding.etHost.setText(it.host)
            binding.btnAdd.text = getString(R.string.update_playlist)
        }

        Glide.with(this).load(R.drawable.logo_white).into(binding.ivLogo)

        binding.btnAdd.setOnClickListener {
            val nameStr = binding.etName.text.toString().trim()
            val usernameStr = binding.etUsername.text.toString().trim()
            val passwordStr = binding.etPassword.text.toString().trim()
            val hostStr = binding.etHost.text.toString().trim()

            // Checks run in field order and each returns early, so only the first empty field gets
            // an error at a time.
            if (nameStr.isEmpty()) {
                binding.etName.error = getString(R.string.required)
                return@setOnClickListener
            }
            if (usernameStr.isEmpty()) {
                binding.etUsername.error = getString(R.string.required)
                return@setOnClickListener
            }
            if (passwordStr.isEmpty()) {
                binding.etPassword.error = getString(R.string.required)
                return@setOnClickListener
            }
            if (hostStr.isEmpty()) {
                binding.etHost.error = getString(R.string.required)
                return@setOnClickListener
            }

            // Demo account: skip the server check and add a fixed M3U playlist
            if (usernameStr.lowercase().trim() == "demouser123" && passwordStr.lowercase().trim() == "1234" && hostStr.lowercase().trim() == "http://demo-host.example") {
                // The match ignores case. It saves an empty host and a fixed M3U URL, and passes 2
                // where the regular path passes 1.
                onPlaylistVerified(
                    Playlist(
                        if (playlistId > 0) playlistId else 0,
                        nameStr,
                        "demouser123",
                        "1234",
                        "",
                        "http://demo-host.example/testing/custom_ts.m3u",
                        2,
                        false
                    )
                )
            } else {

                // Edits reuse playlistId and new entries pass 0. The host is lowercased, which
                // also lowercases any path typed after it.
                val playlist = Playlist(
                    if (playlistId > 0) playlistId else 0,
                    nameStr.trim(),
                    usernameStr.trim(),
                    passwordStr.trim(),
                    hostStr.trim().lowercase(),
                    "",
                    1,
                    false
                )

                MyUtils.log(playlist.getStatusUrl())
                infoToast(this, getString(R.string.please_wait))
                // The callback gets either a response or an error. A null response, a failed
                // status or a null body all show the same failure toast.
                enqueue(RetrofitClient.api.getString(playlist.getStatusUrl())) { response, e ->
                    val dataResponse = response?.body()
                    if (response != null && response.isSuccessful && dataResponse != null) {
                        // Success requires the body to parse as IptvUser without throwing; a parse
                        // error is logged and reported as a fetch failure.
                        try {
                            // Map raw response into your IptvUser data model
                            val iptvUserResponse: IptvUser = Gson().fromJson(
                                dataResponse,
                                IptvUser::class.java
                            )

                            onPlaylistVerified(playlist)

                        } catch (e: Throwable) {
                            MyUtils.log(e.message.toString())
                            showErrorToast(this, getString(R.string.playlist_fetch_failed))
                        }
                    } else {
                        showErrorToast(this, getString(R.string.playlist_fetch_failed))
                    }
                }
            }
        }
    }

    var scrolledOnce = false
    private fun onPlaylistVerified(playlist: Playlist) {
        // The message follows playlistId: above 0 shows "updated", otherwise "added".
        successToast(this, getString(if (playlistId > 0)R.string.playlist_updated else R.string.playlist_added))
        // Both add and edit go through insert, and the playlist carries the id chosen above.
        PlaylistDbHelper.insert(this, playlist)

        // After 1000 ms a new playlist also opens MyPlaylistsActivity. Both cases then finish this
        // screen.
        Handler(mainLooper).postDelayed({
            if (playlistId < 1)startAct(this, MyPlaylistsActivity::class.java)
            finish()
        }, 1000)
    }
}
