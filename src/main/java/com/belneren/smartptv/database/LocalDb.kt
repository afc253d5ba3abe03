package com.belneren.smartptv.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Playlist::class, Category::class, Stream::class, Programme::class], version = 1, exportSchema = false)
abstract class LocalDb : RoomDatabase() {
    abstract fun dao(): DatabaseDAO

    companion object {
        @Volatile
        private var instance: LocalDb? = null

        fun dao(context: Context): DatabaseDAO = (instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, LocalDb::class.java, "local.db")
                .allowMainThreadQueries().build().also { instance = it }
        }).dao()
    }
}
