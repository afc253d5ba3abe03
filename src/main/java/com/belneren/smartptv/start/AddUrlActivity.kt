/*
 * Lets the user enter a playlist address, sorts it as either an Xtream-style link or a plain M3U
 * link, checks that it is reachable, then saves it. The button listener builds a Playlist from the
 * typed text. Xtream links are checked with a status request through RetrofitClient. Any other
 * text is checked by opening an HTTP connection on an IO coroutine and returning to the main
 * thread with the response code. On success both paths end in onPlaylistVerified, and an "id"
 * extra above zero turns the screen into an editor for that stored playlist.
 */
package com.belneren.smartptv.start

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.firebase.analytics.FirebaseAnalytics
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.database.IptvUser
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.databinding.ActivityAddUrlBinding
import com.belneren.smartptv.enqueue
import com.belneren.smartptv.retrofit.RetrofitClient
import com.belneren.smartptv.showErrorToast
import com.belneren.smartptv.startAct
import com.belneren.smartptv.successToast
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddUrlActivity : BaseActivity() {

    private lateinit var binding: ActivityAddUrlBinding
    var scrolledOnce = false
    /**
     * -1 means a new playlist; any value above zero is reused as the saved Playlist id, and
     * anything else saves with id 0.
     */
    private var playlistId = -1

    /**
     * Only the M3U path calls this, so only M3U failures mark the text field; Xtream failures only
     * show a toast.
     */
    fun connectionFailed() {
        binding.etUrl.error = getString(R.string.not_a_valid_url)
        showErrorToast(this,getString(R.string.playlist_fetch_failed))
    }

    /**
     * Stores the playlist under its id, then after one second closes the screen; a new playlist
     * first opens MyPlaylistsActivity, while an edit just returns to the caller.
     */
    fun onPlaylistVerified(playlist:Playlist){
        successToast(this,getString(if(playlistId > 0) R.string.playlist_updated else R.string.playlist_added))
        PlaylistDbHelper.insert(this,playlist)
        handler.postDelayed({
            if(playlistId < 1) startAct(MyPlaylistsActivity::class.java)
            finish()
        },1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUrlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        playlistId = intent.getIntExtra("id",-1)

        // Fills the field from the stored apiKey, which holds the full address only for M3U
        // playlists built below, and relabels the button for updating.
        PlaylistDbHelper.getPlaylist(this,playlistId){
            binding.etUrl.setText(it.apiKey)
            binding.btnAdd.text = getString(R.string.update_playlist)
        }

        Glide.with(this).load(R.drawable.logo_white).into(binding.ivLogo)

        binding.etUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clears the error as soon as the user edits the text, so a stale message never stays
            // on corrected input.
            override fun afterTextChanged(s: Editable?) {
                binding.etUrl.error = null
            }
        })


        binding.btnAdd.setOnClickListener {
            binding.etUrl.error = null
            val url = binding.etUrl.text.toString().trim()
            // A link counts as Xtream only when both username= and password= follow a /get.php?
            // segment; anything else non-empty is treated as M3U.
            if (url.isEmpty()) binding.etUrl.error = getString(R.string.required)
            else if (
                Regex(".*\\/get.php\\?.*username=").containsMatchIn(url) &&
                Regex(".*\\/get.php\\?.*password=").containsMatchIn(url)) {
                //Xtream UI
                val user = url.substringAfter("username=")
                val pass = url.substringAfter("password=")
                val site = url.substringBefore("/get.php?")
                val verifyPlaylist = Playlist(
                    id = if (playlistId > 0) playlistId else 0,
                    name = "",
                    username = user.substringBefore("&"),
                    password = pass.substringBefore("&"),
                    url = site,
                    apiKey = "",
                    type = 1
                )
                // An Xtream playlist counts as valid when its status request succeeds with auth 1.
                // A failure here only shows a toast and sets no field error.
                enqueue(RetrofitClient.api.getString(verifyPlaylist.statusUrl)) { res, err ->
                    if((res == null) || !res.isSuccessful ||
                        runCatching { Gson().fromJson(res.body(), IptvUser::class.java).user_info.auth }.getOrNull() != 1)
                        showErrorToast(this,getString(R.string.playlist_fetch_failed))
                    else onPlaylistVerified(verifyPlaylist)
                }
            }
            else {
                //M3U
                val verifyPlaylist = Playlist(
                    id = if (playlistId > 0) playlistId else 0,
                    name = "",
                    username = "",
                    password = "",
                    url = "",
                    apiKey = url,
                    type = 2
                )
                // The connection runs on the IO dispatcher because Android rejects network calls
                // on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val c = URL(url).openConnection() as HttpURLConnection
                        // Reading responseCode sends the request; only 200 passes, so a 206 or a
                        // redirect that is not followed still counts as a failure.
                        val code = c.responseCode
                        c.disconnect()
                        // The result is handled on the main thread because it changes views and
                        // starts activities.
                        withContext(Dispatchers.Main){
                            if(code == HttpURLConnection.HTTP_OK) onPlaylistVerified(verifyPlaylist)
                            else {
                                MyUtils.log("code != 200")
                                connectionFailed()
                            }
                        }
                    }
                    catch (ex:Throwable){
                        FirebaseAnalytics.getInstance(this@AddUrlActivity).logEvent("AddUrlFailed_Exception",Bundle().apply {
                            putString("url_was_",Uri.parse(url).host)
                        })
                        withContext(Dispatchers.Main){
                            connectionFailed()
                        }
                    }
                }
            }
        }
    }
}
