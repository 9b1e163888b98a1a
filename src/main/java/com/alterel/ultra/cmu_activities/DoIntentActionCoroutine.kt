/*
 * Runs one notification action on the main thread for CmuMainActivity. The ScanCategory holder is
 * a shared Ref, so a value placed in it during the run can be seen by other code holding the same
 * Ref.
 */
package com.alterel.ultra.cmu_activities

import solvalor.ScanCategory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend block of CmuMainActivity.handleNotificationAction: switches to the main dispatcher and runs IntentActionCoroutine there.
internal class DoIntentActionCoroutine(private val featureRef: Ref.ObjectRef<ScanCategory?>, private val action: String, private val activity: CmuMainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // withContext suspends the caller until run() returns on the main dispatcher.
        withContext(Dispatchers.Main) { IntentActionCoroutine(featureRef, action, activity).run() }
    }
}
