package com.belneren.smartptv.database

import android.content.Context
import androidx.preference.PreferenceManager

/** When the data of a kind (CONSTANTS.CATEGORIES_*) last changed, so lists know to reload. */
object MyModificationsHelper {
    fun update(context: Context, type: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putLong("modified_$type", System.currentTimeMillis()).apply()
    }
}
