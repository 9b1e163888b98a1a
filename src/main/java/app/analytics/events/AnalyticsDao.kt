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

    // The five updates below back-fill referrer values (TerraAnalytics.updateReferrerParams) into every stored event
    @Query("UPDATE events SET serverKey = :serverKey")
    fun updateServerKey(serverKey: String)

    @Query("UPDATE events SET utmMedium = :utmMedium")
    fun updateUtmMedium(utmMedium: String)

    @Query("UPDATE events SET conversionId = :conversionId")
    fun updateConversionId(conversionId: String)

    @Query("UPDATE events SET utmSource = :utmSource")
    fun updateUtmSource(utmSource: String)

    @Query("UPDATE events SET utmCampaign = :utmCampaign")
    fun updateUtmCampaign(utmCampaign: String)
}
