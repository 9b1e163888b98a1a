/*
 * Schedules a single broadcast to a receiver class after a delay; nothing repeats.
 */
package app.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** One-shot alarms that wake a feature's receiver (BoostAlarm, CoolAlarm, JunkAlarm) later. */
object AlarmScheduler {
    fun scheduleAlarm(context: Context, receiver: Class<out BroadcastReceiver>, requestCode: Int, delayMillis: Long) {
        // The same receiver and requestCode give the same PendingIntent, so a new call replaces
        // the earlier alarm instead of adding a second one.
        val intent = PendingIntent.getBroadcast(
            context, requestCode, Intent(context, receiver),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Uses wall-clock time and wakes the device; set() may deliver later than asked. Example:
        // delayMillis 3_600_000 fires about an hour from now.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, intent)
    }
}
