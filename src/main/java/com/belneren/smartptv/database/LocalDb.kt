/*
 * Declares the Room database of four entities and hands out its DAO from one shared instance.
 */
package com.belneren.smartptv.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Playlist::class, Category::class, Stream::class, Programme::class], version = 1, exportSchema = false)
abstract class LocalDb : RoomDatabase() {
    abstract fun dao(): DatabaseDAO

    companion object {
        private var instance: LocalDb? = null
        private var owner: Context? = null

        /** One database per application instance. */
        @Synchronized
        fun dao(context: Context): DatabaseDAO {
            // The instance is rebuilt only when the application context differs from the stored
            // one; owner starts null, so the first call builds it.
            if (owner !== context.applicationContext) {
                owner = context.applicationContext
                // Main-thread queries are allowed, so callers may query from UI code.
                instance = Room.databaseBuilder(context.applicationContext, LocalDb::class.java, "local.db")
                    .allowMainThreadQueries().build()
            }
            return instance!!.dao()
        }
    }
}
