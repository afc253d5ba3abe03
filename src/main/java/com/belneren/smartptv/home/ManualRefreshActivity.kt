/*
 * Shows the progress of a playlist content refresh and acts on its result. App-level LiveData
 * flags drive one progress bar and label each for movies, series and TV channels, while the
 * overall status decides the outcome. Retry starts MyRefreshService.forceRefresh and stays
 * disabled until a failure re-enables it; success or logout clears the task and opens another
 * screen.
 */
package com.belneren.smartptv.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.belneren.smartptv.App
import com.belneren.smartptv.R
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.databinding.ActivityManualRefreshBinding
import com.belneren.smartptv.services.MyRefreshService
import com.belneren.smartptv.start.MyPlaylistsActivity
import com.belneren.smartptv.startAct

class ManualRefreshActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or observer can use it.
     */
    lateinit var binding: ActivityManualRefreshBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnTryAgain.setOnClickListener {
            // A second tap cannot start another forceRefresh until a false status turns the button
            // back on.
            binding.btnTryAgain.isEnabled = false
            MyRefreshService.forceRefresh(this)
        }
        binding.btnLogout.setOnClickListener { 
            // Navigation runs only inside the callback, after logout has finished.
            PlaylistDbHelper.logout(this@ManualRefreshActivity) { 
                startAct(MyPlaylistsActivity::class.java)
                finishAffinity()
            }
        }
        // True shows both the bar and its label, false hides both.
        App.refreshingMovies.observe(this) {
            binding.pbMovies.isVisible = it
            binding.tvMovies.isVisible = it
        }
        App.refreshingSeries.observe(this) {
            binding.pbSeries.isVisible = it
            binding.tvSeries.isVisible = it
        }
        App.refreshingTvs.observe(this) {
            binding.pbTvs.isVisible = it
            binding.tvTvs.isVisible = it
        }
        // Chosen once at creation; a null playlist compares unequal to true and gets the M3U
        // message.
        binding.tvFailedMsg.text = if(App.playlist?.isApiPlaylist == true)
            getString(R.string.apis_data_refresh_failed)
        else
            getString(R.string.m3u_file_download_failed)
        // Refresh finished (null while one runs): go to the main screen on success, otherwise show the error and allow a retry
        App.refreshingStatus.observe(this) {
            if (it == null) return@observe
            if(it){
                binding.tvFailedMsg.isVisible = false
                startAct(MainActivity::class.java)
                finishAffinity()
            }
            else{
                binding.tvFailedMsg.isVisible = true
                binding.btnTryAgain.isEnabled = true
            }
        }


    }
}
