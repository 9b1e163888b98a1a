/*
 * Supplies fragment property delegates that store each value in the fragment's arguments bundle,
 * keyed by the Kotlin property name.
 */
package app.offer.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> createProvider(): ReadWriteProperty<Fragment, T> =
    FragmentArg()

/** A fragment property kept in its arguments under the property's name, so it outlives recreation. */
class FragmentArg<T : Any> : ReadWriteProperty<Fragment, T> {
    // Throws IllegalStateException when the fragment has no arguments bundle at all.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.requireArguments().get(property.name) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches an arguments bundle on the first write, so later reads through
        // requireArguments succeed.
        val args = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
        args.putAll(bundleOf(property.name to value))
    }
}
