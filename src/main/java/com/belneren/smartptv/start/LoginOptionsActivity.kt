/*
 * Start screen that offers two ways to add a playlist and, on Android 13 and later, asks for
 * permission to post notifications. The buttons open AddApiActivity or AddUrlActivity. The
 * "launchedFromPlaylists" extra decides whether this screen closes behind the chosen one. The
 * permission request runs on every creation, and a refusal only leads to an informational toast.
 */
package com.belneren.smartptv.start

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import android.os.Bundle
import com.bumptech.glide.Glide
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.R
import com.belneren.smartptv.databinding.ActivityLoginOptionsBinding
import com.belneren.smartptv.fullscreen
import com.belneren.smartptv.infoToast
import com.belneren.smartptv.startAct
import com.permissionx.guolindev.PermissionX

class LoginOptionsActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fullscreen(this)
        // When true, this screen is removed after a choice, so going back returns to the caller
        // instead of to these options.
        val launchedFromPlaylists = intent.getBooleanExtra("launchedFromPlaylists",false)
        Glide.with(this).load(R.drawable.logo_white).into(binding.imageView)

        binding.btnApis.setOnClickListener {
            startAct(AddApiActivity::class.java)
            if(launchedFromPlaylists) finish()
        }
        binding.btnUrl.setOnClickListener {
            startAct(AddUrlActivity::class.java)
            if(launchedFromPlaylists) finish()
        }

        // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val reason = getString(R.string.perms_necessary_notifs)
            val perms = arrayOf(
                POST_NOTIFICATIONS,
            )
            // PermissionX shows the reason dialog after a normal denial and the settings dialog
            // after a permanent one; request then reports the final result.
            PermissionX.init(this)
                .permissions(*perms)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        reason,
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.grant_manually_perms_notifs),
                        getString(R.string.ok),
                        getString(R.string.cancel)
                    )
                }
                .request { allGranted, granted, denied ->
                    if (!allGranted && isMyActivityRunning) {
                        // The toast appears only while isMyActivityRunning is true, and any
                        // exception it throws is swallowed so a refused permission does not crash
                        // the screen.
                        try {
                            infoToast(this, getString(R.string.perms_necessary_notifs))
                        } catch (_: Exception) {
                        }
                    }
                }
        }
    }

}
