package reporters

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics.StringAnalyticsLogger

/**
 * Analytics provider with the uuid as user id (most likely Firebase Analytics). Its SDK stand-in is
 * not in the build yet, so for now events go to Logcat only.
 */
class FirebaseReporter(context: Context, uuid: String) : StringAnalyticsLogger {

    override fun logEvent(name: String, params: Bundle) {
        Log.d(TAG, "event $name $params")
    }

    override fun setUserProperty(name: String, value: String) {
        Log.d(TAG, "user property $name=$value")
    }

    override fun logScreen(name: String) {
        Log.d(TAG, "screen $name")
    }

    private companion object {
        const val TAG = "FirebaseReporter"
    }
}
