/*
 * Reports each paid AppLovin MAX impression twice. It is sent as "paid_ad_impression" user
 * properties through AnalyticsLogger, then as an AdRevenue event to YandexMetrica. Revenue is
 * always labelled USD and is also sent scaled to micros.
 */
package com.lanbelix.sdk.ads

import ads.revenuePrecisionType
import app.analytics.AnalyticsLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.yandex.metrica.AdRevenue
import com.yandex.metrica.AdType
import com.yandex.metrica.YandexMetrica
import util.format
import java.util.Currency

class ApplovinValueCollector(
    private val analytics: AnalyticsLogger
) {

    fun collect(maxAd: MaxAd, adUnitKey: String) {
        trackImpression(maxAd, adUnitKey)
        reportRevenue(maxAd)
    }


    private fun reportRevenue(maxAd: MaxAd) {
        val builder =
            AdRevenue.newBuilder(
                maxAd.revenue,
                Currency.getInstance("USD")
            )
                .withAdNetwork(maxAd.networkName)

        val adType = toAdType(maxAd.format)

        // The payload's valueMicros uses Double.toString, so a revenue of 0.0025 becomes "2500.0".
        // The analytics copy instead goes through format().
        builder
            .withAdType(adType)
            .withPrecision(maxAd.revenuePrecisionType.toString())
            .withAdUnitId(maxAd.adUnitId)
            .withPayload(mapOf("valueMicros" to (maxAd.revenue * 1000000).toString()))

        YandexMetrica.reportAdRevenue(
            builder.build()
        )
    }

    private fun trackImpression(maxAd: MaxAd, adUnitKey: String) {
        val params = mapOf(
            "adUnit" to maxAd.adUnitId,
            "adUnitKey" to adUnitKey,
            "currency" to "USD",
            "value" to maxAd.revenue,
            "valueMicros" to (maxAd.revenue * 1000000).format(),
            "precision" to maxAd.revenuePrecisionType,
            "provider" to maxAd.networkName
        )

        analytics.setUserProperties("paid_ad_impression", params)
    }

    /**
     * Formats without a case here map to null, and that null is passed straight to withAdType.
     */
    private fun toAdType(format: MaxAdFormat): AdType? =
        when (format) {
            MaxAdFormat.BANNER -> AdType.BANNER
            // Rewarded interstitials are reported under the interstitial type, not the rewarded
            // one.
            MaxAdFormat.INTERSTITIAL,
            MaxAdFormat.REWARDED_INTERSTITIAL -> AdType.INTERSTITIAL

            MaxAdFormat.NATIVE -> AdType.NATIVE
            MaxAdFormat.REWARDED -> AdType.REWARDED
            else -> null
        }
}
