package app.analytics.sync

import analytics.backend.BackendInteraction
import android.content.Context
import androidx.work.ListenableWorker
import app.analytics.events.AnalyticsRepository
import app.analytics.events.AppEvent
import app.analytics.events.AppEventList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object ServerSyncer {
    // The periodic worker and the background observer may sync at once: one at a time, or a
    // batch would be sent twice.
    private val mutex = Mutex()

    /** Called when a batch could not be delivered; does nothing. */
    fun logFailure() {
    }

    suspend fun tryToSendEvents(
        context: Context,
        baseUrl: String,
        uuid: String
    ): ListenableWorker.Result {
        mutex.withLock {
        // A non-null TerraAnalytics.repository is used as is; a repository is built from the context only
        // when it is null.
        val repository = TerraAnalytics.repository ?: AnalyticsRepository(context)
        // Any throwable from reading or uploading ends the work as failure instead of propagating.
        try {
            val savedEvents = repository.getEvents()
            // Nothing stored, null or empty, means no upload and still a success result.
            if (!savedEvents.isNullOrEmpty()) {
                try {
                    syncDbEventsWithBackend(
                        context,
                        repository,
                        savedEvents,
                        baseUrl,
                        uuid
                    )
                } catch (e: Throwable) {
                    return ListenableWorker.Result.failure()
                }
            }
        } catch (e: Throwable) {
            return ListenableWorker.Result.failure()
        }
        return ListenableWorker.Result.success()
        }
    }

    private suspend fun syncDbEventsWithBackend(
        context: Context,
        repository: AnalyticsRepository,
        savedEvents: List<AppEvent>,
        baseUrl: String,
        uuid: String
    ) {
        val backend = TerraAnalytics.backend ?: BackendInteraction(baseUrl, context.packageName, uuid)
        // Events are uploaded in batches of at most 500
        savedEvents.chunked(500).forEach { events ->
            val result = backend.postEventsToServer(AppEventList(events))
            // Batches are independent: a failed one only logs, and later batches are still sent.
            if (result.isSuccess) {
                result.getOrNull()!!.let {
                    if (it.isSuccessful()) {
                        // Sent: they leave the store
                        repository.deleteEvents(events)
                    } else {
                        logFailure()
                    }
                }
                // Skips the trailing logFailure, which runs only when the post itself failed.
                return@forEach
            }
            logFailure()
        }
    }
}
