/*
 * Adapts a Kotlin lambda to Action, so invoking the wrapper runs that lambda.
 */
package app.offer.core

class ActionWrapper(private val action: () -> Unit) : Action {
    override fun invoke() {action.invoke()}
}
