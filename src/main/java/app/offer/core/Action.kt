/*
 * A single no-argument operation that callers run with call syntax, as action().
 */
package app.offer.core

interface Action {
    operator fun invoke()
}
