package app.analytics.events

import NePwaXLQeBSDW0UDcDUj2KKtu4oNX.CmODs3JytPMEvf
import android.content.Context
import com.lanbelix.analytics.room.AnalyticsDatabase

class AnalyticsRepository(context: Context) {
    /**
     * The database is held as nullable, so every method below uses safe calls; while it is null,
     * writes and deletes do nothing.
     */
    private var database: AnalyticsDatabase? = CmODs3JytPMEvf.J2RfKp5tsGcQb6gSnWRDvUVC3(
        context,
        AnalyticsDatabase::class.java,
        "terra_analytics_room_database"
    ).PuMZtRJaWdoB5kpIHKC().inmMGOc9byJZ7ljuBL0uh()

    // Get all events from the database
    suspend fun getEvents(): List<AppEvent>? {
        // Returns null, not an empty list, when there is no database, so callers can tell the two
        // cases apart.
        return database?.analyticsDao()?.getEvents()
    }

    // Insert multiple events into the database
    suspend fun insertEvents(events: List<AppEvent>) {
        // With no database, the events are dropped without an error.
        database?.analyticsDao()?.insertEvents(events)
    }

    // Delete selected event by timestamp
    suspend fun deleteByTimestamp(timestamp: String) {
        database?.analyticsDao()?.deleteByTimestamp(timestamp)
    }

    // Delete selected event by event name
    suspend fun deleteByEventName(eventName: String) {
        database?.analyticsDao()?.deleteByEventName(eventName)
    }

    // Delete selected event by session id
    suspend fun deleteBySessionId(sessionId: String) {
        database?.analyticsDao()?.deleteBySessionId(sessionId)
    }

    // Insert one event into the database
    suspend fun insertEvent(event: AppEvent) {
        database?.analyticsDao()?.insertEvent(event)
    }

    // Delete events that match the given user id
    suspend fun deleteByUserId(userId: String) {
        database?.analyticsDao()?.deleteByUserId(userId)
    }

    // Delete events that match the given event type
    suspend fun deleteByType(type: String) {
        database?.analyticsDao()?.deleteByType(type)
    }
}
