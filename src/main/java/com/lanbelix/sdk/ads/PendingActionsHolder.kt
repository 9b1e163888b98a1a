/*
 * Holds one value and at most one deferred callback tied to a LifecycleOwner. whenAvailable runs a
 * callback at once if a value is set. whenResumed runs it now when the owner is resumed; otherwise
 * it stores the callback, replacing any earlier one, for onResume. clear and onDestroy unregister
 * the observer.
 */
package com.lanbelix.sdk.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.offer.core.ActionWrapper
import app.offer.core.ValueAction

class PendingActionsHolder<T> : DefaultLifecycleObserver {
    private var owner: LifecycleOwner? = null
    private var pendingAction: ActionWrapper? = null
    private var value: T? = null

    private fun detachOwner(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        this.owner = null
    }

    private fun isResumed() = owner
        ?.lifecycle
        ?.currentState
        ?.isAtLeast(Lifecycle.State.RESUMED)
        ?: run { false }

    fun setValue(subscription: T) {
        this.value = subscription
    }

    /**
     * The deferred action runs once and is then dropped, so later resumes do not repeat it.
     */
    override fun onResume(owner: LifecycleOwner) {
        pendingAction?.invoke()
        pendingAction = null
    }

    fun attach(owner: LifecycleOwner?) {
        // A second owner is ignored until clear or onDestroy resets the field. A null owner leaves
        // nothing attached.
        if (this.owner != null) return

        this.owner = owner
        owner?.lifecycle?.addObserver(this)
    }

    fun clear() {
        this.pendingAction = null
        this.value = null
        owner?.let(::detachOwner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        detachOwner(owner)
    }

    fun whenAvailable(callback: ValueAction<T>) {
        value?.let {
            callback(it)
        }
    }

    fun whenResumed(callback: ValueAction<T>) {
        // When resumed but no value is set, the callback is dropped rather than deferred.
        if (isResumed()) callback(value ?: return)
        // Not resumed yet: defer until the owner's lifecycle callback fires
        else pendingAction = ActionWrapper {
            // The value is read when onResume fires, so a value set after deferral is the one
            // delivered.
            value?.let { callback(it) }
        }
    }
}
