/*
 * Persists a single on/off flag, on by default, and reports it to at most one listener. Setting a
 * listener replaces any earlier one and hands it the current value at once; enable() writes true
 * and notifies again.
 */
package solvalor

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager

class AntivirusSettings(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("antivirus_prefs", Context.MODE_PRIVATE)

    private val workManager: WorkManager =
        WorkManager.getInstance(context)

    private var listener: StateListener? = null

    val needToUse: Boolean
        get() = prefs.getBoolean("key_need_to_use", true)

    fun enable() = setNeedToUse(true)

    private fun setNeedToUse(isOn: Boolean) {
        prefs.edit().putBoolean("key_need_to_use", isOn).apply()
        // apply() changes the in-memory preferences at once, so the listener already reads the new
        // value.
        notifyListener()
    }

    fun setListener(listener: StateListener) {
        this.listener = listener
        notifyListener()
    }

    fun clearListener() {
        listener = null
    }

    private fun notifyListener() {
        listener?.onStateChanged(needToUse)
    }

    fun interface StateListener {
        fun onStateChanged(isOn: Boolean)
    }

    companion object
}
