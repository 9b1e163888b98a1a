/*
 * A missing "success" field decodes as false, so only an explicit true counts as stored.
 */
package analytics.backend

import kotlinx.serialization.Serializable

/** Body of the stats server's answer to POST events: {"success":true} once the batch is stored. */
@Serializable
data class EventsResponse(val success: Boolean = false) {
    fun isSuccessful(): Boolean = success
}
