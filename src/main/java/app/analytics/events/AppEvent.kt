/*
 * One analytics event that Room stores as a row of the events table and that kotlinx.serialization
 * encodes. The same object serves both roles. All fields except id are nullable and default to
 * null, so an event can be built with only some fields set and filled in later through its var
 * properties.
 */
package app.analytics.events

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable()
@Entity(tableName = "events")
data class AppEvent constructor(
    // Local identifier only (Room row id); never serialized
    @Transient
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var userId: String? = null,
    var eventTimestamp: Long? = null,
    var eventName: String? = null,
    val eventPreviousTimestamp: Long? = null,
    var firstTouchTimestamp: Long? = null,

    var eventParams: String? = null,
    var conversionId: String? = null,
    var serverKey: String? = null,

    /**
     * Event scope
     */
    var utmMedium: String? = null,
    var utmSource: String? = null,
    var utmCampaign: String? = null,
    var usrParams: String? = null,

    /**
     * Device scope
     */
    var deviceMobileBrandName: String? = null,
    var deviceMobileModelName: String? = null,
    var deviceMobileMarketingName: String? = null,
    var deviceMobileOsHardwareModel: String? = null,
    var deviceOperatingSystemVersion: String? = null,
    var deviceAdvertisingId: String? = null,
    var deviceLanguage: String? = null,
    var deviceIsLimitedAdsTracking: Boolean? = null,
    var deviceTimeZoneOffsetSeconds: Int? = null,

    val geoRegion: String? = null,
    val geoCountry: String? = null,
    val geoCity: String? = null,

    var appId: String? = null,
    var appVersion: String? = null,

    /**
     * Revenue Scope
     */
    var revenueValue: String? = null,
    var revenueCurrency: String? = null,
    var revenueAdUnit: String? = null,
    var revenueProvider: String? = null,
)
