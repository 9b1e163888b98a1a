/*
 * Copies the campaign, advertising, app and device values of an AnalyticsInternalParams onto an
 * AppEvent. It mutates the passed event in place and returns that same instance.
 */
package app.analytics.internal

import app.analytics.events.AppEvent

fun AnalyticsInternalParams.populateEvent(event: AppEvent): AppEvent {
  // Nullable params are assigned as they are, so a null here overwrites any value the event
  // already held.
  event.conversionId = cnvId
  event.serverKey = srvId
  event.utmMedium = utmMedium
  event.utmSource = utmSource
  event.utmCampaign = utmCampaign
  event.deviceAdvertisingId = gaid
  event.deviceIsLimitedAdsTracking = isLimitAdTrackingEnabled

  event.appId = appId
  event.appVersion = appVersion

  event.deviceMobileBrandName = manufacturer
  event.deviceMobileModelName = model
  // The marketing name is always cleared, whatever the event carried.
  event.deviceMobileMarketingName = null
  // The hardware model is filled with the same Build.MODEL value as the model name.
  event.deviceMobileOsHardwareModel = model
  event.deviceOperatingSystemVersion = osVersion
  event.deviceLanguage = systemLanguage
  event.deviceTimeZoneOffsetSeconds = timeZoneOffset

  return event
}
