/*
 * Stores the FCM token in the private "fcm_token_prefs" file, and forwards the Wi-Fi push to
 * PushNotifier and feature events to Analytics.
 */
package com.lanbelix.sdk.push

import android.content.Context
import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics
import app.notification2.PushNotifier
import com.google.firebase.messaging.FirebaseMessaging
import logging.Logger

/** Keeps the FCM token, shows the Wi-Fi push and logs feature events. */
class EventTracker(
    private val context: Context,
    private val analytics: Analytics,
    private val pushNotifier: PushNotifier,
) {
    private val prefs = context.getSharedPreferences("fcm_token_prefs", Context.MODE_PRIVATE)

    val token: String? get() = prefs.getString("token", null)

    fun setToken(token: String) {
        Logger.tag("Fcm").d("token: $token")
        prefs.edit().putString("token", token).apply()
    }

    fun retrieveToken() {
        // The fetch is asynchronous and only success is handled, so a failed fetch leaves the
        // stored token as it was.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { setToken(it) }
    }

    /** The server asks for the token again (data "fsm"); without [force] a stored token is kept. */
    fun retrieveNewToken(force: Boolean) {
        // For example, force false with a stored token fetches nothing, while a missing token is
        // always fetched.
        if (force || token == null) retrieveToken()
    }

    fun showWifiPush() {
        pushNotifier.notifyWifi(context)
    }

    fun trackEvent(name: String) {
        analytics.logEvent(name)
    }
}
