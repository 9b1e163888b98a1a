package com.alterel.ultra.cmu_activities

import solvalor.ScanCategory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend block of CmuMainActivity.doIntentAction: switches to the dispatcher and runs IntentActionCoroutine there.
internal class DoIntentActionCoroutine(private val scope: Ref.ObjectRef<ScanCategory?>, private val packageName: String, private val activity: CmuMainActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * The block shares the caller's Ref.ObjectRef, so a ScanCategory it stores there is seen by
     * the caller too.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val dispatcher = Dispatchers.Main
        val block = IntentActionCoroutine(scope, packageName, activity)
        withContext(dispatcher) { block.run() }
    }
}
