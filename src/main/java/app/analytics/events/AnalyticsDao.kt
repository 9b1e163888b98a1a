package app.analytics.events

// Access to the stored analytics events
interface AnalyticsDao {
    suspend fun getEvents(): List<AppEvent>

    suspend fun insertEvent(event: AppEvent)

    suspend fun insertEvents(events: List<AppEvent>)

    /**
     * Each delete takes its key as a String, so timestamps are passed as text, not numbers.
     */
    suspend fun deleteByTimestamp(timestamp: String)

    suspend fun deleteByEventName(eventName: String)

    suspend fun deleteBySessionId(sessionId: String)

    suspend fun deleteByUserId(userId: String)

    suspend fun deleteByType(type: String)
}
