/*
 * Starts and stops a foreground widget service, logging each outcome to analytics.
 * startWidgetIfEnabled and startWidgetOnBoot first check the stored "widget_start" flag, then both
 * go through startWidgetService, which checks the notification permission and whether the service
 * already runs before starting it inside notificationGuard.runIfWidgetAllowed. Each caller passes
 * a callback that runs only after the start call returns without throwing.
 */
package com.lanbelix.sdk.foreground

import androidx.core.app.NotificationManagerCompat
import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics
import zenmetra.ZenmeTra
import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ForegroundDispatcher(
    private val context: Context,
    private val analytics: Analytics,
    private val notificationGuard: ZenmeTra
) {
    private val prefs: SharedPreferences = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)

    // Reports the conditions that may keep a widget started from a notification from running.
    private fun collectStartBlockers() {
        val map = mutableMapOf<String, String>()
        if (!isWidgetStartEnabled()) map += "widget_disabled" to "yes"
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) map += "permission_disabled" to "yes"
        if (ForegroundService.isServiceRunning(context)) map += "already_started" to "yes"
        // Reached only after a start call returned, so "already_started" is expected here; the map
        // is logged even when empty.
        analytics.logEventParams("start_widget_from_notification", map)
    }

    fun isWidgetStartEnabled(): Boolean {
        // Defaults to true, so the widget starts until setWidgetStartEnabled(false) is stored.
        return prefs.getBoolean("widget_start", true)
    }

    fun startWidgetIfEnabled() {
        if (isWidgetStartEnabled()) startWidgetService { collectStartBlockers() }
        else analytics.logEvent("fcm_start_widget_disabled")
    }

    fun setWidgetStartEnabled(enabled: Boolean) {
        with(prefs.edit()) {
            putBoolean("widget_start", enabled)
            // apply writes to disk asynchronously, but later reads of prefs see the new value at
            // once.
            apply()
        }
    }

    fun stopWidget() {
        // Calls stopService only when the service is reported running.
        if (ForegroundService.isServiceRunning(context)) {
            val serviceIntent = Intent(context, ForegroundService::class.java)
            context.stopService(serviceIntent)
        }
    }

    fun startWidgetService(callback: (() -> Unit)? = null) {
        // The permission check applies only on API 33 and above; on older versions the start goes
        // ahead without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (!enabled) {
                analytics.logEvent("fcm_notif_not_perm")
                return
            }
        }
        if (ForegroundService.isServiceRunning(context)) {
            analytics.logEvent("fcm_widget_is_launched")
            return
        }
        notificationGuard.runIfWidgetAllowed {
            try {
                val serviceIntent = Intent(context, ForegroundService::class.java)
                ContextCompat.startForegroundService(context, serviceIntent)
                // Skipped if startForegroundService throws, since the catch takes over.
                callback?.invoke()
            } catch (e: Exception) {
                analytics.logEventBundle(
                    "fcm_start_widget_exept",
                    bundleOf("message" to e.message, "exception" to e.javaClass.simpleName)
                )
                // ForegroundServiceStartNotAllowedException exists only from API 31, so the type
                // check is version-guarded; that case is logged as an event, and any other
                // exception is sent to Crashlytics.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && e is ForegroundServiceStartNotAllowedException) {
                    analytics.logEvent("service_execution_exception_1")
                } else {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    fun startWidgetOnBoot() {
        if (isWidgetStartEnabled())
            startWidgetService {
                analytics.logEvent("start_widget_from_boot_receiver")
            }
    }
}
