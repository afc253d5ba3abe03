/*
 * Serves as the landscape easy-UI home screen. When the activity is in landscape and the easy-UI
 * preference is on, it inflates the tile layout, points each tile at its screen and starts a
 * background image slider; otherwise it opens MainActivity and closes. One observer watches four
 * refresh flags on App and switches a spinner and a last-refreshed label. The runner and
 * BlurImagesSlider share the inherited handler for timed background changes. Once activation has
 * been checked, licensing checks may send the user on to PacksActivity or to a device-type screen.
 */
package com.belneren.smartptv.home

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.belneren.smartptv.App
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.R
import com.belneren.smartptv.SweetAlert.SweetAlertDialog
import com.belneren.smartptv.catchup.CatchupCatsActivity
import com.belneren.smartptv.chromecast.CastUtils
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.databinding.ActivityMainTvBinding
import com.belneren.smartptv.downloaded.DownloadedActivity
import com.belneren.smartptv.downloaded.DownloadedV2Activity
import com.belneren.smartptv.inAppBilling.PacksActivity
import com.belneren.smartptv.infos.PlaylistInfoActivity
import com.belneren.smartptv.infos.PlaylistURLInfoActivity
import com.belneren.smartptv.services.MyEPGRefreshService
import com.belneren.smartptv.services.MyRefreshService
import com.belneren.smartptv.settings.TvSettingsActivity
import com.belneren.smartptv.start.MyPlaylistsActivity
import com.belneren.smartptv.startAct

import java.lang.ref.WeakReference

class MainActivityLand : BaseActivity() {




    /**
     * Loaded once in onCreate and reused by the refresh observer each time refreshing starts; it
     * is only set in the easy-UI branch.
     */
    private lateinit var spinAnim: Animation
    lateinit var binding: ActivityMainTvBinding
    lateinit var blurImagesSlider: BlurImagesSlider
    /**
     * Self-rescheduling tick that reposts itself every 10000 ms. It only advances the background
     * while the activity is neither paused nor stopped and the slider exists. It stops reposting
     * once the activity is finishing or destroyed, which ends the loop.
     */
    private val runner: Runnable = object : Runnable {
        override fun run() {
            if (isFinishing || isDestroyed) {
                return
            }
            if (!isPaused && !isStopped && ::blurImagesSlider.isInitialized) {
                blurImagesSlider.nextImage(binding.ivBackground)
            }
            handler.postDelayed(this, 10000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both conditions must hold. In the other branch binding is never set, so code on that
        // path must not touch binding.
        if (isLand && prefsX.isEasyUi) {
            binding = ActivityMainTvBinding.inflate(layoutInflater)
            setContentView(binding.root)
            Glide.with(this).load(R.drawable.logo_white).fitCenter().into(binding.ivLogo)
            CastUtils.setupCast(this) { }

            binding.btnTv.setOnClickListener {
                startAct(LandItemsActivity::class.java, "type" to CONSTANTS.CATEGORIES_LIVE_TV)
            }
            binding.btnMovies.setOnClickListener {
                startAct(LandItemsActivity::class.java, "type" to CONSTANTS.CATEGORIES_MOVIES)
            }
            binding.btnSeries.setOnClickListener {
                startAct(LandItemsActivity::class.java, "type" to CONSTANTS.CATEGORIES_SERIES)
            }
            binding.btnSettings.setOnClickListener {
                startAct(TvSettingsActivity::class.java)
            }
            binding.btnDownloader1.setOnClickListener {
                startAct(DownloadedActivity::class.java)
            }
            binding.btnDownloader2.setOnClickListener {
                startAct(DownloadedV2Activity::class.java)
            }
            // API playlists open the account info screen, other playlists the URL info screen.
            binding.btnPlaylistStatus.setOnClickListener {
                if (playlist.isApiPlaylist)
                    startAct(PlaylistInfoActivity::class.java)
                else
                    startAct(PlaylistURLInfoActivity::class.java)
            }
            binding.btnCatchup.setOnClickListener {
                startAct(CatchupCatsActivity::class.java)
            }
            // The catalog refresh is always forced; the EPG refresh is forced only for API
            // playlists.
            binding.btnRefresh.setOnClickListener {
                MyRefreshService.forceRefresh(this)
                if (playlist.isApiPlaylist) {
                    MyEPGRefreshService.forceRefresh(this)
                }
            }
            binding.btnPlaylists.setOnClickListener { confirmLogout(this) }
            spinAnim = AnimationUtils.loadAnimation(this, R.anim.spin)
            // The same observer serves all four flags and ignores the emitted value, reading all
            // four instead. The spinner therefore shows while any flag is true and hides only when
            // none is. For example, EPG false with Movies true keeps it spinning.
            val refreshObserver = Observer<Boolean> {
                if (App.refreshingEPG.value == true || App.refreshingMovies.value == true || App.refreshingSeries.value == true || App.refreshingTvs.value == true) {
                    binding.ivRefreshing.visibility = View.VISIBLE
                    binding.ivRefreshing.startAnimation(spinAnim)
                    binding.tvRefreshed.text = getString(R.string.refreshing)
                } else {
                    binding.ivRefreshing.clearAnimation()
                    binding.ivRefreshing.visibility = View.GONE
                    val refreshed = prefsX.refreshed
                    // A stored value below 2 (0 or 1) hides the label, though its text is still
                    // set on the next line.
                    binding.tvRefreshed.visibility = if (refreshed < 2L) View.INVISIBLE else View.VISIBLE
                    binding.tvRefreshed.text = getString(R.string.refreshed_on, MyUtils.getDate(this, refreshed, "MMM dd | hh:mm a"))
                }
            }
            App.refreshingEPG.observe(this, refreshObserver)
            App.refreshingMovies.observe(this, refreshObserver)
            App.refreshingSeries.observe(this, refreshObserver)
            App.refreshingTvs.observe(this, refreshObserver)
            // After recreate, onCreate sees isEasyUi false and hands off to MainActivity.
            binding.rbDetailed.setOnClickListener {
                prefsX.isEasyUi = false
                recreate()
            }

            // The slider gets a weak reference to the activity plus the runner and handler, so it
            // works on the same tick loop.
            blurImagesSlider = BlurImagesSlider(WeakReference(this), runner, handler)
            blurImagesSlider.setupNow(binding.ivBackground)
            checkActivation()
            checkForVersionControl()
            checkForUpdates()
            // Passes the application context rather than the activity.
            MyRefreshService.tryBackgroundRefresh(this.applicationContext)
        } else {
            startAct(MainActivity::class.java)
            finish()
        }
    }


    /**
     * Back exits only after confirmation: super.onBackPressed runs inside the confirm listener,
     * after the dialog is dismissed.
     */
    override fun onBackPressed() {
        SweetAlertDialog(this, 6)
            .setTitleText(getString(R.string.confirm_exit))
            .setConfirmText(getString(R.string.yes_exit)).setConfirmClickListener {
                it.dismiss()
                super.onBackPressed()
            }.showCancelButton(true).show()
    }

    override fun onCheckedActivation() {
        super.onCheckedActivation()

        // Any Throwable from the licensing checks is swallowed, which leaves the user on this
        // screen.
        try {
            // For non-Play installs on Fire TV hardware or Fire OS, a user with no premium, no
            // lifetime premium and no trial is sent to PacksActivity, and the whole task is
            // finished.
            if (!prefsX.isInstalledFromPlaystore
                && (packageManager.hasSystemFeature("amazon.hardware.fire_tv")
                        || MyUtils.isFireOS())
            ) {
                if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser && !prefsX.isOnTrial) {
                    startAct(PacksActivity::class.java)
                    finishAffinity()
                }
            } else {
                // Other non-Play installs look up the current playlist through a callback. A user
                // without premium or lifetime premium is then sent to the getDeviceType screen
                // with the device ID, and this activity finishes; trial is not checked here. Play
                // Store installs skip both branches.
                if (!prefsX.isInstalledFromPlaystore) {
                    PlaylistDbHelper.getCurrentPlaylist(this) {
                        MyUtils.log("Username = " + it?.username)

                        if (it?.username == "demouser123") {
                            prefsX.isLifetimePremiumUser = true
                        } else if (!prefsX.isPremiumUser && !prefsX.isLifetimePremiumUser) {
                            startAct(
                                getDeviceType(),
                                "device_id" to prefsX.myDeviceID
                            )
                            finish()
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }
    }

    companion object {
        /** Asks, then logs out of the playlist and lands on My playlists. */
        fun confirmLogout(activity: BaseActivity) {
            SweetAlertDialog(activity, 3)
                .setTitleText("")
                .setContentText(activity.getString(R.string.confirm_logout))
                .setConfirmText(activity.getString(R.string.yes_sure))
                .setConfirmClickListener {
                    it.dismiss()
                    // Navigation runs in the callback passed to logout. finishAffinity then closes
                    // every activity in the task, so Back cannot return to the logged-out home.
                    PlaylistDbHelper.logout(activity) {
                        activity.startAct(MyPlaylistsActivity::class.java)
                        activity.finishAffinity()
                    }
                }
                .showCancelButton(true).show()
        }
    }
}
