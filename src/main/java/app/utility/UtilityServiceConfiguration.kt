/*
 * Holds an initial and a last update time, each defaulting to zero.
 */
package app.utility

data class UtilityServiceConfiguration(
    val initialConfigTime: Long = 0L,
    val lastUpdateConfigTime: Long = 0L
)
