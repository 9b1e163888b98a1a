package com.alterel.ultra.cmu_activities

import solvalor.ScanCategory
import kotlin.jvm.internal.Ref
import u2Co1JvFQlKT1ESvqxHftbHB.HS9GyU3eUlbElXoNIrv8UX
import u2Co1JvFQlKT1ESvqxHftbHB.L3M4gLiuMqiyDaI6u9WBwwR
import u2Co1JvFQlKT1ESvqxHftbHB.WhaOc3oEvp7xNVhZ

// Suspend block of CmuMainActivity.doIntentAction: switches to the dispatcher and runs IntentActionCoroutine there.
internal class DoIntentActionCoroutine(private val scope: Ref.ObjectRef<ScanCategory>, private val packageName: String, private val activity: CmuMainActivity) : suspend (WhaOc3oEvp7xNVhZ) -> Unit {
    /**
     * The block shares the caller's Ref.ObjectRef, so a ScanCategory it stores there is seen by
     * the caller too.
     */
    override suspend fun invoke(coroutineScope: WhaOc3oEvp7xNVhZ) {
        val dispatcher = HS9GyU3eUlbElXoNIrv8UX.jYECgZgvzX()
        val block = IntentActionCoroutine(scope, packageName, activity)
        L3M4gLiuMqiyDaI6u9WBwwR.YFJq4IoCKQkYkK(dispatcher, block)
    }
}
