package analytics2

import android.content.Context
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.widget.TextView
import java.util.concurrent.TimeUnit

/**
 * Tiny app-global helper that ensures all hours-limited offers always share the same timer.
 */
class OfferTimer(private val context: Context) {
    private var timer: CountDownTimer? = null
    private var running: Boolean = false

    /**
     * The start time is persisted and never reset here, so all instances and app restarts share
     * one 12-hour window; 0 means unset.
     */
    private fun getOrStartTime(): Long {
        val prefs = context.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE)

        // grab the existing offer start time
        var ret = prefs.getLong("offer_timer_start_time", 0)
        if (ret == 0L) {
            // ok, start this offer now
            ret = System.currentTimeMillis()
            prefs.edit().putLong("offer_timer_start_time", ret).apply()
        }

        return ret
    }


    /**
     * Sets up the timer on the given TextView, and starts it counting down.
     *
     * @param timerTextView A TextView for the timer to display on
     * @param onFinish A callback to run when the time is up
     */
    fun startCountdown(timerTextView: TextView, onFinish: Runnable?) {
        // Cancels any earlier countdown so only one timer updates a view.
        stop()

        running = true
        val offerStart = getOrStartTime()
        val offerDuration = System.currentTimeMillis() - offerStart
        // Zero or negative once the window has passed, e.g. a start 13 h ago gives -1 h;
        // CountDownTimer then finishes at once.
        val timeRemaining = offerLength - offerDuration
        val interval = TimeUnit.SECONDS.toMillis(1)

        timer = OfferCountdown(timeRemaining, interval, timerTextView, this, onFinish).start()
    }

    fun isNearlyExpired(): Boolean {
        val offerStart = getOrStartTime()
        val offerDuration = System.currentTimeMillis() - offerStart
        val timeRemaining = offerLength - offerDuration
        // Also true after expiry, when the remaining time is negative.
        return (timeRemaining <= TimeUnit.SECONDS.toMillis(10))
    }

    fun isRunning(): Boolean {
        return running
    }

    fun stop() {
        running = false

        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    internal class OfferCountdown(millisInFuture: Long, countDownInterval: Long,
                                         val timerTextView: TextView,
                                         val offerTimer: OfferTimer,
                                         val onFinish: Runnable?) : CountDownTimer(
        millisInFuture,
        countDownInterval
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // e.g. 3,725,000 ms becomes 3725 s, shown as "1:02:05".
            timerTextView.text =
                DateUtils.formatElapsedTime(java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
        }

        override fun onFinish() {
            // Clears running without stop(), so timer still holds this finished instance.
            offerTimer.running = false
            if (onFinish != null) {
                onFinish.run()
            }
        }
    }

    companion object {
        /**
         * 12 h = 43,200,000 ms.
         */
        private val offerLength: Long = TimeUnit.HOURS.toMillis(12)
    }
}
