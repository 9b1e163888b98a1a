/*
 * A contract for a component that reports whether it consumed a back press.
 */
package analytics2

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
