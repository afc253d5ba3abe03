/*
 * Sets the saved language as the default locale and returns a context configured with it; callers
 * must use the returned context, since the one passed in is not changed.
 */
package com.belneren.smartptv.settings

import android.content.Context
import android.content.res.Configuration
import com.belneren.smartptv.App
import com.belneren.smartptv.PrefsX
import java.util.Locale

/** Applies the saved language (PrefsX.language) to a screen's context. */
object LocaleHelper {
    fun onAttach(context: Context): Context {
        val prefsX = App.prefsX ?: PrefsX(context)
        val locale = Locale(prefsX.language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
