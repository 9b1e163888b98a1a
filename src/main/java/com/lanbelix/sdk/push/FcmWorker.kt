/*
 * Builds the notification from the input keys "title", "body" and "action", with an intent to the
 * main activity that carries the notification extras, and hands it to SdkBootstrap's
 * notificationPoster under channel "10213" and id 415.
 */
package com.lanbelix.sdk.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.offer.core.buildPushBundle
import app.sdk.SdkBootstrap
import com.lanbelix.sdk.R
import zenmetra.DisplayMode
import zenmetra.MainActivityIntent
import zenmetra.NotificationRequest

/** Shows a server (FCM) push from the data MyFirebaseMessagingService hands it; a tap opens the app. */
class FcmWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val data = inputData
        // A missing action becomes empty, and then no notification_action extra is added.
        val action = data.getString("action").orEmpty()
        val intent = MainActivityIntent.create(applicationContext).apply {
            putExtra("fromNotification", true)
            putExtra("fromPncNotification", true)
            putExtra("SERVER", true)
            if (action.isNotEmpty()) putExtra("notification_action", action)
        }
        val pendingIntent = PendingIntent.getActivity(applicationContext, 415, intent, MainActivityIntent.flags())
        val store = SdkBootstrap.getInstance().notificationPoster
        // Notification channels exist only from API level O, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            store.createChannel(NotificationChannel("10213", "noti_push_channel", NotificationManager.IMPORTANCE_HIGH))
        }
        // The builder uses the same channel id as the one created above, which newer versions need
        // in order to show the notification.
        val notification = NotificationCompat.Builder(applicationContext, "10213")
            .setSmallIcon(R.drawable.sdkDrawableTwo)
            .setContentTitle(data.getString("title"))
            .setContentText(data.getString("body"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The backend chose to send it, so it is shown for every kind of traffic.
        store.enqueue(NotificationRequest(415, notification, buildPushBundle(intent, "server"), DisplayMode.AlwaysDisplayable))
        // The result is always success, so WorkManager does not retry this work.
        return Result.success()
    }
}
