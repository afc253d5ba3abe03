/*
 * Shows an Xtream playlist's host, credentials, M3U download URLs and stream counts from the local
 * database, then fetches the account status from the status URL. The request runs at creation and
 * on refresh, and the reply fills the status, expiry, connection, creation and trial rows. load is
 * open so that a subclass can replace the network step.
 */
package com.belneren.smartptv.infos

import android.os.Bundle
import androidx.core.view.isVisible
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.database.IptvUser
import com.belneren.smartptv.databinding.ActivityPlaylistInfoBinding
import com.belneren.smartptv.enqueue
import com.belneren.smartptv.retrofit.RetrofitClient
import com.google.gson.Gson

/** The Xtream account's status from its status URL, its M3U URLs and how many channels, movies and series it has. */
open class PlaylistInfoActivity : BaseActivity() {
    lateinit var binding: ActivityPlaylistInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaylistInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnRefresh.setOnClickListener { load() }
        // An unnamed playlist shows its username.
        binding.tvName.text = playlist.name.ifEmpty { playlist.username }
        // These views are nullable bindings, present only in some layout variants, so each line is
        // skipped where the view is absent.
        binding.tvTvsApi?.text = label(R.string.live_tv, dao.countStreams(CONSTANTS.CATEGORIES_LIVE_TV).toString())
        binding.tvMoviesApi?.text = label(R.string.movies, dao.countStreams(CONSTANTS.CATEGORIES_MOVIES).toString())
        binding.tvSeriesApi?.text = label(R.string.series, dao.countStreams(CONSTANTS.CATEGORIES_SERIES).toString())
        load()
    }

    /**
     * A null value shows as "-".
     */
    fun label(name: Int, value: String?) = getString(R.string.label_value, getString(name), value ?: "-")

    open fun load() {
        binding.progressBar.isVisible = true
        binding.tvFailedMsg.isVisible = false
        // Both URLs share this prefix and differ only in the output suffix, m3u8 or ts.
        val m3u = "${playlist.url}/get.php?username=${playlist.username}&password=${playlist.password}&type=m3u_plus&output="
        binding.tvM3u8Url.text = label(R.string.m3u8_url, m3u + "m3u8")
        binding.tvTsUrl.text = label(R.string.ts_url, m3u + "ts")
        binding.tvHost.text = label(R.string.host, playlist.url)
        binding.tvUsername.text = label(R.string.username, playlist.username)
        binding.tvPassword.text = label(R.string.password, playlist.password)
        // The URL rows are filled before the request, so they show even when the status call
        // fails.
        enqueue(RetrofitClient.api.getString(playlist.statusUrl)) { response, _ ->
            binding.progressBar.isVisible = false
            val info = try {
                // Malformed JSON, a missing user_info or an auth other than 1 all end as null and
                // show the failure message.
                Gson().fromJson(response?.body(), IptvUser::class.java)?.user_info?.takeIf { it.auth == 1 }
            } catch (t: Throwable) {
                null
            }
            binding.tvFailedMsg.isVisible = info == null
            if (info == null) return@enqueue binding.tvFailedMsg.setText(R.string.failed_to_load)
            binding.tvStatus.text = label(R.string.status, info.status)
            // An expiry that is not a number, or is missing, reads as unlimited.
            binding.tvExpiry.text = label(R.string.expiry, date(info.exp_date) ?: getString(R.string.unlimited))
            binding.tvActiveCons.text = label(R.string.active_connections, info.active_cons)
            binding.tvMaxCons.text = label(R.string.max_connections, info.max_connections)
            binding.tvCreatedAt.text = label(R.string.created_at, date(info.created_at))
            binding.tvTrial.text = label(R.string.trial, getString(if (info.is_trial == "1") R.string.yes else R.string.no))
        }
    }

    /**
     * The provider sends epoch seconds as text, and they become milliseconds. For example, "90"
     * becomes 90000, while null or non-numeric text gives null.
     */
    private fun date(seconds: String?) = seconds?.toLongOrNull()?.let { MyUtils.getDate(this, it * 1000, "yyyy-MM-dd") }
}
