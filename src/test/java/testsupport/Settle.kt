/*
 * Alternates main-looper idles with 10 ms sleeps until done holds.
 */
package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (real time: work on other threads, a local server) or 3 s pass. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 3_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Runs even after a timeout, which returns without error.
    shadowOf(Looper.getMainLooper()).idle()
}
