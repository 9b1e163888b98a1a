/*
 * Registers a logger on the SDK hub, then returns a list that grows as the app logs events. Only
 * event names are kept, and only for events logged after this call.
 */
package testsupport

import android.os.Bundle
import app.analytics.StringAnalyticsLogger
import app.sdk.SdkBootstrap

/** The names of the events the app logs from now on whose params pass [keep], heard as a provider on its analytics hub. */
fun recordEvents(keep: (Bundle) -> Boolean = { true }): MutableList<String> = mutableListOf<String>().also { events ->
    SdkBootstrap.getInstance().sharedPrefs.register(object : StringAnalyticsLogger {
        // Events whose params fail keep are skipped, and user properties and screen logs are
        // ignored.
        override fun logEvent(name: String, params: Bundle) { if (keep(params)) events += name }
        override fun setUserProperty(name: String, value: String) {}
        override fun logScreen(name: String) {}
    })
}
