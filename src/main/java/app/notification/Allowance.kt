/*
 * Carries a guard's verdict on one notification request; the big-notification flag defaults to
 * false when not given.
 */
package app.notification

data class Allowance(
    val isAllowedToDisplayNotification: Boolean,
    val isAllowedToDisplayBigNotification: Boolean = false
)
