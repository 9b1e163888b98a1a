/*
 * Handles a completed Firebase Remote Config fetch for the main activity. A non-empty "adAdapter"
 * value is saved to MediationConfigStore unless the store's push flag is set. If the saved value
 * changed, the activity's loading indicator is shown and a local change broadcast is sent five
 * seconds later. Every call ends by marking remote config as ready, including calls with a null
 * config.
 */
package com.alterel.ultra.cmu_activities

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.mediation.remoteconfig.MediationConfigStore
import app.mediation.remoteconfig.RemoteConfigManager
import app.sdk.SdkBootstrap
import logging.Logger

class RemoteConfigListener(private val activity: CmuMainActivity) : RemoteConfigManager.ConfigListener {

    override fun onResult(config: FirebaseRemoteConfig?) {
        config?.let {
            // An empty string counts as missing: nothing is saved and no success event is tracked.
            var mediation = it.getString("adAdapter").takeIf { value -> value.isNotEmpty() }
            mediation?.let {
                val mediationConfigStore = MediationConfigStore(activity)
                if (!mediationConfigStore.isPush) {
                    // Reads the old value before it is overwritten, so the comparison below still
                    // sees the previous adapter.
                    var current = mediationConfigStore.mediation
                    Logger.tag("RemoteConfig").d(mediation)
                    mediationConfigStore.mediation = mediation
                    if (mediation != current) {
                        CmuMainActivity.setLoadingVisible(activity, true)
                        // schedule broadcast 5s later to notify listeners for mediation change
                        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                            sendAdapterChangedBroadcast(mediationConfigStore)
                        }, 5000)
                    }
                }
                // Tracked for any non-empty value, even when the push flag blocked the save.
                SdkBootstrap.getInstance().getSharedPrefs()
                    .trackEvent("remote_config_success")
            }
        }
        // Runs on every call, so the ready flag is set even when the config is null or empty.
        CmuMainActivity.setRemoteConfigReady(activity, true)
    }

    /**
     * Broadcasts that the Remote Config "adAdapter" value changed.
     */
    private fun sendAdapterChangedBroadcast(mediationConfigStore: MediationConfigStore) {
        val intent = Intent("fcm.remote.ad.adapter.changed")

        LocalBroadcastManager.getInstance(mediationConfigStore.context)
            .sendBroadcast(intent)
    }

}
