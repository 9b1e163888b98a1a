package app.jalvodex

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings

class ScreenBrightnessController(private val context: Context) {

    /**
     * The value is 0 until maximizeBrightness saves the real value. Restoring earlier writes 0.
     */
    private var savedBrightness = 0

    /** Set when maximizeBrightness switched automatic mode off, so restoreBrightness turns it back on. */
    private var wasAutomatic = false

    /**
     * Check if the app have permission to change system settings
     */
    fun canWriteSettings(): Boolean {
        return Settings.System.canWrite(context)
    }

    /**
     * Maximizes screen brightness and enables auto sync
     * Should only be called if canWriteSettings() returns true
     */
    fun maximizeBrightness() {
        // 255 is the top of the SCREEN_BRIGHTNESS range (0..255). The current value is saved first
        // so restoreBrightness can write it back.
        val resolver = context.contentResolver
        // Ensure manual brightness mode
        val currentMode = Settings.System.getInt(
            resolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE
        )
        // In automatic mode the system would keep adjusting the level, so manual mode is forced
        // before writing.
        if (currentMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            wasAutomatic = true
            Settings.System.putInt(
                resolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
        }

        // Save current brightness
        savedBrightness = Settings.System.getInt(
            resolver,
            Settings.System.SCREEN_BRIGHTNESS
        )

        // Set new brightness
        Settings.System.putInt(
            resolver,
            Settings.System.SCREEN_BRIGHTNESS,
            255
        )

        // Enable auto sync
        ContentResolver.setMasterSyncAutomatically(true)
    }

    /**
     * Restores the saved screen brightness and enables auto sync
     * Should only be called if canWriteSettings() returns true
     */
    fun restoreBrightness() {
        // This writes back the saved level, and automatic mode if maximizeBrightness turned it off.
        Settings.System.putInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            savedBrightness
        )
        if (wasAutomatic) {
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            )
        }
        ContentResolver.setMasterSyncAutomatically(true)
    }
}
