/*
 * A one-method source of a single value of type T.
 */
package app.provider

// Supplies one value on demand (UuidStore: the install's uuid)
interface ValueProvider<T> {
    fun get(): T
}
