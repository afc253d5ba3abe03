/*
 * Configures the PiracyChecker used by the splash screen: the result is cached in the activity's
 * preferences under "valid_license", Google Play must be the installer, and emulator detection
 * stays off.
 */
package com.belneren.smartptv.start

import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.enums.InstallerID

class LicenseCheckConfig(val activity: SpActivity) : (PiracyChecker) -> Unit {
    override fun invoke(p: PiracyChecker) {
        p.saveResultToSharedPreferences(
            activity.prefsX.preferences,
            "valid_license"
        )
        p.enableInstallerId(InstallerID.GOOGLE_PLAY)
        p.enableEmulatorCheck(false)
    }
}
