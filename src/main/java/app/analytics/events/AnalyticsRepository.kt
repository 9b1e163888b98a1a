package app.analytics.events

import android.content.Context
import androidx.room.Room
import com.lanbelix.analytics.room.AnalyticsDatabase

class AnalyticsRepository(context: Context) {
    /**
     * The database is held as nullable, so every method below uses safe calls; while it is null,
     * writes and deletes do nothing.
     */
    private var database: AnalyticsDatabase? = Room.databaseBuilder(
        context,
        AnalyticsDatabase::class.java,
        "terra_analytics_room_database"
    ).fallbackToDestructiveMigration().build()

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

    // Write the server key (srvId) into every stored event
    suspend fun updateServerKey(serverKey: String) {
        database?.analyticsDao()?.updateServerKey(serverKey)
    }

    // Write the utm medium into every stored event
    suspend fun updateUtmMedium(utmMedium: String) {
        database?.analyticsDao()?.updateUtmMedium(utmMedium)
    }

    // Write the conversion id (cnvId) into every stored event
    suspend fun updateConversionId(conversionId: String) {
        database?.analyticsDao()?.updateConversionId(conversionId)
    }

    // Delete sent events from the database
    suspend fun deleteEvents(events: List<AppEvent>) {
        database?.analyticsDao()?.deleteEvents(events)
    }

    // Insert one event into the database
    suspend fun insertEvent(event: AppEvent) {
        database?.analyticsDao()?.insertEvent(event)
    }

    // Write the utm source into every stored event
    suspend fun updateUtmSource(utmSource: String) {
        database?.analyticsDao()?.updateUtmSource(utmSource)
    }

    // Write the utm campaign into every stored event
    suspend fun updateUtmCampaign(utmCampaign: String) {
        database?.analyticsDao()?.updateUtmCampaign(utmCampaign)
    }
}
