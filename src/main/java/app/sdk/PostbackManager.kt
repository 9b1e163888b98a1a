/*
 * Two small helpers: a flag in prefs "postback" for the install postback, and a check of the
 * storage read permission.
 */
package app.sdk

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The install postback ("event1") stays pending until the backend has taken it. */
class PostbackManager(context: Context) {
    private val prefs = context.getSharedPreferences("postback", Context.MODE_PRIVATE)

    /**
     * True on a fresh install and stays true until markSent.
     */
    fun isPending(): Boolean = !prefs.getBoolean("event1_sent", false)

    fun markSent() {
        prefs.edit().putBoolean("event1_sent", true).apply()
    }
}

/** Whether the data the cleaner reads (storage) is still closed to the app. */
class PermissionState(private val context: Context) {
    /**
     * Checks only READ_EXTERNAL_STORAGE, and is true whenever it is not granted.
     */
    fun isPermissionMissed(): Boolean = ContextCompat.checkSelfPermission(
        context, android.Manifest.permission.READ_EXTERNAL_STORAGE
    ) != PackageManager.PERMISSION_GRANTED
}
