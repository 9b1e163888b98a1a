/*
 * The two checks and recordRequest all read one comma-joined list of millisecond timestamps. They
 * drop entries older than an hour, so each write keeps at most an hour of requests.
 */
package ads

import android.content.Context

/**
 * Local limit on interstitial load requests: at least MIN_INTERVAL_MS between two requests and at
 * most MAX_PER_HOUR requests in the last hour. The request times live in prefs "ad_load_throttle".
 */
object LoadThrottle {
    private const val MIN_INTERVAL_MS = 5_000L
    private const val MAX_PER_HOUR = 30
    private const val HOUR_MS = 3_600_000L

    private fun prefs(context: Context) = context.getSharedPreferences("ad_load_throttle", Context.MODE_PRIVATE)

    private fun recent(context: Context): List<Long> {
        val now = System.currentTimeMillis()
        // Pieces that fail to parse are skipped, among them the empty string read before anything
        // is stored.
        return prefs(context).getString("times", "")!!.split(',').mapNotNull { it.toLongOrNull() }.filter { now - it < HOUR_MS }
    }

    fun isTooFast(context: Context): Boolean =
        recent(context).maxOrNull()?.let { System.currentTimeMillis() - it < MIN_INTERVAL_MS } ?: false

    fun isTooMany(context: Context): Boolean = recent(context).size >= MAX_PER_HOUR

    fun recordRequest(context: Context) {
        // Writes back only the last hour's times plus now, which prunes the old ones.
        val times = recent(context) + System.currentTimeMillis()
        prefs(context).edit().putString("times", times.joinToString(",")).apply()
    }
}
