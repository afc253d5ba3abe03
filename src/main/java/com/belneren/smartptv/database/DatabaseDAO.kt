/*
 * Declares the Room queries over playlists, categories, streams and the epg table; Room generates
 * their implementation. Categories and streams are stored per content type, and their deletes,
 * counts and lookups each work on one type. The archive queries chain category, channel and
 * programme lookups for catch-up, while favorite and watched marks live on stream rows and are
 * read back by the count and history queries.
 */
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

    /**
     * Null when no playlist has that id.
     */
    @Query("SELECT * FROM playlists WHERE id = :id")
    fun playlist(id: Int): Playlist?

    @Query("SELECT * FROM playlists WHERE current = 1 LIMIT 1")
    fun currentPlaylist(): Playlist?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playlist: Playlist): Long

    /**
     * One statement sets current to 1 for the row with that id and to 0 for every other row, so at
     * most one playlist is current afterwards.
     */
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

    /**
     * Both raw queries take SQL built at run time, so Room cannot check it when compiling; the
     * selected columns must match the entity fields.
     */
    @RawQuery
    fun streams(query: SupportSQLiteQuery): List<Stream>

    /** Categories of the given type with their channels that have an archive (count = how many). */
    @Query("SELECT c.uid, c.category_id, c.category_name, c.type, c.sort, COUNT(s.uid) AS count FROM categories c " +
            "JOIN streams s ON s.category_id = c.category_id AND s.type = c.type AND s.tv_archive = 1 " +
            "WHERE c.type = :type GROUP BY c.uid ORDER BY c.sort")
    /**
     * The inner join leaves out categories without an archived channel, and grouping by uid gives
     * each category its own count.
     */
    fun archiveCategories(type: Int): List<Category>

    @Query("SELECT * FROM streams WHERE type = :type AND category_id = :categoryId AND tv_archive = 1 ORDER BY num")
    fun archiveStreams(type: Int, categoryId: String): List<Stream>

    @Insert
    fun insertProgrammes(list: List<Programme>)

    /** The channel's programmes that ended before now, newest first. */
    @Query("SELECT * FROM epg WHERE channel = :channel AND stop < :now ORDER BY start DESC")
    fun pastProgrammes(channel: String, now: Long): List<Programme>

    /**
     * Writes value into watched for every stream of the type. Since watched > 0 counts as watched
     * in the queries below, passing 0 clears the history.
     */
    @Query("UPDATE streams SET watched = :value WHERE type = 2")
    fun clearWatchHistoryMovies(value: Long)

    @Query("UPDATE streams SET watched = :value WHERE type = 3")
    fun clearWatchHistorySeries(value: Long)

    @Query("UPDATE streams SET watched = :value WHERE type = 1")
    fun clearWatchHistoryTVs(value: Long)

    /**
     * watched doubles as a sort key, with larger values first.
     */
    @Query("SELECT * FROM streams WHERE watched > 0 ORDER BY watched DESC")
    fun watchedStreams(): List<Stream>

    @Query("SELECT * FROM categories ORDER BY type, sort")
    fun allCategories(): List<Category>

    @Query("SELECT * FROM categories WHERE type = :type ORDER BY sort")
    fun categoriesOfType(type: Int): List<Category>

    @Query("SELECT * FROM streams WHERE type = :type AND category_id = :categoryId ORDER BY num")
    fun streamsOfCategory(type: Int, categoryId: String): List<Stream>

    /** The live TV categories holding channels of that stream_type (e.g. "radio_streams"). */
    @Query("SELECT * FROM categories WHERE type = 1 AND category_id IN (SELECT category_id FROM streams WHERE type = 1 AND stream_type = :streamType) ORDER BY sort")
    fun categoriesWithStreamType(streamType: String): List<Category>

    @Query("SELECT * FROM streams WHERE type = 1 AND category_id = :categoryId AND stream_type = :streamType ORDER BY num")
    fun channelsOfStreamType(categoryId: String, streamType: String): List<Stream>

    /** A channel by its stream_id, or by its own URL for an M3U item. */
    @Query("SELECT * FROM streams WHERE type = 1 AND (stream_id = :key OR url = :key) LIMIT 1")
    fun channel(key: String): Stream?

    @Query("SELECT COUNT(*) FROM streams WHERE type = :type")
    fun countStreams(type: Int): Int

    @Query("SELECT COUNT(*) FROM streams WHERE type = :type AND favorite = 1")
    fun countFavorites(type: Int): Int

    @Query("SELECT COUNT(*) FROM streams WHERE type = :type AND watched > 0")
    fun countWatched(type: Int): Int

    /** The streams of the type that the user marked (favourite or watched), so a refresh keeps the marks. */
    @Query("SELECT * FROM streams WHERE type = :type AND (favorite = 1 OR watched > 0)")
    fun markedStreams(type: Int): List<Stream>

    /**
     * Empty icons are skipped; the most recently added streams come first, up to limit.
     */
    @Query("SELECT icon FROM streams WHERE icon != '' ORDER BY added DESC LIMIT :limit")
    fun recentIcons(limit: Int): List<String>

    /**
     * Empties the whole epg table for every channel.
     */
    @Query("DELETE FROM epg")
    fun deleteProgrammes()
}
