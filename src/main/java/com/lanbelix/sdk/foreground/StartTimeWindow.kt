package com.lanbelix.sdk.foreground

import state.EventRequest
import state.StateHolder

object StartTimeWindow {
    /**
     * Starts at time 0, so the window reads as closed until a real start time is stored.
     */
    private val startTime: StateHolder<Time> = EventRequest.of(Time(0L))
    fun getStartTime(): StateHolder<Time> = startTime

    data class Time(private val time: Long) {
        // True while less than 20 seconds have passed since the stored time.
        fun isWithinWindow(): Boolean {
            return System.currentTimeMillis() - time < 20000
        }
    }
}
