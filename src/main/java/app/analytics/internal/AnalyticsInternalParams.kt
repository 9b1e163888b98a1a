/*
 * Holds identifiers and referrer or campaign values supplied by the caller, plus device facts read
 * from Build, the default time zone and the system locale. The body properties are read when an
 * instance is constructed, so copy() reads them again. They are not part of equals or hashCode.
 */
package app.analytics.internal

import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import java.util.TimeZone

data class AnalyticsInternalParams(
  val uuid: String,
  val appId: String,
  val appVersion: String,
  val cnvId: String?,
  val srvId: String?,
  val utmMedium: String?,
  val utmCampaign: String?,
  val utmSource: String?,
  val gaid: String?,
  val isLimitAdTrackingEnabled: Boolean?,
  val areReferrerParamsInitialized: Boolean,
) {
  val manufacturer: String = Build.MANUFACTURER
  val model: String = Build.MODEL
  val osVersion: String = "Android ${Build.VERSION.RELEASE}"
  /**
   * getOffset gives milliseconds for the current instant, daylight saving included. For example,
   * UTC+5:30 gives 19800000 / 1000 = 19800 seconds.
   */
  val timeZoneOffset: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
  /**
   * With NONE there is no locking, so the first read should come from one thread.
   */
  val systemLanguage: String by lazy(LazyThreadSafetyMode.NONE) {
    // Index 0 is the first locale of the system configuration, not of the app's resources.
    ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].toString()
  }
}
