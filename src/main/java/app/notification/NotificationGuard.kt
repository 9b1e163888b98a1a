/*
 * Declares one check that turns a notification request into an Allowance verdict.
 */
package app.notification

import zenmetra.NotificationRequest

interface NotificationGuard {
    fun check(notification: NotificationRequest): Allowance
}
