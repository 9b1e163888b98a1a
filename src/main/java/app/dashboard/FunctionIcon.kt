/*
 * Pairs one AppFunction with an Int icon value, compared by value as a data class.
 */
package app.dashboard

data class FunctionIcon(val function: AppFunction, val icon: Int)
