package zenmetra

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * Posts the app's notifications: [enqueue] sends a push only when [ZenmeTra] lets it through;
 * [notify] posts at once (the ongoing widget refreshing itself).
 */
class NotificationPoster(context: Context, private val guard: ZenmeTra) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel(channel: NotificationChannel) {
        manager.createNotificationChannel(channel)
    }

    fun notify(request: NotificationRequest) {
        manager.notify(request.notificationId, request.notification)
    }

    fun enqueue(request: NotificationRequest) {
        guard.sendIfAllowed(request) { notify(request) }
    }
}
