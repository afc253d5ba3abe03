/*
 * Refreshes the current playlist's catalogue on a worker thread: three JSON API passes (live, VOD,
 * series) or one M3U download split into the same three kinds. The running flag lets only one
 * refresh run at a time; App.refreshingStatus is null while it runs and then true or false, and
 * each per-kind refreshing flag is true while that kind loads. Every kind goes through save, which
 * carries favourite and watched marks over before replacing the rows. get is the blocking HTTP
 * call also used for the EPG.
 */
package com.belneren.smartptv.services

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.belneren.smartptv.App
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.MyUtils
import com.belneren.smartptv.PrefsX
import com.belneren.smartptv.business.parser.M3UItem
import com.belneren.smartptv.database.Category
import com.belneren.smartptv.database.LocalDb
import com.belneren.smartptv.database.MyModificationsHelper
import com.belneren.smartptv.database.Playlist
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.retrofit.RetrofitClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.Request

/** Loads the current playlist's categories, channels, movies and series into the database, in a background thread. */
object MyRefreshService {
    /**
     * Volatile because the worker clears it and the next forceRefresh reads it on the main thread.
     */
    @Volatile
    private var running = false

    /** Refreshes when auto refresh is on and the data is older than a day. */
    fun tryBackgroundRefresh(context: Context) {
        val prefsX = App.prefsX ?: PrefsX(context)
        // refreshed is written only after a successful refresh and zeroed when a playlist is
        // chosen, so after a failure or a new playlist the next call runs.
        if (!prefsX.autoRefresh || System.currentTimeMillis() - prefsX.refreshed < TimeUnit.DAYS.toMillis(1)) return
        forceRefresh(context)
        // The EPG refresh has its own guard, App.refreshingEPG.
        if (App.playlist?.isApiPlaylist == true) MyEPGRefreshService.forceRefresh(context)
    }

    /** Sets App.refreshingStatus to true once everything is loaded, false when a load fails. Call on the main thread. */
    fun forceRefresh(context: Context) {
        val app = context.applicationContext
        val playlist = App.playlist ?: LocalDb.dao(app).currentPlaylist() ?: return
        if (running) return
        running = true
        // null marks work in progress; the result is posted from the worker.
        App.refreshingStatus.value = null
        thread {
            val ok = try {
                if (playlist.isApiPlaylist) loadApi(app, playlist) else loadM3U(app, playlist)
                true
            } catch (t: Throwable) {
                MyUtils.log("refresh failed: $t")
                false
            }
            if (ok) (App.prefsX ?: PrefsX(app)).refreshed = System.currentTimeMillis()
            // Cleared before the status is posted, so an observer reacting to the status can start
            // another refresh.
            running = false
            App.refreshingStatus.postValue(ok)
        }
    }

    /**
     * Blocking, on the shared client, so call it off the main thread. A status outside 200-299
     * throws with the code and URL.
     */
    fun get(url: String): String = RetrofitClient.client.newCall(Request.Builder().url(url).build()).execute().use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code()} for $url")
        it.body()!!.string()
    }

    private fun loadApi(context: Context, playlist: Playlist) {
        // The actions are appended to statusUrl's query; the kinds load in order, and a failure in
        // one skips the rest.
        val api = "${playlist.statusUrl}&action="
        load(context, CONSTANTS.CATEGORIES_LIVE_TV, App.refreshingTvs, api + "get_live_categories", api + "get_live_streams")
        load(context, CONSTANTS.CATEGORIES_MOVIES, App.refreshingMovies, api + "get_vod_categories", api + "get_vod_streams")
        load(context, CONSTANTS.CATEGORIES_SERIES, App.refreshingSeries, api + "get_series_categories", api + "get_series")
    }

    private fun load(context: Context, type: Int, flag: MutableLiveData<Boolean>, categoriesUrl: String, streamsUrl: String) {
        flag.postValue(true)
        try {
            // sort keeps the server's array order.
            val categories = JsonParser.parseString(get(categoriesUrl)).asJsonArray.mapIndexed { i, e ->
                val o = e.asJsonObject
                Category(category_id = o.str("category_id"), category_name = o.str("category_name"), type = type, sort = i)
            }
            // Series rows read series_id and cover where the other kinds read stream_id and
            // stream_icon.
            val series = type == CONSTANTS.CATEGORIES_SERIES
            val streams = JsonParser.parseString(get(streamsUrl)).asJsonArray.map { e ->
                val o = e.asJsonObject
                Stream(type = type, stream_id = o.str(if (series) "series_id" else "stream_id"), num = o.long("num").toInt(),
                    name = o.str("name"), category_id = o.str("category_id"), icon = o.str(if (series) "cover" else "stream_icon"),
                    added = o.long("added"), last_modified = o.long("last_modified"),
                    container_extension = o.str("container_extension"), epg_channel_id = o.str("epg_channel_id"),
                    tv_archive = o.long("tv_archive").toInt(), tv_archive_duration = o.long("tv_archive_duration").toInt(),
                    stream_type = o.str("stream_type"))
            }
            // Both downloads finish before save, so a failed kind keeps its old rows.
            save(context, type, categories, streams)
        } finally {
            flag.postValue(false)
        }
    }

    /** One download of the file; categories are its group titles, the kind of an item comes from its URL. */
    private fun loadM3U(context: Context, playlist: Playlist) {
        val flags = listOf(App.refreshingTvs, App.refreshingMovies, App.refreshingSeries)
        flags.forEach { it.postValue(true) }
        try {
            val items = M3UItem.parse(get(playlist.apiKey))
            // M3U types 3, 1 and 2 map to live TV, movies and series; items of any other type are
            // not stored.
            for ((m3uType, type) in listOf(3 to CONSTANTS.CATEGORIES_LIVE_TV, 1 to CONSTANTS.CATEGORIES_MOVIES, 2 to CONSTANTS.CATEGORIES_SERIES)) {
                val ofType = items.filter { it.type == m3uType }
                // Groups become categories in order of first appearance; items without a group
                // share one category with an empty id and name.
                val categories = ofType.map { it.itemGroupTitle ?: "" }.distinct().mapIndexed { i, group ->
                    Category(category_id = group, category_name = group, type = type, sort = i)
                }
                val streams = ofType.mapIndexed { i, item ->
                    Stream(type = type, num = i + 1, name = item.itemName ?: "", category_id = item.itemGroupTitle ?: "",
                        icon = item.itemIcon ?: "", url = item.itemUrl ?: "")
                }
                save(context, type, categories, streams)
            }
        } finally {
            flags.forEach { it.postValue(false) }
        }
    }

    /** Replaces the kind's rows, keeping the favourite and watched marks of the streams still listed. */
    private fun save(context: Context, type: Int, categories: List<Category>, streams: List<Stream>) {
        val dao = LocalDb.dao(context)
        // The key is stream_id and url joined, so a stream keeps its marks only when both are
        // unchanged.
        val marked = dao.markedStreams(type).associateBy { it.stream_id + it.url }
        streams.forEach { s ->
            marked[s.stream_id + s.url]?.let {
                s.favorite = it.favorite
                s.watched = it.watched
            }
        }
        dao.deleteCategories(type)
        dao.deleteStreams(type)
        dao.insertCategories(categories)
        dao.insertStreams(streams)
        MyModificationsHelper.update(context, type)
    }

    /**
     * Missing keys, JSON null, arrays and objects read as an empty string; numbers give their
     * text.
     */
    private fun JsonObject.str(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /**
     * Anything not a whole number, such as "" or "1.5", reads as 0.
     */
    private fun JsonObject.long(key: String): Long = str(key).toLongOrNull() ?: 0
}
