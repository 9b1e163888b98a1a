/*
 * Tracks the battery level from system broadcasts and pushes snapshots to registered listeners,
 * and switches among three power modes that change system settings. The battery receiver is
 * registered by the first addListener and unregistered when the last listener is removed. Each
 * broadcast updates the cached level and builds a BatteryData from that level, the mode stored in
 * preferences and a fixed lifetime table. Each enable call stores its mode, applies settings, then
 * resetSaver clears the need-to-use flag, notifies listeners and enqueues a worker.
 */
package solvalor

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.provider.Settings
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.work.WorkManager
import app.offer.core.UniqueWorkEnqueuer
import com.lanbelix.sdk.business.EnergyWakeUpWorker

class BatterySaverManager(private val context: Context) {
    enum class PowerMode { NORMAL, ULTRA, EXTREME }

    data class EstimatedBatteryLifetime(
        val normal: Int, val ultra: Int, val extreme: Int
    )

    data class BatteryData(
        val level: Int,
        val currentMode: PowerMode,
        val estimatedLifetime: EstimatedBatteryLifetime,
        val lifetimeForCurrentMode: Int,
        val isNeedToClean: Boolean
    )

    interface BatteryListener {
        fun onBatteryDataChanged(data: BatteryData)
    }

    /**
     * Also serves as the registered flag: addListener registers when this is null and otherwise
     * sends the new listener an immediate snapshot.
     */
    private var batteryReceiver: BroadcastReceiver? = null
    /**
     * Holds the last value from ACTION_BATTERY_CHANGED and stays 0 until the first broadcast
     * arrives.
     */
    private var batteryLevel = 0

    /**
     * Keyed by tag, so adding a listener under an existing tag replaces the earlier one.
     */
    private val listeners: MutableMap<String, BatteryListener> = hashMapOf()
    private val preferences: SharedPreferences = context.getSharedPreferences("esm", Context.MODE_PRIVATE)

    private val workManager: WorkManager = WorkManager.getInstance(context)

    private fun saveMode(mode: PowerMode) {
        preferences.edit {
            putString("dgg", mode.name)
        }
    }

    /**
     * Falls back to NORMAL when nothing is stored; a stored name matching no constant makes
     * valueOf throw IllegalArgumentException.
     */
    private fun loadMode(): PowerMode = preferences.getString("dgg", null)?.let { PowerMode.valueOf(it) } ?: PowerMode.NORMAL

    /**
     * Picks the first band whose bound is at least the level. For example, 30 passes the 25 band
     * and lands in the 35 band, giving 140, 380 and 1142. Anything above 85, including
     * out-of-range values, uses the last row.
     */
    private fun estimateLifetime(batteryLevel: Int): EstimatedBatteryLifetime = when {
        batteryLevel <= 5 -> EstimatedBatteryLifetime(15, 145, 235)
        batteryLevel <= 10 -> EstimatedBatteryLifetime(30, 185, 360)
        batteryLevel <= 15 -> EstimatedBatteryLifetime(45, 230, 505)
        batteryLevel <= 25 -> EstimatedBatteryLifetime(90, 285, 775)
        batteryLevel <= 35 -> EstimatedBatteryLifetime(140, 380, 1142)
        batteryLevel <= 50 -> EstimatedBatteryLifetime(320, 565, 1320)
        batteryLevel <= 65 -> EstimatedBatteryLifetime(450, 661, 1695)
        batteryLevel <= 75 -> EstimatedBatteryLifetime(550, 865, 1855)
        batteryLevel <= 85 -> EstimatedBatteryLifetime(855, 1030, 2285)
        else -> EstimatedBatteryLifetime(1245, 1800, 3895)
    }

    private fun scheduleBatteryWorker() {
        UniqueWorkEnqueuer.enqueueUnique(workManager, EnergyWakeUpWorker::class.java, "battery_worker")
    }

    private fun setScreenBrightness(newBrightness: Int) {
        // Does nothing without the write-settings permission; requestWriteSettings opens the
        // screen that grants it. The value uses the platform's 0–255 brightness scale.
        if (canWriteSettings()) { Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, newBrightness) }
    }

    private fun setAutoRotate(turnOn: Boolean) {
        if (canWriteSettings()) { Settings.System.putInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, if (turnOn) 1 else 0) }
    }

    private fun placeholderTuning() {
    }

    private fun registerBatteryReceiver() {
        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Reads the raw level extra without dividing by EXTRA_SCALE, so the lifetime table
                // assumes a 0–100 scale.
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                notifyListeners()
            }
        }
        context.registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    private fun unregisterBatteryReceiver() {
        batteryReceiver?.let { context.unregisterReceiver(it) }
        batteryReceiver = null
    }



    private fun lifetimeForMode(batteryLevel: Int): Int {
        val lifetime = estimateLifetime(batteryLevel)
        // Reads the mode from preferences on every call, so a mode change shows up in the next
        // snapshot.
        return when (loadMode()) {
            PowerMode.NORMAL -> lifetime.normal
            PowerMode.ULTRA -> lifetime.ultra
            PowerMode.EXTREME -> lifetime.extreme
        }
    }

    private fun notifyListeners() {
        val batteryData = BatteryData(
            level = batteryLevel,
            currentMode = loadMode(),
            estimatedLifetime = estimateLifetime(batteryLevel),
            lifetimeForCurrentMode = lifetimeForMode(batteryLevel),
            isNeedToClean = isNeedToUse()
        )
        // Runs from onReceive and also from mode changes on the caller's thread.
        listeners.values.forEach { it.onBatteryDataChanged(batteryData) }
    }

    private fun setNeedToUse(needToUse: Boolean) {
        preferences.edit().putBoolean("key_need_to_use", needToUse).apply()
    }

    fun markNeedToUse() {
        setNeedToUse(true)
        notifyListeners()
    }

    fun addListener(tag: String, listener: BatteryListener) {
        listeners[tag] = listener
        // The first listener only triggers registration; the sticky battery broadcast then
        // notifies every listener, this one included.
        if (batteryReceiver == null) {
            registerBatteryReceiver()
        } else {
            listener.onBatteryDataChanged(BatteryData(
                level = batteryLevel,
                currentMode = loadMode(),
                estimatedLifetime = estimateLifetime(batteryLevel),
                lifetimeForCurrentMode = lifetimeForMode(batteryLevel),
                isNeedToClean = isNeedToUse()
            ))
        }
    }

    fun enableUltraSaver() {
        saveMode(PowerMode.ULTRA)
        placeholderTuning()
        setAutoRotate(false)
        setScreenBrightness(40)
        // Turns off account sync for the whole device, not just this app; enableNormalMode turns
        // it back on.
        ContentResolver.setMasterSyncAutomatically(false)
        resetSaver()
    }

    /**
     * Defaults to true, so before any mode is applied snapshots report that cleaning is needed.
     */
    fun isNeedToUse(): Boolean = preferences.getBoolean("key_need_to_use", true)

    fun removeListener(tag: String) {
        listeners.remove(tag)
        // Once no listener remains the receiver is dropped, and the next addListener registers it
        // again.
        if (listeners.isEmpty()) {
            unregisterBatteryReceiver()
        }
    }

    fun enableNormalMode() {
        saveMode(PowerMode.NORMAL)
        setAutoRotate(true)
        setScreenBrightness(200)
        ContentResolver.setMasterSyncAutomatically(true)
        resetSaver()
    }

    fun enableExtremeMode() {
        saveMode(PowerMode.EXTREME)
        placeholderTuning()
        setAutoRotate(false)
        // 255 × 0.08 = 20.4, which is truncated to 20.
        setScreenBrightness((255 * 0.08).toInt())
        ContentResolver.setMasterSyncAutomatically(false)
        resetSaver()
    }

    fun resetSaver() {
        setNeedToUse(false)
        notifyListeners()
        scheduleBatteryWorker()
    }

    fun canWriteSettings(): Boolean = Settings.System.canWrite(context)

    fun requestWriteSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                // The package: URI opens the permission screen for this app rather than the
                // general list.
                data = "package:${activity.packageName}".toUri()
            }
        )
    }

    companion object
}
