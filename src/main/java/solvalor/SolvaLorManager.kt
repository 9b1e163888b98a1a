/*
 * Keeps a persisted flag saying whether a check is still needed and reports it to one listener.
 * requireCheck and finishCheck store the flag and then notify, so the listener sees the new value;
 * finishCheck also schedules the wake-up worker.
 */
package solvalor

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import com.lanbelix.sdk.business.SolvaLorWakeUpWorker
import app.offer.core.UniqueWorkEnqueuer

class SolvaLorManager(context: Context) {

    companion object {
        private const val PREFS_NAME = "anti_hacking_prefs"
        private const val KEY_NEED_TO_USE = "key_need_to_use"
    }

    interface StatusListener {
        fun onStatusChanged(isOn: Boolean)
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Holds one listener; a later setListener replaces it.
     */
    private var listener: StatusListener? = null
    private val workManager: WorkManager = WorkManager.getInstance(context)

    fun requireCheck() {
        setNeedToUse(true)
        notifyListener()
    }

    fun finishCheck() {
        setNeedToUse(false)
        notifyListener()
        scheduleWorker()
    }

    // Defaults to true until a check has been finished.
    fun isNeedToUse(): Boolean {
        return prefs.getBoolean(KEY_NEED_TO_USE, true)
    }

    fun setListener(listener: StatusListener) {
        this.listener = listener
        // Pushes the current value at once, so a new listener starts in sync.
        listener.onStatusChanged(isNeedToUse())
    }

    fun clearListener() {
        this.listener = null
    }

    private fun setNeedToUse(value: Boolean) {
        // apply() writes to disk later but updates the in-memory value immediately, so the
        // following read sees it.
        prefs.edit().putBoolean(KEY_NEED_TO_USE, value).apply()
    }

    private fun notifyListener() {
        listener?.onStatusChanged(isNeedToUse())
    }

    private fun scheduleWorker() {
        UniqueWorkEnqueuer.enqueueUnique(workManager, SolvaLorWakeUpWorker::class.java, "anti_hack_worker")
    }

}
