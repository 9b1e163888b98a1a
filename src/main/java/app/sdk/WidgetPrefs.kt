/*
 * Keeps the widget prompt's flags in a private preferences file: the prompt counts as enabled
 * until setPromptEnabled(false) is stored, and markDeclined writes a separate "declined" key.
 */
package app.sdk

import android.content.Context

/** The "add the widget" prompt: shown until the user declines it. */
class WidgetPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("widget_prompt", Context.MODE_PRIVATE)

    fun markDeclined() {
        prefs.edit().putBoolean("declined", true).apply()
    }

    fun setPromptEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("prompt_enabled", enabled).apply()
    }

    fun isPromptEnabled(): Boolean = prefs.getBoolean("prompt_enabled", true)
}
