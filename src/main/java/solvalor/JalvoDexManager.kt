package solvalor

import android.content.Context

/** The dead-pixel feature's "needs a check" flag, the same way AntivirusSettings keeps its own. */
class JalvoDexManager(context: Context) {

    private val prefs = context.getSharedPreferences("jalvodex_prefs", Context.MODE_PRIVATE)

    private var listener: StateListener? = null

    val needToUse: Boolean
        get() = prefs.getBoolean("key_need_to_use", true)

    fun enable() {
        prefs.edit().putBoolean("key_need_to_use", true).apply()
        listener?.onStateChanged(needToUse)
    }

    fun setListener(listener: StateListener) {
        this.listener = listener
        listener.onStateChanged(needToUse)
    }

    fun clearListener() {
        listener = null
    }

    fun interface StateListener {
        fun onStateChanged(isOn: Boolean)
    }
}
