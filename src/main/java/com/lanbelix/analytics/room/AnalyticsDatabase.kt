/*
 * Room database whose single table stores AppEvent rows at schema version 1, reached only through
 * AnalyticsDao.
 */
package com.lanbelix.analytics.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.analytics.events.AnalyticsDao
import app.analytics.events.AppEvent

@Database(entities = [AppEvent::class], version = 1, exportSchema = false)
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
