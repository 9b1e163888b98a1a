/*
 * Forwards screen event names to the hub held by SdkBootstrap, with empty parameters.
 */
package app.consent

import app.sdk.SdkBootstrap

/** The apps-manager screens' events, sent to the analytics hub. */
object Analytics {
    fun logEvent(name: String) {
        SdkBootstrap.getInstance().analytics.logEvent(name)
    }
}
