package com.belneren.smartptv.settings

import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.database.MyModificationsHelper

// Clears watch history for movies, series and TV, then records a modification for each content type
internal suspend fun SettingsActivity.clearHistory() {

    dao.clearWatchHistoryMovies(0)
    dao.clearWatchHistorySeries(0)
    dao.clearWatchHistoryTVs(0)
    // Runs only after all three clears complete; if a clear throws, no modification is recorded.
    MyModificationsHelper.update(this, CONSTANTS.CATEGORIES_LIVE_TV)
    MyModificationsHelper.update(this, CONSTANTS.CATEGORIES_MOVIES)
    MyModificationsHelper.update(this, CONSTANTS.CATEGORIES_SERIES)
}

// Turning watch history off clears what it has recorded
internal suspend fun clearHistoryIfDisabled(activity: SettingsActivity) {
    if (!activity.prefsX.watchHistory) activity.clearHistory()
}
