package common

import android.content.Context
import billing.VerifySubscriptionRequest

/** Ads show unless the stored purchase state (billing) says the user is premium. */
object AdsState {
    fun isAdsEnabled(context: Context): Boolean = !VerifySubscriptionRequest(context).isLoading()
}
