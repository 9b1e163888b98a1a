/*
 * A one-argument callback that, as a fun interface, can be written as a lambda.
 */
package app.offer.core

fun interface ValueAction<T> {
    operator fun invoke(value: T)
}
