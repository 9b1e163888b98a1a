package app.notification

import android.content.SharedPreferences
import app.analytics.AnalyticsLogger
import androidx.core.content.edit
import logging.Logcat
import zenmetra.NotificationRequest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class DailyLimitNotificationGuard(
    private val preferences: SharedPreferences,
    private val appInstalledTime: Long,
    private val analytics: AnalyticsLogger
) : NotificationGuard {

    /**
     * The daily limit of notifications that can be sent.
     *
     * Once the number of notifications counted today exceeds this value,
     * further notifications are rejected until the next day.
     */
    private var dailyLimit = 15

    /**
     * The minimum interval between showing two regular notifications in milliseconds.
     *
     * This property is used to specify the minimum interval between showing two regular notifications.
     * It is specified in milliseconds.
     *
     * The value of this property is initialized to 5 minutes.
     */
    private var minIntervalMillis = TimeUnit.MINUTES.toMillis(5)

    /**
     * The minimum interval between showing two large notifications in milliseconds.
     *
     * This property is used to specify the minimum interval between showing two large notifications,
     * and also the minimum time since app installation before a large notification is allowed.
     * It is specified in milliseconds.
     *
     * The value of this property is initialized to 5 hours.
     */
    private var bigPushIntervalMillis = TimeUnit.HOURS.toMillis(5)

    /**
     * Resets the notification limit if a new day has started.
     *
     * This function checks the current date against the stored notification date in the shared preferences.
     * If the dates do not match, it resets the notification count for the day, effectively giving
     * the user a new quota of notifications for the day.
     */
    private fun resetCountIfNewDay() {
        // Get the stored notification date from shared preferences, or null if it doesn't exist
        val notificationDate = preferences.getString("key_notification_date", null)?.let {
            // If the stored date exists, parse it into a LocalDate object
            LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
        }

        // Get the current date
        val currentDate = LocalDate.now()

        // If the current date is not the same as the stored notification date, it's a new day
        if (currentDate != notificationDate) {
            // Reset the notification count for the day
            preferences.edit { remove("key_day_notifications_count") }
        }

        // Update the stored notification date with the current date
        preferences.edit { putString("key_notification_date", currentDate.format(DateTimeFormatter.ISO_LOCAL_DATE)) }
    }


    /**
     * Checks if the given notification can be shown.
     *
     * This function first resets the notification limit if a new day has started.
     * Then, it checks if the daily notification limit has been exceeded. If it has,
     * it records the event and returns an [Allowance] that disallows the notification.
     *
     * If the daily limit has not been exceeded, it checks if enough time has passed
     * since the last notification. If not, it records the event and returns an
     * [Allowance] that disallows the notification.
     *
     * If both checks pass, it updates the notification count and last notification time,
     * and decides whether a big notification may be displayed.
     *
     * @param notification The notification request to check.
     * @return the [Allowance] for the notification.
     */
    override fun check(notification: NotificationRequest): Allowance {
        // Must run before the count is read, or yesterday's count would be checked against today's
        // quota. Dates follow the device's default time zone.
        resetCountIfNewDay()

        val notificationsCountToday = preferences.getInt("key_day_notifications_count", 0)
        Logcat.tag("accountant").log("notificationsCountToday $notificationsCountToday")
        // The comparison is strict, so with dailyLimit 15 the stored counts 0 through 15 all pass:
        // 16 notifications a day before rejection.
        if (notificationsCountToday > dailyLimit) {
            Logcat.tag("accountant").log("Notification is restricted by day limit")
            logEvent(notification, "push_guard_no", "day limit $notificationsCountToday/$dailyLimit")
            return Allowance(isAllowedToDisplayNotification = false)
        }

        Logcat.tag("accountant").log("dayLimit $dailyLimit")

        // Defaults to 0 when nothing is stored, so the first request always clears the interval
        // check.
        val previousNotificationTime = preferences.getLong("key_notification_last_time", 0)

        val currentTime = System.currentTimeMillis()
        // If the clock moved back, the difference is negative and requests are rejected until 5
        // minutes past the stored time.
        if (currentTime - previousNotificationTime < minIntervalMillis) {
            Logcat.tag("accountant").log("Notification is restricted by time limit")
            val timeAgo = currentTime - previousNotificationTime
            logEvent(
                notification,
                "push_guard_no",
                "previous push limit ${TimeUnit.MILLISECONDS.toMinutes(timeAgo)}/${TimeUnit.MILLISECONDS.toMinutes(minIntervalMillis)}"
            )
            return Allowance(isAllowedToDisplayNotification = false)
        }

        // Count and time are written only after both checks pass, so rejected requests neither use
        // quota nor restart the interval.
        preferences.edit {
            Logcat.tag("accountant").log("limit update ${notificationsCountToday + 1}")
            putInt("key_day_notifications_count", notificationsCountToday + 1)
            putLong("key_notification_last_time", currentTime)
        }

        val lastTimeBigPush = preferences.getLong("key_last_big_push_time", 0)

        // Both gaps are strict: installed at 10:00, the first big allowance comes after 15:00;
        // with no stored big time, only the install time limits it.
        val isAllowedToDisplayBigCardPush =
            currentTime - appInstalledTime > bigPushIntervalMillis
                    && currentTime - lastTimeBigPush > bigPushIntervalMillis

        // The big-push time is stamped when granted, so the next big allowance needs another 5
        // hours from now.
        if (isAllowedToDisplayBigCardPush) {
            preferences.edit {
                putLong("key_last_big_push_time", currentTime)
            }
        }

        return Allowance(
            isAllowedToDisplayNotification = true,
            isAllowedToDisplayBigNotification = isAllowedToDisplayBigCardPush
        )
    }

    fun logEvent(notification: NotificationRequest, eventName: String, reason: String? = null) {
        // Nothing is logged when the request has no bundle, and the reason is written into that
        // bundle itself before logging.
        notification.bundle?.apply {
            reason?.let {
                putString("reason", reason)
            }
            analytics.logEvent(eventName, this)
        }
    }

    companion object
}
