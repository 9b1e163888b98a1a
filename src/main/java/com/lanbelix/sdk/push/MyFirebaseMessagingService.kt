/*
 * Handles Firebase Cloud Messaging for the SDK, either storing a newly issued token or acting on
 * an incoming data message. A new token goes to the event tracker and is then saved locally. Each
 * message is read through getDataValue, which turns missing keys into empty strings, so every
 * branch tests for length or for the exact value "1". A message can ask for a token refresh and an
 * ad adapter switch before it reaches one of two paths. The silent path logs the receipt and
 * stops. Otherwise the flags are logged and a FcmWorker job is queued with the display fields.
 */
package com.lanbelix.sdk.push

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanbelix.sdk.foreground.StartTimeWindow
import logging.Logger
import app.mediation.remoteconfig.MediationConfigStore
import app.sdk.SdkBootstrap
import app.offer.core.TokenSaver

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The same token string is passed to the tracker and then to TokenSaver, so the two always
     * receive identical values.
     */
    override fun onNewToken(token: String) {

        Logger.tag("Fcm").d("New token received: $token")
        val sdk = SdkBootstrap.getInstance()

        // Hand the token to the event tracker
        sdk.eventTracker.setToken(token)

        // Also persist it locally
        TokenSaver(this).saveToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.tag("Fcm").d("onMessageReceived: Message received: ${message.data}")
        // An absent key becomes "", so the refresh below runs for any non-empty value, while the
        // logged flag further down needs exactly "1": for example, "2" triggers a refresh but is
        // left out of the bundle.
        val fsm = message.data["fsm"] ?: ""
        if (fsm.length > 0) {
            Logger.tag("Fcm").d("start to new token with param $fsm")
            val sdk = SdkBootstrap.getInstance()
            sdk.eventTracker.retrieveNewToken(true)
        }

        if (getDataValue(message, "adAdapter").length > 0) {
            val mediationStore = MediationConfigStore(this@MyFirebaseMessagingService)
            Logger.tag("adapter_issue")
                .error("onMessageReceived = " + getDataValue(message, "adAdapter"))
            // The store is flagged as set by push before the adapter name is written, so both
            // values are in place before the delayed broadcast.
            mediationStore.isPush = true
            mediationStore.mediation = getDataValue(message, "adAdapter")

            // Announce the adapter change after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                val broadcaster =
                    LocalBroadcastManager.getInstance(this@MyFirebaseMessagingService)
                // Listeners receive only the action name, with no extras, so they must read the
                // new adapter from MediationConfigStore.
                Intent("fcm.remote.ad.adapter.changed").also {
                    broadcaster.sendBroadcast(it)
                }
            }, 5000L)
        }

        // Silent push: record the receipt and show no notification
        if (getDataValue(message, "spp").length > 0) {
            val sdk = SdkBootstrap.getInstance()
            val bundle = Bundle()
            bundle.putString("type", "silent")
            sdk.sharedPrefs.logEvent("push_receive", bundle)
            // Both paths stamp the start-time window with the current time and then run the health
            // check.
            StartTimeWindow.getStartTime().value = StartTimeWindow.Time(
                System.currentTimeMillis()
            )
            sdk.healthManager.check()
            // Returning here skips the flag bundle and the notification, so a silent push is
            // logged only with type=silent, even if it carried other flags.
            return
        }

        val bundle = Bundle()
        val is_topic: String = getDataValue(message, "is_topic")
        val is_token: String = getDataValue(message, "is_token")
        val is_firebase: String = getDataValue(message, "is_firebase")
        // Each flag is copied only when it is exactly "1"; values such as "true" are dropped, and
        // a bundle with no flags is still logged.
        if (is_token.equals("1")) {
            bundle.putString("is_token", is_token)
        }
        if (is_topic.equals("1")) {
            bundle.putString("is_topic", is_topic)
        }
        if (fsm.equals("1")) {
            bundle.putString("fsm", fsm)
        }
        if (is_firebase.equals("1")) {
            bundle.putString("is_firebase", is_firebase)
        }
        val sdk = SdkBootstrap.getInstance()
        Logger.tag("Fcm").d("onMessageReceived: push_receive: $bundle")
        sdk.sharedPrefs.logEvent("push_receive", bundle)
        StartTimeWindow.getStartTime().value = StartTimeWindow.Time(
            System.currentTimeMillis()
        )
        sdk.healthManager.check()
        // Message keys are mapped to worker inputs: description becomes the body, url becomes url,
        // and uuid becomes uuid.
        val title: String = getDataValue(message, "titleText")
        val text: String = getDataValue(message, "description")
        val btnColorST: String = getDataValue(message, "bgColorFrom")
        val btnColorED: String = getDataValue(message, "bgColorTo")
        val btnTextColor: String = getDataValue(message, "fontColor")
        val btnText: String = getDataValue(message, "url")
        val icon = getDataValue(message, "icon")
        val packageName = getDataValue(message, "uuid")
        enqueueNotificationWork(
            title,
            text,
            icon,
            packageName,
            btnText,
            btnTextColor,
            btnColorST,
            btnColorED,
            getDataValue(message, "action")
        )
    }

    /**
     * Puts the fields into WorkManager Data under fixed keys and queues one run of FcmWorker with
     * no constraints. Title and body may be null, but the callers here always pass strings.
     */
    private fun enqueueNotificationWork(
        title: String?,
        body: String?,
        icon: String,
        uuid: String,
        url: String,
        fontColor: String,
        bgColorST: String,
        bgColorED: String,
        action: String,
    ) {
        val data = Data.Builder()
            .putString("title", title)
            .putString("body", body)
            .putString("icon", icon)
            .putString("uuid", uuid)
            .putString("url", url)
            .putString("fontColor", fontColor)
            .putString("bgColorFrom", bgColorST)
            .putString("bgColorTo", bgColorED)
            .putString("action", action)
            .build()
        val workRequest = OneTimeWorkRequest.Builder(FcmWorker::class.java)
            .setInputData(data)
            .build()
        WorkManager.getInstance(this@MyFirebaseMessagingService).enqueue(workRequest).result
    }

    /**
     * Returns "" for an absent key, so callers never deal with null, but a key sent with an empty
     * value looks the same as a missing one.
     */
    private fun getDataValue(message: RemoteMessage, key: String): String {
        val data = message.data
        return data[key] ?: ""
    }
}
