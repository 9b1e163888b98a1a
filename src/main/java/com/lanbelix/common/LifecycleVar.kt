/*
 * Property delegate that ties a value to a LifecycleOwner: once registered as an observer, it
 * builds the value from initializer on create, passes each replaced or released value to onChange,
 * and clears it on destroy. Reads and writes share one cache, and the initialized flag decides
 * whether a read may rebuild it.
 */
package com.lanbelix.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import lifecycleext.isAtLeastStarted

class LifecycleVar<T>(
    private val initializer: () -> T,
    private val onChange: (T?)->Unit = {}
) : DefaultLifecycleObserver, ReadWriteProperty<Any, T> {
    private var cachedValue: T? = null
    private var owner: LifecycleOwner? = null
    private var initialized: Boolean = false
    private var destroyed: Boolean = false

    // Hands the previous value to onChange before replacing it
    private fun storeValue(value: T?) {
        cachedValue?.let { onChange(it) }
        cachedValue = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // A read rebuilds the value only once the owner is at least started and nothing has
        // initialized it since creation or the last onDestroy.
        if (owner?.lifecycle.isAtLeastStarted && !initialized) {
            initialized = true
            storeValue(initializer())
        }
        return cachedValue as T
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.owner = owner
        if (!initialized){
            if (!destroyed){
                initialized = true
                storeValue(initializer())
            }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Writes are taken before any owner is attached or once it is started; in any other state
        // they are dropped without notice.
        if (owner==null || owner?.lifecycle.isAtLeastStarted){
            initialized = true
            storeValue(value)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
        // Storing null hands the current value to onChange, so destroy works as its release hook.
        storeValue(null)
        initialized = false
    }

}
