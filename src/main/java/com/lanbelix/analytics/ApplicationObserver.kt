/*
 * onStart replaces TerraAnalytics.sessionId, and onStop starts sending the stored events with the
 * context, base URL and uuid this observer was built with.
 */
package com.lanbelix.analytics

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.sync.ServerSyncer
import app.analytics.sync.TerraAnalytics
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Process lifecycle observer registered by TerraAnalytics.init: each return to the foreground
 * starts a new session id; going to the background sends the stored events.
 */
class ApplicationObserver(
    private val scope: CoroutineScope,
    private val context: Context,
    private val baseUrl: String,
    private val uuid: String,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // A new random id on every start gives each foreground period its own session id.
        TerraAnalytics.sessionId = UUID.randomUUID().toString()
    }

    override fun onStop(owner: LifecycleOwner) {
        // launch returns at once, so onStop does not wait for the send, and in a cancelled scope
        // the send does not run.
        scope.launch { ServerSyncer.tryToSendEvents(context, baseUrl, uuid) }
    }
}
