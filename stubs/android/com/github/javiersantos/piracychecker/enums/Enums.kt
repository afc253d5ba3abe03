// Stand-in for the PiracyChecker library's enums and PirateApp (not served by the Maven registry), written from
// its callers.
package com.github.javiersantos.piracychecker.enums

/** An installer the check accepts, by its package name. */
enum class InstallerID(val packageName: String) {
    GOOGLE_PLAY("com.android.vending")
}

/** Why the check failed. */
enum class PiracyCheckerError {
    INVALID_INSTALLER_ID,
    USING_APP_IN_EMULATOR
}

/** An app found on the device that the check refuses; this replacement looks for none, so it is always null. */
data class PirateApp(val name: String, val packageName: String)
