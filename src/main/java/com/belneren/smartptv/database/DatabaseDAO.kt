package com.belneren.smartptv.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface DatabaseDAO {
    @Query("SELECT * FROM playlists")
    fun playlists(): List<Playlist>

    @Query("SELECT * FROM playlists WHERE id = :id")
    fun playlist(id: Int): Playlist?

    @Query("SELECT * FROM playlists WHERE current = 1 LIMIT 1")
    fun currentPlaylist(): Playlist?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playlist: Playlist): Long

    @Query("UPDATE playlists SET current = (id = :id)")
    fun makeCurrent(id: Int)

    @Query("DELETE FROM playlists WHERE id = :id")
    fun deletePlaylist(id: Int)

    @Insert
    fun insertCategories(list: List<Category>)

    @Insert
    fun insertStreams(list: List<Stream>)

    @Query("DELETE FROM categories WHERE type = :type")
    fun deleteCategories(type: Int)

    @Query("DELETE FROM streams WHERE type = :type")
    fun deleteStreams(type: Int)

    @Update
    fun update(stream: Stream)

    /** Categories (with counts) and streams in a saved order; see toStringSort. */
    @RawQuery
    fun categories(query: SupportSQLiteQuery): List<Category>

    @RawQuery
    fun streams(query: SupportSQLiteQuery): List<Stream>

    @Query("UPDATE streams SET watched = :value WHERE type = 2")
    fun clearWatchHistoryMovies(value: Long)

    @Query("UPDATE streams SET watched = :value WHERE type = 3")
    fun clearWatchHistorySeries(value: Long)

    @Query("UPDATE streams SET watched = :value WHERE type = 1")
    fun clearWatchHistoryTVs(value: Long)
}
