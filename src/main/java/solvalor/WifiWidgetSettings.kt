/*
 * Stores one on/off flag for a Wi-Fi widget in wifi_widget_prefs and reports it to one optional
 * WidgetStateListener. enable and disable write the flag and then notify. Only disable also
 * enqueues the unique WiFiWidgetUpWorker.
 */
package solvalor

import android.content.Context

import androidx.work.WorkManager

import app.offer.core.UniqueWorkEnqueuer

import com.lanbelix.sdk.business.WiFiWidgetUpWorker

class WifiWidgetSettings(context: Context) {

    companion object {
        /**
         * The stored key text differs from the constant's name, and previously saved values are
         * looked up by that text.
         */
        private const val KEY_SCAN_NEEDED = "key_need_to_use"
    }

    private var listener: WidgetStateListener? = null
    private val prefs = context.getSharedPreferences(
        "wifi_widget_prefs",
        Context.MODE_PRIVATE
    )

    private val workManager = WorkManager.getInstance(context)

    interface WidgetStateListener {
        fun onStateChanged(isOn: Boolean)
    }

    fun disable() {
        saveNeedToUse(false)
        notifyListener()
        scheduleWorker()
    }

    private fun scheduleWorker() {
        UniqueWorkEnqueuer.enqueueUnique(
            workManager,
            WiFiWidgetUpWorker::class.java,
            "wifi_widget_worker"
        )
    }

    private fun saveNeedToUse(value: Boolean) {
        prefs.edit()
            .putBoolean(KEY_SCAN_NEEDED, value)
            .apply()
    }

    private fun notifyListener() {
        // A missing flag reads as true, so the widget counts as on until disable is first called.
        val isNeed = prefs.getBoolean(KEY_SCAN_NEEDED, true)
        listener?.onStateChanged(isNeed)
    }

    fun enable() {
        saveNeedToUse(true)
        notifyListener()
    }

    fun clearListener() {
        listener = null
    }

    /**
     * Pushes the current state right away, so a new listener does not wait for the next change.
     */
    fun setListener(listener: WidgetStateListener) {
        this.listener = listener
        notifyListener()
    }
}
