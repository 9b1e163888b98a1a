/*
 * Holds two user-source flags in the private "usr_src_prefs" store behind one process-wide
 * instance that init creates; getInstance returns null until init has run.
 */
package app.offer.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Stores user-source flags: whether the user is defined and whether they came from paid traffic.
 */
class UserPrefs private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("usr_src_prefs", Context.MODE_PRIVATE)

    var isUserDefined: Boolean
        get() = prefs.getBoolean("user_is_defined", false)
        set(value) {
            prefs.edit().putBoolean("user_is_defined", value).apply()
        }

    /**
     * Setting this also mirrors the value under "wfts", and each key is written by its own
     * asynchronous apply.
     */
    var isPaidTraffic: Boolean
        get() = prefs.getBoolean("usr_paid", false)
        set(value) {
            prefs.edit().putBoolean("usr_paid", value).apply()
            prefs.edit().putBoolean("wfts", value).apply()
        }

    companion object {

        private var instance: UserPrefs? = null

        @JvmStatic
        fun getInstance(): UserPrefs? = instance

        @JvmStatic
        fun init(context: Context) {
            // Later calls are ignored, so the first context passed is the one the store keeps.
            if (instance == null) {
                instance = UserPrefs(context)
            }
        }
    }
}
