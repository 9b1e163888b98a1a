/*
 * Tracks whether the observed lifecycle owner is paused: onPause sets the flag and onResume clears
 * it, so the flag reflects whichever of the two events came last.
 */
package com.lanbelix.sdk.ads_new.waterfalls

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Suppress("PropertyName")
class WaterfallActionDelegate : DefaultLifecycleObserver {
    private var paused = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        paused = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        paused = true
    }
}
