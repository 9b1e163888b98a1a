package app.install

import android.content.Context
import androidx.core.content.edit

object InstallTimeStore {

    fun recordInstallTime(context: Context) {
        val prefs = context.getSharedPreferences("app_install", Context.MODE_PRIVATE)

        // Only the first call writes; later calls keep the first recorded time, because the key's
        // presence is checked, not its value.
        if (!prefs.contains("app_install_time")) {
            prefs.edit {
                putLong("app_install_time", System.currentTimeMillis())
            }
        }
    }

    // Falls back to the current time when no install time has been recorded yet.
    fun getInstallTime(context: Context): Long {
        return context.getSharedPreferences(
            "app_install",
            Context.MODE_PRIVATE
        ).getLong(
            "app_install_time",
            System.currentTimeMillis()
        )
    }
}
