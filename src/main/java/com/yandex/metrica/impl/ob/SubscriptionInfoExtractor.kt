package com.yandex.metrica.impl.ob

import android.annotation.TargetApi
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(23)
@DoNotInline
object SubscriptionInfoExtractor {

    @JvmStatic
    fun getSubscriptionInfoList(context: Context): List<SimInfo> {
        // The subscription manager is reached through a helper keyed by the service name, and its
        // result is cast to a nullable list, so a missing list falls to the empty branch below.
        val list =
            AndroidUtils.callSafelyOnSystemService(
                { manager: SubscriptionManager -> manager.activeSubscriptionInfoList },
                context,
                "telephony_subscription_service",
                "getting active subcription info list",
                "SubscriptionManager"
            ) as List<SubscriptionInfo>?

        return if (list != null) {
            // Each subscription becomes one SimInfo in the same order; roaming is true only when
            // dataRoaming equals 1, so any other value reads as not roaming.
            list.map { subscriptionInfo ->
                // On API 29+ the integer MCC/MNC getters are deprecated, so a separate reader is used
                SimInfo(
                    if (AndroidUtils.isApiAtLeast(29)) {
                        SubscriptionInfoApi29Reader.getMcc(subscriptionInfo)
                    } else {
                        subscriptionInfo.mcc
                    },
                    if (AndroidUtils.isApiAtLeast(29)) {
                        SubscriptionInfoApi29Reader.getMnc(subscriptionInfo)
                    } else {
                        subscriptionInfo.mnc
                    },
                    subscriptionInfo.dataRoaming == 1,
                    subscriptionInfo.carrierName?.toString()
                )
            }
        } else {
            // Callers get an empty list, never null, when no subscription list was obtained.
            emptyList()
        }
    }
}
