/*
 * Abstract base whose subclasses report a duration in milliseconds.
 */
package app.garnevan.contract

public abstract class TimedAction {
    public abstract fun getDurationMillis(): Long
}
