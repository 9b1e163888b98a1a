/*
 * Reads and resets a "BANNER_SHOWING" flag in the private "WAD_HELPER" shared preferences, which
 * defaults to false; nothing shown here sets it to true.
 */
package analytics2

import android.content.Context
import android.content.SharedPreferences

object BannerPrefs {
    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("WAD_HELPER", Context.MODE_PRIVATE)
    }

    fun isBannerShowing(context: Context): Boolean {
        return getPrefs(context).getBoolean("BANNER_SHOWING", false)
    }

    fun clearBannerShowing(context: Context): Boolean {
        return getPrefs(context).edit().apply {
            putBoolean("BANNER_SHOWING", false)
            // Editor.apply() writes asynchronously, so true is returned before the write is known
            // to have reached disk.
            apply()
        }.run { true }
    }
}
