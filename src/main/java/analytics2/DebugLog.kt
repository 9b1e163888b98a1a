/*
 * Writes each debug message to the Crashlytics log and to Logcat under tag "CMU".
 */
package analytics2

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

object DebugLog {
    @SuppressLint("LogNotTimber")
    fun logDebug(msg: String?): Int {
        // A null msg throws here, before either log.
        FirebaseCrashlytics.getInstance().log(msg!!)
        return Log.d("CMU", msg)
    }
}
