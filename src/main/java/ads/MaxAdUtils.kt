/*
 * Maps MaxAd revenue precision strings to integer codes, and unknown values map to 0.
 */
package ads

import com.applovin.mediation.MaxAd

val MaxAd.revenuePrecisionType: Int
    get() = when (revenuePrecision) {
        "exact" -> 3
        "publisher_defined" -> 2
        "estimated" -> 1
        else -> 0
    }
