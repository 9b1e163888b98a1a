/*
 * Listens for system battery broadcasts and turns them into throttled warning, critical and
 * charging callbacks on one registered listener. registerListener stores the listener and
 * registers the inner receiver, and each broadcast then goes through onReceive to
 * handleBatteryIntent, which reads the install time from InstallTimeStore and the flags and
 * timestamps from ReceiverPrefs. Every broadcast other than battery-low and power-connected is
 * sorted by level: above 30 re-arms both pushes, above 20 up to 30 may fire the warning, and 20 or
 * below may fire the critical callback, each at most once per 24 hours. Charging pushes are
 * limited to one per 3 hours, and level and charging pushes are suppressed during the first 3
 * hours after install.
 */
package app.notification2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.install.InstallTimeStore
import app.push.ReceiverPrefs
import app.sdk.AppSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import java.util.concurrent.TimeUnit

class BatteryMonitor(private val context: Context) {
    /**
     * Null until registerListener runs; while null, every callback is skipped.
     */
    private var listener: BatteryListener? = null
    private val receiver = BatteryReceiver()

    fun registerListener(listener: BatteryListener) {
        this.listener = listener
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
            addAction(Intent.ACTION_POWER_CONNECTED)
        }
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and triggers an immediate level check.
        context.registerReceiver(receiver, filter)
    }

    interface BatteryListener {
        fun onBatteryWarning()
        fun onBatteryCritical()
        fun onPowerConnected()
    }

    inner class BatteryReceiver : BroadcastReceiver() {

        private fun handleBatteryIntent(context: Context, intent: Intent) {
            val action = intent.action ?: return

            Logger.tag("BATTERY_RECEIVER1").log("${action}")

            // Проверяем изменения батареи (все действия, кроме низкого заряда и подключения зарядки)
            if (action != Intent.ACTION_BATTERY_LOW && action != Intent.ACTION_POWER_CONNECTED) {
                val installTime = InstallTimeStore.getInstallTime(context)

                // Получаем текущий уровень батареи в процентах
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                val batteryPct = level / scale.toFloat() // В процентах

                val pref = ReceiverPrefs(context)

                // True once at least 86400000 ms (24 hours) have passed since the stored ultra
                // time; extremeCheck uses its own timestamp, so the two pushes are throttled
                // independently.
                val ultraCheck :Boolean = !((System.currentTimeMillis() - pref.getUltraTime()) < 86400000)
                val extremeCheck :Boolean = !((System.currentTimeMillis() - pref.getExtremeTime()) < 86400000)

                // Проверка по времени установки
                val is3HoursSinceInstallRec = (System.currentTimeMillis() - installTime) < TimeUnit.HOURS.toMillis(3)


                // Setting both flags back to true is what lets each band's push fire again; the
                // lower bands set their flag to false after firing.
                if (batteryPct > 30) {
                    pref.setHasShownExtremePush(true) // Сбрасываем значение extreme push
                    pref.setHasShownUltraPush(true) // Сбрасываем значение ultra push
                }

                if (batteryPct > 20 && batteryPct <= 30) {
                    // Проверка - не использовался ли уже пуш 30%
                    if (pref.hasShownUltraPush() && ultraCheck && !is3HoursSinceInstallRec) {
                        listener?.onBatteryWarning()
                        pref.setHasShownUltraPush(false)
                        pref.setUltraTime(System.currentTimeMillis())
                    }
                }

                if (batteryPct <= 20) {
                    // Проверка - не использовался ли уже пуш 20%
                    if (pref.hasShownExtremePush() && extremeCheck && !is3HoursSinceInstallRec) {
                        listener?.onBatteryCritical()
                        pref.setHasShownExtremePush(false)
                        pref.setExtremeTime(System.currentTimeMillis())
                    }
                }
            }

            // Проверяем обработку подключения зарядки
                if (intent.action == Intent.ACTION_POWER_CONNECTED) {
                    if (listener != null) {

                        // In debug mode, the charging push fires on every connection and skips
                        // the time checks below.
                        if (AppSettings.isDebug()) {
                            listener?.onPowerConnected()
                            return
                        }

                        val installTime = InstallTimeStore.getInstallTime(context)
                        val pref = ReceiverPrefs(context)
                        // Проверка по времени в Shared Preferences
                        val check36 : Boolean = (System.currentTimeMillis() - pref.getChargingTime()) > TimeUnit.HOURS.toMillis(3)
                        val is3HoursSinceInstall = (System.currentTimeMillis() - installTime) < TimeUnit.HOURS.toMillis(3)

                            if (check36 && !is3HoursSinceInstall) {
                                listener?.onPowerConnected()
                                pref.setChargingTime(System.currentTimeMillis())
                            }
                    }
                }


            // Проверяем низкий уровень батареи
            if (intent.action == Intent.ACTION_BATTERY_LOW) {
                if (listener != null) {
                    listener?.onBatteryCritical()
                }
            }
        }


        /**
         * Only OutOfMemoryError is caught and recorded; any other exception from the handler
         * propagates.
         */
        override fun onReceive(context: Context, intent: Intent) {
            try {
                handleBatteryIntent(context, intent)
            } catch (e: OutOfMemoryError) {
                FirebaseCrashlytics.getInstance().recordException(e)
                // Handle OutOfMemoryError gracefully
            }
        }
    }

    companion object
}
