/*
 * Reports one paid ad impression to two sinks: an analytics event built into a Bundle, and a
 * Yandex Metrica ad revenue record. reportPaidImpression is the only public entry, and both paths
 * read the same AdValue and optional ResponseInfo. Each path converts micros to currency units on
 * its own.
 */
package ads

import app.analytics.AnalyticsLogger
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.AdType
import com.yandex.metrica.YandexMetrica
import java.util.Currency

class AdRevenueReporter(private val analytics: AnalyticsLogger) {

    private fun reportAdRevenue(
        unit: String,
        placementId: String,
        type: AdType,
        adValue: AdValue,
        response: ResponseInfo?
    ) {
        // Micros are millionths of the currency unit, so 2_500_000 micros gives 2.5.
        val revenueValue = adValue.valueMicros / 1_000_000.0
        // This must be an ISO 4217 code, or Currency.getInstance throws IllegalArgumentException.
        val currencyCode = adValue.currencyCode
        // Prepare the revenue object
        val adRevenue = AdRevenue
            .newBuilder(revenueValue, Currency.getInstance(currencyCode))
            .withAdType(type)
            .withPrecision(adValue.precisionType.toString())
            .withAdUnitId(unit)
            .withAdPlacementId(placementId)
            .withPayload(
                mapOf(
                    "valueMicros" to adValue.valueMicros.toString()
                )
            )

        // Add ad network info if available
        response?.let {
            // A null adapter class name is sent as an empty string and is not skipped.
            adRevenue.withAdNetwork(it.mediationAdapterClassName ?: "")
        }

        // Send to YandexMetrica
        YandexMetrica.reportAdRevenue(adRevenue.build())
    }

    private fun sendPaidImpressionEvent(
        unit: String,
        placementId: String,
        adValue: AdValue,
        response: ResponseInfo?
    ) {
        // The ad unit and micros are each written under two keys: adUnit/adunitid and
        // valueMicros/valuemicros.
        val bundle = Bundle().apply {
            putString("adUnit", unit)
            putString("currency", adValue.currencyCode)
            putDouble("value", adValue.valueMicros / 1000000.0)
            putLong("valueMicros", adValue.valueMicros)
            putInt("precision", adValue.precisionType)
            putString("action", placementId)
            putLong("valuemicros", adValue.valueMicros)
            putString("adunitid", unit)
            // Without a response, the provider and network keys are left out of the bundle.
            response?.let {
                putString("provider", it.mediationAdapterClassName ?: "")
                putString("network", it.mediationAdapterClassName ?: "")
            }
        }
        analytics.logEvent("paid_ad_impression", bundle)
    }

    fun reportPaidImpression(
        unit: String,
        placementId: String,
        type: AdType,
        adValue: AdValue,
        response: ResponseInfo?
    ) {
        // The analytics event goes first, so an exception there also skips the revenue record.
        sendPaidImpressionEvent(unit, placementId, adValue, response)
        reportAdRevenue(unit, placementId, type, adValue, response)
    }
}
