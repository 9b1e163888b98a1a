package app.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/** Wakes a feature's alarm receiver once, [delayMillis] from now; a new call replaces the pending one. */
object AlarmScheduler {

    fun scheduleAlarm(context: Context, receiver: Class<out BroadcastReceiver>, requestCode: Int, delayMillis: Long) {
        val intent = PendingIntent.getBroadcast(
            context, requestCode, Intent(context, receiver),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, intent)
    }
}
