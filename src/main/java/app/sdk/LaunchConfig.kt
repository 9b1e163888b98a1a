/*
 * The launch count and the first-launch time live in prefs "launch_config".
 */
package app.sdk

import android.content.Context

/** Counts the main screen's launches; the in-app review is asked for from the second launch on. */
class LaunchConfig(context: Context) {
    private val prefs = context.getSharedPreferences("launch_config", Context.MODE_PRIVATE)

    fun onFirstLaunch() {
        prefs.edit().putLong("first_launch_time", System.currentTimeMillis()).apply()
    }

    fun onMainCreated() {
        // Reads the count and writes it back plus one.
        prefs.edit().putInt("main_launches", prefs.getInt("main_launches", 0) + 1).apply()
    }

    /**
     * The first launch stores 1 and this returns false; the second stores 2 and this returns true.
     */
    fun isReviewEnabled(): Boolean = prefs.getInt("main_launches", 0) > 1
}
