package common

import android.content.Context

/** Ads show unless the stored purchase state (billing) says the user is premium. */
object AdsState {
    fun isAdsEnabled(context: Context): Boolean =
        !context.getSharedPreferences("billing_prefs", Context.MODE_PRIVATE).getBoolean("is_premium", false)
}
