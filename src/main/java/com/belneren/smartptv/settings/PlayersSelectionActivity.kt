/*
 * Shows which app is set as the player for four categories (movies, series, TV, downloads) and
 * opens AppPickerActivity to change one. Each button passes a "type" number from 1 to 4, which
 * tells the picker the category it edits. The rows are drawn in onResume rather than onCreate, so
 * a choice made in the picker shows as soon as this screen returns. Each setup method reads a
 * package name from prefsX, resolves that package's label and icon through PackageManager, and on
 * any failure writes PrefsX.BUILT_IN_PLAYER back to the preference before drawing again.
 */
package com.belneren.smartptv.settings

import android.os.Bundle
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.databinding.ActivityPlayersSelectionBinding
import com.belneren.smartptv.startAct

class PlayersSelectionActivity : BaseActivity() {
    lateinit var binding: ActivityPlayersSelectionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayersSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnChangeMovies.setOnClickListener {
            startAct(AppPickerActivity::class.java, "type" to 1)
        }
        binding.btnChangeSeries.setOnClickListener {
            startAct(AppPickerActivity::class.java, "type" to 2)
        }
        binding.btnChangeTvs.setOnClickListener {
            startAct(AppPickerActivity::class.java, "type" to 3)
        }
        binding.btnChangeDownload.setOnClickListener {
            startAct(AppPickerActivity::class.java, "type" to 4)
        }


    }

    /**
     * Runs on first show and after every return from the picker, so all four rows reflect what is
     * stored at that moment.
     */
    override fun onResume() {
        super.onResume()
        setupMovies()
        setupSeries()
        setupTvs()
        setupDownloads()
    }

    fun setupDownloads() {
      try {
          // If the stored package is not installed or cannot be resolved, this lookup throws and
          // control jumps to the catch block before any view is touched.
          val app = packageManager.getApplicationInfo(prefsX.downloadsPlayerPackage, 0)
          val name = packageManager.getApplicationLabel(app).toString()
          val icon = packageManager.getApplicationIcon(app)
          binding.ivLogoDownloads.setImageDrawable(icon)
          binding.tvNameDownloads.text = name
      }catch (ignored : Throwable){
          // The stored preference is overwritten, not just the display, so the missing app stays
          // replaced after this screen closes; the recursive call then draws the row from the new
          // value.
          prefsX.downloadsPlayerPackage = PrefsX.BUILT_IN_PLAYER
          setupDownloads()
      }
    }

    fun setupMovies() {
        try {
            val app = packageManager.getApplicationInfo(prefsX.moviesPlayerPackage, 0)
            val name = packageManager.getApplicationLabel(app).toString()
            val icon = packageManager.getApplicationIcon(app)
            binding.ivLogoMovies.setImageDrawable(icon)
            binding.tvNameMovies.text = name
        }catch (ignored : Throwable){
            // Same fallback as setupDownloads: reset the movies preference, then redraw from it.
            prefsX.moviesPlayerPackage = PrefsX.BUILT_IN_PLAYER
            setupMovies()
        }
    }

    fun setupSeries() {
        try {
            val app = packageManager.getApplicationInfo(prefsX.seriesPlayerPackage, 0)
            val name = packageManager.getApplicationLabel(app).toString()
            val icon = packageManager.getApplicationIcon(app)
            binding.ivLogoSeries.setImageDrawable(icon)
            binding.tvNameSeries.text = name
        }catch (ignored : Throwable){
            prefsX.seriesPlayerPackage = PrefsX.BUILT_IN_PLAYER
            setupSeries()
        }
    }


    fun setupTvs() {
        try {
        val app = packageManager.getApplicationInfo(prefsX.tvsPlayerPackage, 0)
        val name = packageManager.getApplicationLabel(app).toString()
        val icon = packageManager.getApplicationIcon(app)
        binding.ivLogoTvs.setImageDrawable(icon)
        binding.tvNameTvs.text = name
        }catch (ignored :Throwable ){
            prefsX.tvsPlayerPackage = PrefsX.BUILT_IN_PLAYER
            setupTvs()
        }
    }
}
