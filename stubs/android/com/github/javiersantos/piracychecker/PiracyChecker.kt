// Stand-in for the PiracyChecker library (com.github.javiersantos.piracychecker), which the Maven registry
// doesn't serve: a small working replacement written from its callers. It checks the installer of this app
// against the enabled installers, saves the result where it is told, and calls allow or doNotAllow.
package com.github.javiersantos.piracychecker

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError

fun Context.piracyChecker(config: PiracyChecker.() -> Unit): PiracyChecker = PiracyChecker(this).apply(config)

class PiracyChecker(private val context: Context) {
    private var preferences: SharedPreferences? = null
    private var preferenceKey: String? = null
    private val installerIds = mutableListOf<InstallerID>()
    private var emulatorCheck = false
    private var callback: PiracyCheckerCallback? = null

    fun saveResultToSharedPreferences(preferences: SharedPreferences, preferenceName: String) = apply {
        this.preferences = preferences
        preferenceKey = preferenceName
    }

    fun enableInstallerId(vararg installerID: InstallerID) = apply { installerIds.addAll(installerID) }

    /** With true, running on an emulator fails the check. */
    fun enableEmulatorCheck(enabled: Boolean) = apply { emulatorCheck = enabled }

    fun callback(callback: PiracyCheckerCallback) = apply { this.callback = callback }

    fun start() {
        val installer = installerPackageName()
        val validInstaller = installerIds.isEmpty() || installerIds.any { it.packageName == installer }
        val onEmulator = emulatorCheck && isEmulator()
        val valid = validInstaller && !onEmulator
        preferenceKey?.let { preferences?.edit()?.putBoolean(it, valid)?.apply() }
        if (valid) {
            callback?.allow()
        } else {
            val error = if (validInstaller) PiracyCheckerError.USING_APP_IN_EMULATOR else PiracyCheckerError.INVALID_INSTALLER_ID
            callback?.doNotAllow(error, null)
        }
    }

    private fun installerPackageName(): String? = try {
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= 30) pm.getInstallSourceInfo(context.packageName).installingPackageName
        else @Suppress("DEPRECATION") pm.getInstallerPackageName(context.packageName)
    } catch (e: Exception) {
        null
    }

    private fun isEmulator() = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") ||
            Build.PRODUCT.startsWith("sdk") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
}
