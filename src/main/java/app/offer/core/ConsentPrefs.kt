/*
 * Reads and writes one consent flag in the private "app_prefs" preferences, which reads as false
 * until giveConsent stores true.
 */
package app.offer.core

import android.content.Context

object ConsentPrefs {
    private const val PREFS_NAME = "app_prefs"
    private const val KEY_CONSENT = "da_consent_given"

    fun hasConsent(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(KEY_CONSENT, false)
    }

    fun giveConsent(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // commit writes synchronously, so a hasConsent call made right after this one already sees
        // true.
        prefs.edit().putBoolean(KEY_CONSENT, true).commit()
    }

    private const val KEY_USED_ADVICE_INDEXES = "used_advice_indexes"
    private const val KEY_ADVICE_STEP = "advice_step"
}
