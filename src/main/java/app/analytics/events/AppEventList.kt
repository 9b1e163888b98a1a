/*
 * Wraps events in one serializable object keyed "events".
 */
package app.analytics.events

import kotlinx.serialization.Serializable

/**
 * AppEvent must also be serializable for this to compile.
 */
@Serializable
data class AppEventList (
    val events: List<AppEvent>
)
