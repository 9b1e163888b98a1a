/*
 * Pairs a notification with its id, optional extras bundle and display mode (Idle by default), to
 * pass through the send guard.
 */
package zenmetra

import android.app.Notification
import android.os.Bundle

data class NotificationRequest(
    val notificationId: Int,
    val notification: Notification,
    val bundle: Bundle? = null,
    val type: DisplayMode = DisplayMode.Idle,
) {
    override fun toString(): String =
        "Default(notificationId=$notificationId, notification=$notification, bundle=$bundle, type=$type)"
}
