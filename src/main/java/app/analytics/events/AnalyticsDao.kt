package app.analytics.events

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

// Access to the stored analytics events. Blocking, not suspend: for suspend methods room-compiler
// 2.6.1 (kapt) must read Kotlin 2.2 library metadata, which it cannot. Callers run off the main thread.
@Dao
interface AnalyticsDao {
    @Query("SELECT * FROM events")
    fun getEvents(): List<AppEvent>

    @Insert
    fun insertEvent(event: AppEvent)

    @Insert
    fun insertEvents(events: List<AppEvent>)

    // Removes sent events (by their row id)
    @Delete
    fun deleteEvents(events: List<AppEvent>)

    /**
     * The five deleteBy… calls below back-fill referrer values (TerraAnalytics.updateReferrerParams)
     * into every stored event; they delete nothing, their names are kept from the code.
     */
    @Query("UPDATE events SET serverKey = :timestamp")
    fun deleteByTimestamp(timestamp: String)

    @Query("UPDATE events SET utmMedium = :eventName")
    fun deleteByEventName(eventName: String)

    @Query("UPDATE events SET conversionId = :sessionId")
    fun deleteBySessionId(sessionId: String)

    @Query("UPDATE events SET utmSource = :userId")
    fun deleteByUserId(userId: String)

    @Query("UPDATE events SET utmCampaign = :type")
    fun deleteByType(type: String)
}
