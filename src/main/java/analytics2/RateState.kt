/*
 * Keeps one flag in prefs "rate_state". markRated sets it, and nothing in this class clears it
 * again.
 */
package analytics2

import android.content.Context

/** The rate dialog's outcome, kept across launches (SdkBootstrap.getRateState()). */
class RateState(context: Context) {
    private val prefs = context.getSharedPreferences("rate_state", Context.MODE_PRIVATE)

    /** The user rated (Play review or a lower rating): the dialog need not come again. */
    fun markRated() = prefs.edit().putBoolean("rated", true).apply()

    /** The user put the dialog off ("later" or back): nothing is kept, it may come again. */
    fun trackDismiss() {}

    /**
     * False until markRated has been called on this install.
     */
    fun isRated(): Boolean = prefs.getBoolean("rated", false)
}
