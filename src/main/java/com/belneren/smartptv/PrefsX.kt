/*
 * Wraps the app's default SharedPreferences in typed accessors. Each property, or overloaded
 * read/write pair, reads one key with a fixed default and writes it back through the androidx edit
 * extension. All instances created from any Context of the app reach the same default preferences
 * file, so a value one instance writes is seen by the others. Every write uses apply except the
 * tab list, which commits synchronously. Lists of MovieStream and SettingTabItem are stored as
 * Gson JSON strings, and per-item values such as play progress, audio offsets and download ids use
 * keys built from a URL or id. A few values are derived rather than stored: isOnTrial comes from
 * trialStartedAt, and audioSync adds the all-videos offset.
 */
package com.belneren.smartptv

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import com.belneren.smartptv.database.MovieStream
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.settings.SettingTabItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Caches no values: each getter reads the preferences on every access, so a value set through
 * another instance is seen at the next read.
 */
class PrefsX {
    /**
     * Public, so code outside this class can read or write any key directly, bypassing the
     * defaults given here.
     */
    val preferences: SharedPreferences

    /**
     * Any Context works, because the default preferences file depends only on the package name. An
     * activity and the application context therefore reach the same file.
     */
    constructor(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Generic string read, also used by the EPG URL and version-obsolete values. A missing key
     * gives an empty result, so absence and a stored empty value look the same.
     */
    fun getString(key: String): String {
        return preferences.getString(key, "") ?: ""
    }

    /**
     * Writes with apply: the in-memory value changes at once, and the disk write happens later.
     */
    fun putString(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }



    /**
     * The elvis fallback repeats the default because getString is declared nullable in Kotlin,
     * even when a non-null default is passed. The other String properties follow the same pattern.
     */
    var aspectRatio: String
        get() = preferences.getString("aspectRatio", "Default") ?: "Default"
        set(value) {
            preferences.edit {
                putString("aspectRatio", value)
            }
        }

    /**
     * Overloaded pair: this one stores the flag under the caller's key, and the one below reads it
     * with true as the default, so a category is shown until it is explicitly set false. The key
     * must not already hold another type, or getBoolean throws ClassCastException.
     */
    fun showCategory(value: Boolean, key: String) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    fun showCategory(key: String): Boolean {
        return preferences.getBoolean(key, true)
    }

    var labelMode: String
        get() = preferences.getString("label_mode", "all") ?: "all"
        set(value) {
            preferences.edit {
                putString("label_mode", value)
            }
        }

    /**
     * Progress is kept per URL under "played_" plus the URL. The reader returns 0f for a URL never
     * stored, and no range is enforced on the value.
     */
    fun playedProgress(url: String, value: Float) {
        preferences.edit {
            putFloat("played_" + url, value)
        }
    }

    fun playedProgress(url: String): Float {
        return preferences.getFloat("played_" + url, 0f)
    }

    /**
     * Reads the favourites of one playlist, stored as Gson JSON under the playlist key plus "_m".
     * The "0" default marks a list never saved and yields a new empty list. The anonymous
     * TypeToken subclass keeps the generic element type, so Gson builds MovieStream objects rather
     * than maps.
     */
    fun favM(playlist: Playlist): ArrayList<MovieStream> {
        val json = preferences.getString(playlist.key + "_m", "0") ?: "0"
        if (json == "0") {
            return ArrayList()
        }
        val type = object : TypeToken<ArrayList<MovieStream>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * Replaces the whole saved list. To add or remove one item, read with the overload above,
     * change the list and write it back.
     */
    fun favM(playlist: Playlist, list: MutableList<MovieStream>) {
        preferences.edit {
            putString(playlist.key + "_m", Gson().toJson(list))
        }
    }

    /**
     * The id itself is the key, with no prefix, and "1" is returned when nothing was cached. The
     * setter below writes episodeID under the same key.
     */
    fun cachedSeason(id: String): String {
        return preferences.getString(id, "1") ?: "1"
    }

    fun cachedSeason(id: String, episodeID: String) {
        preferences.edit {
            putString(id, episodeID)
        }
    }

    /**
     * Stores the id with the raw URL as the key. The reader below returns -1L when nothing is
     * stored for that URL.
     */
    fun downloadId(url: String, id: Long) {
        preferences.edit {
            putLong(url, id)
        }
    }

    fun downloadId(url: String): Long {
        return preferences.getLong(url, -1L)
    }

    var parentEmail: String
        get() = preferences.getString("parentEmail", "") ?: ""
        set(value) {
            preferences.edit {
                putString("parentEmail", value)
            }
        }

    var parentPass: String
        get() = preferences.getString("parentPass", "") ?: ""
        set(value) {
            preferences.edit {
                putString("parentPass", value)
            }
        }

    /**
     * Returns the ordered tab list. On the first call nothing is stored, so it builds four default
     * tabs, with the third argument true only for Home, saves them and calls itself again. That
     * second call finds the JSON just written and takes the Gson path, so the recursion ends after
     * one level, and both paths return freshly parsed objects.
     */
    fun tabs(): ArrayList<SettingTabItem> {
        val json = preferences.getString("tabs", "")
        if (json == "") {
            val tabItems: ArrayList<SettingTabItem> = ArrayList<SettingTabItem>()
            tabItems.add(SettingTabItem("Home", "home", true))
            tabItems.add(SettingTabItem("Movies", "movies", false))
            tabItems.add(SettingTabItem("Series", "series", false))
            tabItems.add(SettingTabItem("Live TV", "tv", false))

            // Saving before returning stores the defaults once, so later reads parse the same list
            // instead of rebuilding it.
            tabs(tabItems)
            return tabs()
        }
        val type = object : TypeToken<ArrayList<SettingTabItem>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * commit = true blocks until the write reaches disk, unlike every other setter here. The
     * Boolean result of commit is discarded, so a failed write is not reported to the caller.
     */
    fun tabs(items: ArrayList<SettingTabItem>) {
        preferences.edit(commit = true) {
            putString("tabs", Gson().toJson(items))
        }
    }

    var relatedCount: Int
        get() = preferences.getInt("relatedCount", 10)
        set(value) {
            preferences.edit {
                putInt("relatedCount", value)
            }
        }

    var appTheme: Int
        get() = preferences.getInt("appTheme", 7)
        set(value) {
            preferences.edit {
                putInt("appTheme", value)
            }
        }

    var language: String
        get() = preferences.getString("language", "en") ?: "en"
        set(value) {
            preferences.edit {
                putString("language", value)
            }
        }


    var userAgent: String
        get() = preferences.getString("userAgent", "GsE") ?: "GsE"
        set(value) {
            preferences.edit {
                putString("userAgent", value)
            }

        }


    /**
     * Returns -1 when nothing has been chosen. Any Int is stored as given, with no check against
     * valid values here.
     */
    var streamFormat: Int
        get() = preferences.getInt("stream_format", -1)
        set(value) {
            preferences.edit {
                putInt("stream_format", value)
            }
        }

    var chromeCastFormat: Int
        get() = preferences.getInt("chromecast_format", -1)
        set(value) {
            preferences.edit {
                putInt("chromecast_format", value)
            }
        }

    var chromeCastRedirectURL: Boolean
        get() = preferences.getBoolean("chromecast_redirect", true)
        set(value) {
            preferences.edit {
                putBoolean("chromecast_redirect", value)
            }
        }


    var autoRefresh: Boolean
        get() = preferences.getBoolean("auto_refresh", true)
        set(value) {
            preferences.edit {
                putBoolean("auto_refresh", value)
            }
        }

    var showEPGWithChannelPoster: Boolean
        get() = preferences.getBoolean("showEPGWithChannelPoster", true)
        set(value) {
            preferences.edit {
                putBoolean("showEPGWithChannelPoster", value)
            }
        }



    var myDeviceID: String
        get() = preferences.getString("myDeviceID", "") ?: ""
        set(myDeviceID) {
            preferences.edit {
                putString("myDeviceID", myDeviceID)
            }
        }

    /**
     * Both offsets are kept as strings defaulting to "0". Callers must parse them, and nothing
     * here rejects non-numeric text.
     */
    var timeShiftHours: String
        get() = preferences.getString("timeShiftHours", "0") ?: "0"
        set(value) {
            preferences.edit {
                putString("timeShiftHours", value)
            }
        }

    var timeShiftMinutes: String
        get() = preferences.getString("timeShiftMinutes", "0") ?: "0"
        set(value) {
            preferences.edit {
                putString("timeShiftMinutes", value)
            }
        }

    var epgLimit: Int
        get() = preferences.getInt("epgLimit", 7)
        set(value) {
            preferences.edit {
                putInt("epgLimit", value)
            }
        }

    /**
     * The movies, series and tvs display flags are independent keys with differing defaults:
     * moviesNested and seriesNested default to true, tvsNested to false.
     */
    var moviesNested: Boolean
        get() = preferences.getBoolean("moviesNested", true)
        set(value) {
            preferences.edit {
                putBoolean("moviesNested", value)
            }
        }

    var moviesTitle: Boolean
        get() = preferences.getBoolean("moviesTitle", false)
        set(value) {
            preferences.edit {
                putBoolean("moviesTitle", value)
            }
        }

    var moviesCast: Boolean
        get() = preferences.getBoolean("moviesCast", false)
        set(value) {
            preferences.edit {
                putBoolean("moviesCast", value)
            }
        }

    var moviesCrew: Boolean
        get() = preferences.getBoolean("moviesCrew", false)
        set(value) {
            preferences.edit {
                putBoolean("moviesCrew", value)
            }
        }

    var moviesRelated: Boolean
        get() = preferences.getBoolean("moviesRelated", true)
        set(value) {
            preferences.edit {
                putBoolean("moviesRelated", value)
            }
        }

    var seriesNested: Boolean
        get() = preferences.getBoolean("seriesNested", true)
        set(value) {
            preferences.edit {
                putBoolean("seriesNested", value)
            }
        }

    var seriesTitle: Boolean
        get() = preferences.getBoolean("seriesTitle", false)
        set(value) {
            preferences.edit {
                putBoolean("seriesTitle", value)
            }
        }

    var seriesCast: Boolean
        get() = preferences.getBoolean("seriesCast", false)
        set(value) {
            preferences.edit {
                putBoolean("seriesCast", value)
            }
        }

    var seriesCrew: Boolean
        get() = preferences.getBoolean("seriesCrew", false)
        set(value) {
            preferences.edit {
                putBoolean("seriesCrew", value)
            }
        }

    var tvsNested: Boolean
        get() = preferences.getBoolean("tvsNested", false)
        set(value) {
            preferences.edit {
                putBoolean("tvsNested", value)
            }
        }

    var showHomeFavoriteMovies: Boolean
        get() = preferences.getBoolean("showHomeFavoriteMovies", true)
        set(value) {
            preferences.edit {
                putBoolean("showHomeFavoriteMovies", value)
            }
        }

    var showHomeFavoriteSeries: Boolean
        get() = preferences.getBoolean("showHomeFavoriteSeries", true)
        set(value) {
            preferences.edit {
                putBoolean("showHomeFavoriteSeries", value)
            }
        }

    var showHomeFavoriteTvs: Boolean
        get() = preferences.getBoolean("showHomeFavoriteTvs", true)
        set(value) {
            preferences.edit {
                putBoolean("showHomeFavoriteTvs", value)
            }
        }

    /**
     * Returns -1f until a value is saved, so callers can tell an unset brightness from a stored
     * one.
     */
    var brightness: Float
        get() = preferences.getFloat("brightness", -1f)
        set(value) {
            preferences.edit {
                putFloat("brightness", value)
            }
        }

    var rememberBrightness: Boolean
        get() = preferences.getBoolean("rememberBrightness", true)
        set(value) {
            preferences.edit {
                putBoolean("rememberBrightness", value)
            }
        }

    var downloadSubtitles: Boolean
        get() = preferences.getBoolean("downloadSubtitles", true)
        set(value) {
            preferences.edit {
                putBoolean("downloadSubtitles", value)
            }
        }

    /**
     * subLang1 and subLangSearch default to "en", subLang2 to "ar". Each is a separate key, so
     * changing one leaves the others untouched.
     */
    var subLang1: String
        get() = preferences.getString("subLang1", "en") ?: "en"
        set(value) {
            preferences.edit {
                putString("subLang1", value)
            }
        }

    var subLangSearch: String
        get() = preferences.getString("subLangSearch", "en") ?: "en"
        set(value) {
            preferences.edit {
                putString("subLangSearch", value)
            }
        }

    var subLang2: String
        get() = preferences.getString("subLang2", "ar") ?: "ar"
        set(value) {
            preferences.edit {
                putString("subLang2", value)
            }
        }


    var resumeMovies: Boolean
        get() = preferences.getBoolean("resumeMovies", true)
        set(value) {
            preferences.edit {
                putBoolean("resumeMovies", value)
            }
        }

    var resumeEpisodes: Boolean
        get() = preferences.getBoolean("resumeEpisodes", true)
        set(value) {
            preferences.edit {
                putBoolean("resumeEpisodes", value)
            }
        }

    var autoPlayNext: Boolean
        get() = preferences.getBoolean("autoPlayNext", true)
        set(value) {
            preferences.edit {
                putBoolean("autoPlayNext", value)
            }
        }

    /**
     * Timestamps are stored as Long. The defaults when unset are -1 here and 10 for the two
     * refresh values below, and nothing in this class compares them with the clock.
     */
    var homeBannerRequestedTime: Long
        get() = preferences.getLong("homeBannerRequestedTime", -1)
        set(value) {
            preferences.edit {
                putLong("homeBannerRequestedTime", value)
            }
        }

    var refreshedEPG: Long
        get() = preferences.getLong("refreshedEPG", 10)
        set(value) {
            preferences.edit {
                putLong("refreshedEPG", value)
            }
        }

    var refreshed: Long
        get() = preferences.getLong("refreshed", 10)
        set(value) {
            preferences.edit {
                putLong("refreshed", value)
            }
        }

    var understoodMaxCons: Boolean
        get() = preferences.getBoolean("understoodMaxCons", false)
        set(value) {
            preferences.edit {
                putBoolean("understoodMaxCons", value)
            }
        }

    /**
     * Plain flags defaulting to false. This class only stores them; no other accessor here reads
     * them.
     */
    var isPremiumUser: Boolean
        get() = preferences.getBoolean("isPremiumUser", false)
        set(value) {
            preferences.edit {
                putBoolean("isPremiumUser", value)
            }
        }

    var isInstalledFromPlaystore: Boolean
        get() = preferences.getBoolean("isInstalledFromPlaystore", false)
        set(value) {
            preferences.edit {
                putBoolean("isInstalledFromPlaystore", value)
            }
        }

    var isEasyUi: Boolean
        get() = preferences.getBoolean("isEasyUi", false)
        set(value) {
            preferences.edit { putBoolean("isEasyUi", value) }
        }

    /**
     * Returns 0L until first set, and is only stored and read here.
     */
    var lastUpdateDialogShown: Long
        get() = preferences.getLong("lastUpdateDialogShown", 0L)
        set(value) {
            preferences.edit { putLong("lastUpdateDialogShown", value) }
        }

    var multiLayout: Int
        get() = preferences.getInt("multiLayout", 0)
        set(value) {
            preferences.edit { putInt("multiLayout", value) }
        }

    /**
     * The category and item order defaults come from CONSTANTS. Changing a default there changes
     * what users who never chose an order get, without touching stored values.
     */
    var movieCatsOrder: Int
        get() = preferences.getInt("movieCatsOrder", CONSTANTS.ORDER_CATEGORIES_DEFAULT)
        set(value) {
            preferences.edit { putInt("movieCatsOrder", value) }
        }

    var seriesCatsOrder: Int
        get() = preferences.getInt("seriesCatsOrder", CONSTANTS.ORDER_CATEGORIES_DEFAULT)
        set(value) {
            preferences.edit { putInt("seriesCatsOrder", value) }
        }

    var tvsCatsOrder: Int
        get() = preferences.getInt("tvsCatsOrder", CONSTANTS.ORDER_CATEGORIES_DEFAULT)
        set(value) {
            preferences.edit { putInt("tvsCatsOrder", value) }
        }

    var movieItemsOrder: Int
        get() = preferences.getInt("movieItemsOrder", CONSTANTS.ORDER_MOVIES_DEFAULT)
        set(value) {
            preferences.edit { putInt("movieItemsOrder", value) }
        }

    var seriesItemsOrder: Int
        get() = preferences.getInt("seriesItemsOrder", CONSTANTS.ORDER_SERIES_DEFAULT)
        set(value) {
            preferences.edit { putInt("seriesItemsOrder", value) }
        }

    var tvsItemsOrder: Int
        get() = preferences.getInt("tvsItemsOrder", CONSTANTS.ORDER_TVS_DEFAULT)
        set(value) {
            preferences.edit { putInt("tvsItemsOrder", value) }
        }

    var isLifetimePremiumUser: Boolean
        get() = preferences.getBoolean("isLifetimePremiumUser", false)
        set(value) {
            preferences.edit { putBoolean("isLifetimePremiumUser", value) }
        }

    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in isOnTrial, where 0L means no
     * trial was started.
     */
    var trialStartedAt: Long
        get() = preferences.getLong("trialStartedAt", 0L)
        set(value) {
            preferences.edit { putLong("trialStartedAt", value) }
        }

    /**
     * Computed on every read from trialStartedAt and the wall clock. Example: with start = 1,000,
     * the window is 259,200,000 ms, so a read at 259,201,000 gives true because equality counts,
     * and one at 259,201,001 gives false. A clock set earlier than the start gives a negative
     * difference and therefore true.
     */
    var isOnTrial: Boolean
        get() {
            val start = trialStartedAt
            if (start == 0L) return false // not started yet
            return (System.currentTimeMillis() - start) <= 3 * 24 * 60 * 60 * 1000L // 3 days
        }
        // the trial state is derived from trialStartedAt, so setting it has no effect
        set(value) {}

    /** Audio delay in seconds for every video. */
    var allVideosAudioSync: Float
        get() = preferences.getFloat("allVideosAudioSync", 0f)
        set(value) {
            preferences.edit { putFloat("allVideosAudioSync", value) }
        }

    /** The audio delay of the video at url: its own offset plus the all-videos one. */
    fun audioSync(url: String): Float = preferences.getFloat("audioSync_$url", 0f) + allVideosAudioSync

    /**
     * Stores only this URL's own offset under "audioSync_" plus the URL, while the reader above
     * adds allVideosAudioSync. Example: own 0.5 and all-videos 0.25 read back as 0.75. Writing
     * that sum back here would store 0.75 and later read 1.0.
     */
    fun audioSync(url: String, value: Float) {
        preferences.edit { putFloat("audioSync_$url", value) }
    }

    var directEPG: Boolean
        get() = preferences.getBoolean("directEPG", true)
        set(value) {
            preferences.edit { putBoolean("directEPG", value) }
        }

    /**
     * Per-playlist XMLTV URL under "xmltv_" plus the key. An empty result means none was saved for
     * that playlist.
     */
    fun epgXMLTVUrl(playlistKey: String): String = getString("xmltv_$playlistKey")

    fun epgXMLTVUrl(playlistKey: String, url: String) = putString("xmltv_$playlistKey", url)

    var watchHistory: Boolean
        get() = preferences.getBoolean("watchHistory", true)
        set(value) {
            preferences.edit { putBoolean("watchHistory", value) }
        }

    /** The player app of each kind; the app's own package means the built-in player. */
    var moviesPlayerPackage: String
        get() = preferences.getString("moviesPlayerPackage", BUILT_IN_PLAYER) ?: BUILT_IN_PLAYER
        set(value) {
            preferences.edit { putString("moviesPlayerPackage", value) }
        }
    /**
     * Separate key for each kind, all with the same default, so changing one kind's player leaves
     * the other kinds on their own values.
     */
    var seriesPlayerPackage: String
        get() = preferences.getString("seriesPlayerPackage", BUILT_IN_PLAYER) ?: BUILT_IN_PLAYER
        set(value) {
            preferences.edit { putString("seriesPlayerPackage", value) }
        }
    var tvsPlayerPackage: String
        get() = preferences.getString("tvsPlayerPackage", BUILT_IN_PLAYER) ?: BUILT_IN_PLAYER
        set(value) {
            preferences.edit { putString("tvsPlayerPackage", value) }
        }
    var downloadsPlayerPackage: String
        get() = preferences.getString("downloadsPlayerPackage", BUILT_IN_PLAYER) ?: BUILT_IN_PLAYER
        set(value) {
            preferences.edit { putString("downloadsPlayerPackage", value) }
        }

    /**
     * Returns 0L when no check has been recorded.
     */
    fun getLastCheckForVersionControl(): Long = preferences.getLong("lastCheckForVersionControl", 0L)

    /**
     * Expression-bodied setter: edit returns Unit, and the write uses apply like the property
     * setters.
     */
    fun setLastCheckForVersionControl(time: Long) = preferences.edit { putLong("lastCheckForVersionControl", time) }

    /**
     * A read-only property paired with a set function instead of a var. The getter reads the
     * preferences each time, so a value written by setVersionMadeObsolete shows up on the next
     * read.
     */
    val versionMadeObsolete: Boolean
        get() = preferences.getBoolean("versionMadeObsolete", false)

    fun setVersionMadeObsolete(value: Boolean) = preferences.edit { putBoolean("versionMadeObsolete", value) }

    /**
     * Empty when no reason was saved, because it reads through getString.
     */
    val versionObsoleteReason: String
        get() = getString("versionObsoleteReason")

    fun setVersionObsoleteReason(value: String) = putString("versionObsoleteReason", value)

    val versionObsoleteAction: String
        get() = getString("versionObsoleteAction")

    fun setVersionObsoleteAction(value: String) = putString("versionObsoleteAction", value)

    /**
     * BUILT_IN_PLAYER is a compile-time constant used as the default of the four player-package
     * properties.
     */
    companion object {
        const val BUILT_IN_PLAYER = "com.belneren.smartptv"
    }
}
