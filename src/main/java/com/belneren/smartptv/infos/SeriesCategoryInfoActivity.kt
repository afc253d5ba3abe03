/*
 * Opens a series from the provider's series info. One request fetches its episodes grouped by
 * season; a seasons dialog follows, then a list of the chosen season's episodes, and the picked
 * episode plays with its season. showSeasons is in the companion so that screens other than this
 * one can open a series.
 */
package com.belneren.smartptv.infos

import android.app.AlertDialog
import com.belneren.smartptv.BaseActivity
import com.belneren.smartptv.CONSTANTS
import com.belneren.smartptv.R
import com.belneren.smartptv.database.Episode
import com.belneren.smartptv.database.Stream
import com.belneren.smartptv.enqueue
import com.belneren.smartptv.exoplayer.ExoPlayerActivity
import com.belneren.smartptv.justShow
import com.belneren.smartptv.retrofit.RetrofitClient
import com.belneren.smartptv.showErrorToast
import com.google.gson.Gson

/** A series lists its seasons from the provider's series_info, then the chosen season's episodes. */
class SeriesCategoryInfoActivity : CategoryInfoActivity(CONSTANTS.CATEGORIES_SERIES) {
    /**
     * Only a play from this screen records the series as watched.
     */
    override fun onStreamClicked(stream: Stream) = showSeasons(this, stream) { recordWatched(stream) }

    companion object {
        /**
         * Gson fills the map from the reply's episodes object, keyed by season, with each key's
         * array as that season's episodes.
         */
        private class SeriesInfo(val episodes: Map<String, ArrayList<Episode>>?)

        /** Also what a series chosen in the watch history opens; onPlay runs as an episode starts. */
        fun showSeasons(activity: BaseActivity, stream: Stream, onPlay: () -> Unit = {}) = with(activity) {
            // The status URL already holds a query string, so the action and series id are joined
            // with &.
            val url = "${playlist.statusUrl}&action=get_series_info&series_id=${stream.stream_id}"
            enqueue(RetrofitClient.api.getString(url)) { response, _ ->
                val seasons = try {
                    Gson().fromJson(response?.body(), SeriesInfo::class.java)?.episodes
                } catch (t: Throwable) {
                    null
                }
                // A failed request, bad JSON, or a series with no seasons shows only an error
                // toast.
                if (seasons.isNullOrEmpty()) return@enqueue showErrorToast(this, getString(R.string.failed_to_load))
                val dialog = DialogSeasons()
                // Each season key is turned into its display label; the episodes go to the adapter
                // unchanged, in the map's order.
                dialog.seasonsAdapter.changeList(seasons.map { (season, episodes) -> getString(R.string.season_n, season) to episodes })
                dialog.seasonsAdapter.onSeasonClicked = { season, episodes ->
                    dialog.dismiss()
                    showEpisodes(stream, season, episodes, onPlay)
                }
                // The dialog is dismissed before the episode list opens, so only one of the two is
                // on screen.
                dialog.justShow(this)
            }
        }

        private fun BaseActivity.showEpisodes(stream: Stream, season: String, episodes: ArrayList<Episode>, onPlay: () -> Unit) {
            AlertDialog.Builder(this)
                .setTitle(season)
                .setItems(episodes.map { it.title ?: "" }.toTypedArray()) { _, which ->
                    onPlay()
                    // The whole season and the tapped index go to the player, with onPlay running
                    // first so the watch is recorded.
                    ExoPlayerActivity.playSeason(this, stream.name, season, episodes, which)
                }
                .show()
        }
    }
}
