/*
 * The periodic request carries the server URL and uuid as input data. SyncWorker reads them back
 * and hands the send to ServerSyncer, and WorkManager acts on the Result it returns.
 */
package app.analytics.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/** Periodic upload of the stored events (TerraAnalytics.init enqueues it as unique work). */
object SyncWorkRequestFactory {
    /** The interval is in ms; WorkManager raises anything under 15 minutes to 15 minutes. */
    fun createPeriodicWorkRequest(baseUrl: String, uuid: String, intervalMillis: Long): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<SyncWorker>(intervalMillis, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("base_url" to baseUrl, "uuid" to uuid))
            .build()
}

class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * The !! relies on both keys having been set by the factory above; a request built without
     * them throws here.
     */
    override suspend fun doWork(): Result = ServerSyncer.tryToSendEvents(
        applicationContext,
        inputData.getString("base_url")!!,
        inputData.getString("uuid")!!
    )
}
