package com.lanbelix.analytics.room

import androidx.room.RoomDatabase
import app.analytics.events.AnalyticsDao

/**
 * Room generates the concrete class; callers get the DAO only through analyticsDao().
 */
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
