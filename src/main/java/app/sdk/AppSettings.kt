/*
 * One process-wide debug flag, false until setEnabled(true) is called.
 */
package app.sdk

/** Build-wide switches: debug mode (short delays, debug logging) is off unless enabled. */
object AppSettings {
    private var enabled = false

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun isDebug(): Boolean = enabled
}
