package com.belneren.smartptv.database

import android.os.Bundle
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

/** type is one of CONSTANTS.CATEGORIES_*; count is filled by the queries that list categories. */
@Entity(tableName = "categories")
data class Category(
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    @ColumnInfo(name = "category_id") var category_id: String = "",
    @ColumnInfo(name = "category_name") var category_name: String = "",
    var type: Int = 0,
    var sort: Int = 0,
    var count: Int = 0
) {
    fun toBundle() = Bundle().apply { putString(KEY, Gson().toJson(this@Category)) }

    /** The key of prefsX.showCategory: whether this category of the playlist is shown (parental control). */
    fun visibilityKey(playlist: Playlist) = "${playlist.key}_${type}_$category_id"

    companion object {
        private const val KEY = "category"
        fun new(id: String, name: String, type: Int) = Category(category_id = id, category_name = name, type = type)
        fun fromBundle(bundle: Bundle?): Category? =
            bundle?.getString(KEY)?.let { Gson().fromJson(it, Category::class.java) }
    }
}
