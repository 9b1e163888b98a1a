package app.analytics.internal

import app.analytics.events.AppEvent

/**
 * Mutates the given event in place and returns that same instance; null params are set as null.
 */
fun AnalyticsInternalParams.populateEvent(event: AppEvent): AppEvent {
  event.setConversionId(cnvId)
  event.setServerKey(srvId)
  event.setUtmMedium(utmMedium)
  event.setUtmSource(utmSource)
  event.setUtmCampaign(utmCampaign)
  event.setDeviceAdvertisingId(gaid)
  event.setDeviceIsLimitedAdsTracking(isLimitAdTrackingEnabled)

  event.setAppId(appId)
  event.setAppVersion(appVersion)

  event.setManufacturer(manufacturer)
  event.setDeviceMobileModelName(model)
  // Always cleared; the model string fills both model fields.
  event.setDeviceMobileMarketingName(null)
  event.setDeviceMobileOsHardwareModel(model)
  event.setDeviceOperatingSystemVersion(osVersion)
  event.setDeviceLanguage(systemLanguage)
  event.setDeviceTimeZoneOffsetSeconds(timeZoneOffset)

  return event
}
