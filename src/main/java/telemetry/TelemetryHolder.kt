package telemetry

import android.content.Context
import android.os.Bundle
import logging.Logger

/** Receives the paid-event telemetry of the ad units ({adAdapter, unitId}); it only logs it. */
object TelemetryHolder {
    @JvmStatic
    fun sendEvent(context: Context, params: Bundle) {
        Logger.tag("Telemetry").log("paid ${params.getString("adAdapter")} ${params.getString("unitId")}")
    }
}
