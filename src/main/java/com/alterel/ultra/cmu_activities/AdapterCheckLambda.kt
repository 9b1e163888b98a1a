/*
 * Compares the "adAdapter" value from the activity's remote config manager with the one kept in
 * MediationConfigStore. When they differ and the store's push flag is off, it saves the new value
 * and, five seconds later on the main thread, sends a local broadcast announcing the change.
 */
package com.alterel.ultra.cmu_activities

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.mediation.remoteconfig.MediationConfigStore

class AdapterCheckLambda(private val activity: CmuMainActivity) : () -> Unit {
    override fun invoke() {

        val rctManager = CmuMainActivity.getRemoteConfigManager(activity)
        val mediation = rctManager?.getString("adAdapter")

        var store = MediationConfigStore(activity)
        // If the remote value is null while a stored value exists, nothing is saved, but the
        // broadcast is still scheduled.
        if (store.mediation != mediation && !store.isPush) {
            mediation?.let { store.mediation = it }

            // schedule broadcast 5s later to notify listeners for mediation change
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                sendAdapterChangedBroadcast(store)
            }, 5000)

        }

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
