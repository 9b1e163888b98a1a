/*
 * Decides whether a notification may be shown, and runs the caller's posting action only if it
 * may. Allowance flags are stored in private preferences and copied into memory at construction
 * and by allowNotification or allowWidget. Activity lifecycle callbacks keep a started-activity
 * count and a foreground flag that sendIfAllowed reads. A send must pass, in order: the
 * notification allowance, the background state, the guard check, the POST_NOTIFICATIONS permission
 * and the traffic rule. Refusals other than the guard check are logged as push_guard_no, and a
 * pass is logged as push_guard_yes.
 */
package zenmetra

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsLogger
import app.install.InstallTimeStore
import app.lifecycle.ActivityLifecycleAdapter
import logging.Logger
import app.notification.DailyLimitNotificationGuard
import app.notification.NotificationGuard

class ZenmeTra(
    application: Application,
    analytics: AnalyticsLogger,
    private val isPaidTraffic: () -> Boolean,
) {
    /**
     * The same preferences file holds both allowance flags and is shared with the daily-limit
     * helper.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
    private val helper: DailyLimitNotificationGuard =
        DailyLimitNotificationGuard(
            prefs,
            InstallTimeStore.getInstallTime(application),
            analytics
        )

    private lateinit var appContext: Context

    private var notificationAllowed: Boolean = false
    private var widgetAllowed: Boolean = false
    private var policy: NotificationGuard? = null

    init {
        appContext = application.applicationContext
        loadAllowances()
        // Started and resumed mark the app as foreground, and stopping the last started activity
        // clears it, so notifications are held back while an activity is visible.
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {

            override fun onActivityPaused(activity: Activity) {
                Logger.instance.d("Activity is paused: ${activity}")
                super.onActivityPaused(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                Logger.instance.d("Activity is resumed: ${activity}")
                inForeground = true
            }

            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                Logger.instance.d("Activity is started: ${activity}")
                startedActivities++
                inForeground = true
            }

            override fun onActivityStopped(activity: Activity) {
                Logger.instance.d("Activity is stopped: ${activity}")
                // The count is decremented before the comparison: with two started activities,
                // stopping one leaves 1 and the app stays in the foreground, while stopping the
                // last leaves 0 and clears it.
                inForeground = --startedActivities > 0
                super.onActivityStopped(activity)
            }
        })
    }

    private var inForeground = false
    private var startedActivities = 0

    /**
     * Both flags default to false, so nothing is sent or run until the matching allow call has
     * been made once.
     */
    private fun loadAllowances() {
        notificationAllowed = prefs.getBoolean(NOTIFICATION_ALLOWANCE_KEY, false)
        widgetAllowed = prefs.getBoolean(WIDGET_ALLOWANCE_KEY, false)
    }

    private fun hasNotificationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    // Runs the action only when every guard check passes; each outcome is reported through the helper.
    fun sendIfAllowed(notification: NotificationRequest, action: () -> Unit) {
        if (!notificationAllowed) {
            Logger.instance
                .tag("NotificationGuard")
                .d("Notifications are disabled")
            helper.logEvent(
                notification,
                "push_guard_no",
                "notifications are disabled",
            )
            return
        }

        if (inForeground) {
            Logger.instance
                .tag("NotificationGuard")
                .d("The app in a foreground")
            helper.logEvent(
                notification,
                "push_guard_no",
                "in foreground",
            )
            return
        }

        // A set policy replaces the daily-limit helper's check, and the helper is used only while
        // policy is null.
        val allowance = policy?.check(notification)
            ?: helper.check(notification)
        // Unlike the other exits, this refusal logs no event here.
        if (!allowance.isAllowedToDisplayNotification) {
            return
        }

        val id = notification.notificationId

        // The permission is checked on every send rather than cached, so a permission revoked
        // after startup is seen.
        if (!hasNotificationPermission(appContext)) {
            helper.logEvent(notification, "push_guard_no", "nts permission not granted")
            return
        }

        val type = notification.type

        // Paid traffic passes with any display mode; otherwise only AlwaysDisplayable passes, so
        // an Idle request from non-paid traffic is refused.
        if (!isPaidTraffic() && type !== DisplayMode.AlwaysDisplayable) {
            helper.logEvent(notification, "push_guard_no", "WF and not AlwaysDisplayable")
            return
        } else {
            // The success event is logged before the action runs, so it is recorded even if the
            // action throws.
            helper.logEvent(notification, "push_guard_yes")
            action()
        }
    }

    /**
     * The in-memory flag is set directly because apply writes asynchronously and loadAllowances
     * runs only at construction.
     */
    fun allowWidget() {
        prefs.edit().putBoolean(WIDGET_ALLOWANCE_KEY, true).apply()
        widgetAllowed = true
    }

    fun allowNotification() {
        prefs.edit().putBoolean(NOTIFICATION_ALLOWANCE_KEY, true).apply()
        notificationAllowed = true
    }

    /**
     * When the widget is not allowed, the action is skipped silently and nothing is logged.
     */
    fun runIfWidgetAllowed(action: () -> Unit) {
        if (widgetAllowed) {
            action()
        }
    }

    companion object {
        private const val STORAGE_NAME = "guard_prefs"
        private const val NOTIFICATION_ALLOWANCE_KEY = "notification_allowance"
        private const val WIDGET_ALLOWANCE_KEY = "widget_allowance"
    }
}
