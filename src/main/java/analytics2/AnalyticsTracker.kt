/*
 * Adapts the StringAnalyticsLogger interface onto the TerraAnalytics singleton, fed with session
 * attribution data from SdkBootstrap. Construction initializes TerraAnalytics with the uuid,
 * context and session values, copies selected attribution params into user params, and only then
 * stores the singleton as tracker. Before each event or screen log, a tracker that reports itself
 * not enabled gets a referrer update queued for when app settings are ready. Event bundles are
 * flattened into string maps before sending.
 */
package analytics2

import app.analytics.StringAnalyticsLogger
import android.content.Context
import android.os.Bundle
import app.analytics.internal.AnalyticsInternalParams
import app.analytics.sync.TerraAnalytics
import app.sdk.SdkBootstrap

/**
 * Both arguments must be non-null: init applies !! to them, so a null throws NullPointerException
 * during construction.
 */
class AnalyticsTracker(context: Context?, uuid: String?) : StringAnalyticsLogger {
    /**
     * Holds the TerraAnalytics object itself, assigned only after TerraAnalytics.init and
     * sendUserProperties have run.
     */
    private val tracker: TerraAnalytics

    /**
     * Does nothing when the tracker is enabled; otherwise the Runnable reads conversion id, srvId
     * and the three utm values from the session manager when it runs, not when it is queued.
     */
    private fun ensureInitialized() {
        if (!tracker.isEnabled()) {
            SdkBootstrap.getInstance().appSettings.whenReady(Runnable {
                tracker.updateReferrerParams(
                    SdkBootstrap.getInstance().sessionManager.conversionId,
                    SdkBootstrap.getInstance().sessionManager.srvId,
                    SdkBootstrap.getInstance()
                        .sessionManager.params["utm_medium"],
                    SdkBootstrap.getInstance()
                        .sessionManager.params["utm_campaign"],
                    SdkBootstrap.getInstance()
                        .sessionManager.params["utm_source"]
                )
            })
        }
    }

    /**
     * Copies only the listed keys that the attribution params hold into user params; "src" is
     * stored under "source_user".
     */
    private fun sendUserProperties() {
        val attributionParams: Map<String, String> =
            SdkBootstrap.getInstance().sessionManager.params

        // Источник пользователя
        if (attributionParams.containsKey("src")) {
            // Each read follows a containsKey check on a map typed with non-null String values, so
            // these !! operators hold.
            TerraAnalytics.setUserParam("source_user", attributionParams["src"]!!)
        }

        // Страна пользователя
        if (attributionParams.containsKey("country")) {
            TerraAnalytics.setUserParam("country", attributionParams["country"]!!)
        }

        // Зона пользователя
        if (attributionParams.containsKey("zone_id")) {
            TerraAnalytics.setUserParam("zone_id", attributionParams["zone_id"]!!)
        }

        if (attributionParams.containsKey("cnv_id")) {
            TerraAnalytics.setUserParam("cnv_id", attributionParams["cnv_id"]!!)
        }

        if (attributionParams.containsKey("srv_id")) {
            TerraAnalytics.setUserParam("srv_id", attributionParams["srv_id"]!!)
        }

        if (attributionParams.containsKey("sen")) {
            TerraAnalytics.setUserParam("sen", attributionParams["sen"]!!)
        }
    }

    /** Method to send events to the backend.  */
    override fun logEvent(name: String, params: Bundle) {
        // The event is sent whether or not the tracker was enabled; the referrer refresh only runs
        // later.
        ensureInitialized()
        val appArgs: MutableMap<String, String> = HashMap()
        for (key in params.keySet()) {
            // Every value becomes a string: a null value becomes the literal "null", others use
            // toString, so an Int 5 is sent as "5".
            appArgs[key!!] = if (params[key] == null) "null" else params[key].toString()
        }
        tracker.sendEvent(name, appArgs)
    }

    override fun logScreen(name: String) {
        ensureInitialized()
        // Screen views are sent as plain events named after the screen, with no params.
        tracker.sendEvent(name, null)
    }

    override fun setUserProperty(name: String, value: String) {
        // Unlike the logging methods, this skips ensureInitialized.
        tracker.setUserParam(name, value)
    }

    init {
        // The last flag is true only when the attribution params have at least one entry.
        val params = AnalyticsInternalParams(
            uuid!!,
            "com.example.app",
            "0.0.06",
            SdkBootstrap.getInstance().sessionManager.conversionId,
            SdkBootstrap.getInstance().sessionManager.srvId,
            SdkBootstrap.getInstance().sessionManager.params["utm_medium"],
            SdkBootstrap.getInstance().sessionManager.params["utm_campaign"],
            SdkBootstrap.getInstance().sessionManager.params["utm_source"],
            null,
            null,
            !SdkBootstrap.getInstance().sessionManager.params.isEmpty()
        )
        // The stats server; the system property "stats.base_url" (tests, local runs) points it elsewhere.
        TerraAnalytics.init(context!!, System.getProperty("stats.base_url", "https://stats.example/"), params)
        // Runs after TerraAnalytics.init, so user params go to an initialized tracker.
        sendUserProperties()
        tracker = TerraAnalytics
    }
}
