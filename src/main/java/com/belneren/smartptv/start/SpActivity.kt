/*
 * Splash screen that gates startup on a license check and then routes the user onward. onCreate
 * starts a PiracyChecker configured by LicenseCheckConfig, and its SpPiracyCallback calls back
 * into nowProceed, which picks the next screen from the obsolete-version flag and the stored
 * playlists. The callback also reads binding, so binding is set before the check starts.
 */
package com.belneren.smartptv.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belneren.smartptv.App
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.PlaylistDbHelper
import com.belneren.smartptv.databinding.ActivitySpBinding
import com.belneren.smartptv.fullscreen
import com.belneren.smartptv.home.MainActivity
import com.belneren.smartptv.inAppBilling.ObsoleteActivity
import com.belneren.smartptv.startAct
import com.github.javiersantos.piracychecker.piracyChecker

class SpActivity : BaseActivity() {

    companion object {
        /**
         * Starts the splash screen and, only when the context is an Activity, also finishes that
         * activity's affinity group.
         */
        fun launch(context: Context) {
            Intent(context, SpActivity::class.java).also {
                context.startActivity(it)
                (context as? Activity)?.finishAffinity()
            }
        }
    }

    lateinit var binding: ActivitySpBinding

    fun nowProceed() {

        // Routing order is the obsolete-version flag first, then the saved current playlist
        // (MainActivity), then any saved playlist (MyPlaylistsActivity), otherwise
        // LoginOptionsActivity; each branch finishes the splash.
        if (prefsX.versionMadeObsolete) {
            startAct(this, ObsoleteActivity::class.java)
            finish()
        } else {
            // app is updated...
            PlaylistDbHelper.getCurrentPlaylist(this) {
                if (it != null) {
                    App.playlist = it
                    Playlist.migrateXMLTVUrl(it, prefsX)
                    // user has logged in
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else {
                    PlaylistDbHelper.getPlaylists(this) {
                        if (it.isNotEmpty()) {
                            startActivity(Intent(this, MyPlaylistsActivity::class.java))
                            finish()
                        } else {
                            // user is new
                            startActivity(Intent(this, LoginOptionsActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        fullscreen(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback decides whether nowProceed runs at once or only after a device ID has been
        // fetched.
        piracyChecker(LicenseCheckConfig(this)).callback(SpPiracyCallback(this)).start()

    }

}
