package reporters

import android.content.Context
import android.os.Bundle
import app.analytics.StringAnalyticsLogger
import com.yandex.metrica.YandexMetrica

/**
 * Analytics provider for the metrics service keyed by apiKey (R.string.check_space): Yandex metrica,
 * whose stand-in in stubs/ takes the events.
 */
class YandexMetricaReporter(context: Context, apiKey: String, uuid: String) : StringAnalyticsLogger {

    override fun logEvent(name: String, params: Bundle) {
        YandexMetrica.reportEvent(name)
    }

    override fun setUserProperty(name: String, value: String) {
        YandexMetrica.reportEvent("$name=$value")
    }

    override fun logScreen(name: String) {
        YandexMetrica.reportEvent(name)
    }
}
