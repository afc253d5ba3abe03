/*
 * Holds one series episode and carries an episode list through a Bundle as one Gson JSON string.
 */
package com.belneren.smartptv.database

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** An episode as series_info lists it. */
data class Episode(
    val id: String?,
    val episode_num: Int?,
    val title: String?,
    val container_extension: String?,
    val season: Int?
)

object EpisodesSerializer {
    private const val KEY = "episodes"
    fun toBundle(list: ArrayList<Episode>) = Bundle().apply { putString(KEY, Gson().toJson(list)) }
    /**
     * Null when the key is missing; the TypeToken keeps the element type, so items come back as
     * Episode.
     */
    fun fromBundle(bundle: Bundle?): ArrayList<Episode>? = bundle?.getString(KEY)?.let {
        Gson().fromJson(it, object : TypeToken<ArrayList<Episode>>() {}.type)
    }
}
