package reporters

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.StringAnalyticsLogger

/**
 * Analytics provider for the metrics service keyed by apiKey (R.string.check_space; most likely
 * Yandex metrica, activated with this key and the uuid as user id). Its SDK stand-in is not in the
 * build yet, so for now events go to Logcat only.
 */
class ButtonState(context: Context, apiKey: String, uuid: String) : StringAnalyticsLogger {

    override fun logEvent(name: String, params: Bundle) {
        Log.d(TAG, "event $name $params")
    }

    override fun setUserProperty(name: String, value: String) {
        Log.d(TAG, "user property $name=$value")
    }

    override fun logScreen(name: String) {
        Log.d(TAG, "screen $name")
    }

    private companion object {
        const val TAG = "MetricaReporter"
    }
}
