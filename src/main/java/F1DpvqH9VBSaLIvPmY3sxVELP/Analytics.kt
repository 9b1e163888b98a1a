package F1DpvqH9VBSaLIvPmY3sxVELP

import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.analytics.StringAnalyticsLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event hub (SdkBootstrap.getSharedPrefs()): every call is passed on to each registered
 * provider. The many names are the callers' own; all but log(key, value), logScreen and remove
 * are events.
 */
class Analytics : AnalyticsLogger {
    private val providers = CopyOnWriteArrayList<StringAnalyticsLogger>()

    fun register(provider: StringAnalyticsLogger) {
        providers.add(provider)
    }

    override fun logEvent(name: String, params: Bundle) = providers.forEach { it.logEvent(name, params) }

    fun logEvent(event: String) = logEvent(event, Bundle())

    override fun setUserProperties(name: String, params: Map<String, Any?>) = logEvent(name, toBundle(params))

    override fun logScreen(name: String) = providers.forEach { it.logScreen(name) }

    fun trackEvent(name: String) = logEvent(name)

    fun track(name: String) = logEvent(name)

    fun track(name: String, params: Bundle) = logEvent(name, params)

    fun track(name: String, params: Map<String, Any?>) = logEvent(name, toBundle(params))

    fun tag(name: String) = logEvent(name)

    fun updateAfterEvent(name: String) = logEvent(name)

    fun logRetentionMilestone(milestone: String) = logEvent(milestone)

    fun logEventParams(name: String, params: Map<String, String>) = logEvent(name, toBundle(params))

    fun logEventBundle(name: String, params: Bundle) = logEvent(name, params)

    fun log(message: String) = logEvent(message)

    fun log(name: String, params: Bundle) = logEvent(name, params)

    /** A user property (e.g. "flowType"). */
    fun log(key: String, value: String) = providers.forEach { it.setUserProperty(key, value) }

    /**
     * MainFlowController's branch without a session bundle: the event is logged bare, where the
     * other branch logs it with the bundle.
     */
    fun remove(key: String) = logEvent(key)

    private fun toBundle(params: Map<String, Any?>) =
        Bundle().apply { params.forEach { (k, v) -> putString(k, v?.toString()) } }
}
