/*
 * Typed getters and setters over prefs "receiver_prefs", with one key each. Every write goes
 * through apply, so it is saved to disk in the background while the new value reads back at once.
 */
package app.push

import android.content.Context

/**
 * What BatteryMonitor remembers between broadcasts: whether the 30 % ("ultra") and 20 % ("extreme")
 * pushes are armed (true until shown, again after the level climbs above 30 %) and when each
 * battery push was last shown.
 */
class ReceiverPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("receiver_prefs", Context.MODE_PRIVATE)

    /**
     * Defaults to true on a fresh install, so both pushes start armed.
     */
    fun hasShownUltraPush(): Boolean = prefs.getBoolean("ultra_push", true)
    fun setHasShownUltraPush(value: Boolean) = prefs.edit().putBoolean("ultra_push", value).apply()
    fun hasShownExtremePush(): Boolean = prefs.getBoolean("extreme_push", true)
    fun setHasShownExtremePush(value: Boolean) = prefs.edit().putBoolean("extreme_push", value).apply()
    /**
     * 0 until a time is first stored, meaning the push has never been shown.
     */
    fun getUltraTime(): Long = prefs.getLong("ultra_time", 0L)
    fun setUltraTime(time: Long) = prefs.edit().putLong("ultra_time", time).apply()
    fun getExtremeTime(): Long = prefs.getLong("extreme_time", 0L)
    fun setExtremeTime(time: Long) = prefs.edit().putLong("extreme_time", time).apply()
    /**
     * The charging time has the same default of 0.
     */
    fun getChargingTime(): Long = prefs.getLong("charging_time", 0L)
    fun setChargingTime(time: Long) = prefs.edit().putLong("charging_time", time).apply()
}
