/*
 * Decides where the app starts after recording whether the install passed a Play-installer license
 * check. onCreate starts the check, and every outcome, including an exception while setting it up,
 * ends in nowProceed, which reads the playlist database and opens one next screen.
 */
package com.evrevo.xtreamplayeranddownloader.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evrevo.xtreamplayeranddownloader.App
import com.evrevo.xtreamplayeranddownloader.BaseActivity
import com.evrevo.xtreamplayeranddownloader.database.PlaylistDbHelper
import com.evrevo.xtreamplayeranddownloader.databinding.ActivitySpBinding
import com.evrevo.xtreamplayeranddownloader.fullscreen
import com.evrevo.xtreamplayeranddownloader.home.MainActivity
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.github.javiersantos.piracychecker.piracyChecker

class SpActivity : BaseActivity() {

    private lateinit var binding: ActivitySpBinding

    companion object {
        /**
         * When called from an Activity, finishAffinity also closes that activity and those below
         * it in the task sharing its affinity, so Back cannot return to them.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SpActivity::class.java))
            if (context is Activity) {
                context.finishAffinity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fullscreen()
        super.onCreate(savedInstanceState)
        binding = ActivitySpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // checking the license
            piracyChecker {
                // The result is also stored in prefsX.preferences under the valid_license key, and
                // Google Play is the accepted installer.
                saveResultToSharedPreferences(prefsX.preferences, "valid_license")
                enableInstallerId(InstallerID.GOOGLE_PLAY)
                enableEmulatorCheck(false)
            }.callback(object : PiracyCheckerCallback() {
                override fun allow() {
                    // Neither callback blocks startup: both only set installedFromPlaystore and
                    // then continue.
                    prefsX.installedFromPlaystore = true
                    nowProceed()
                }

                override fun doNotAllow(error: PiracyCheckerError, app: PirateApp?) {
                    prefsX.installedFromPlaystore = false
                    nowProceed()
                }

            }).start()
        } catch (e: Exception) {
            // Any exception while building or starting the checker counts as not installed from
            // the Play Store.
            prefsX.installedFromPlaystore = false
            nowProceed()
        }
    }

    fun nowProceed() {
        // Fallback order: a saved current playlist goes to the main screen, else any stored
        // playlist goes to the list screen, else login options. Each branch calls finish so this
        // screen leaves the back stack.
        PlaylistDbHelper.getCurrentPlaylist(this@SpActivity) { playlist ->
            if (playlist != null) {
                App.playlist = playlist
                startActivity(Intent(this@SpActivity, MainActivity::class.java))
                finish()
            } else {
                PlaylistDbHelper.getPlaylists(this@SpActivity) { playlists ->
                    if (playlists.isNotEmpty()) {
                        startActivity(Intent(this@SpActivity, MyPlaylistsActivity::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this@SpActivity, LoginOptionsActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }
}
