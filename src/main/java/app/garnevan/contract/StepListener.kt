/*
 * Declares a callback for a finished step and a query for the step count.
 */
package app.garnevan.contract

public interface StepListener {
    public fun onStepCompleted()
    public fun getStepCount(): Int
}
