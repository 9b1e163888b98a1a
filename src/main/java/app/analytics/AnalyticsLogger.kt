/*
 * Declares logging of Bundle events, map-based user properties and screen views.
 */
package app.analytics

import android.os.Bundle

interface AnalyticsLogger {
    fun logEvent(name: String, params: Bundle)
    fun setUserProperties(name: String, params: Map<String, Any?>)
    fun logScreen(name: String)
}
