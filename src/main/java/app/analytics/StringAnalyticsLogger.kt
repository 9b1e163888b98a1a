/*
 * Declares logging of Bundle events, single string user properties and screen views.
 */
package app.analytics

import android.os.Bundle

interface StringAnalyticsLogger {
    fun logEvent(name: String, params: Bundle)
    fun setUserProperty(name: String, value: String)
    fun logScreen(name: String)
}
