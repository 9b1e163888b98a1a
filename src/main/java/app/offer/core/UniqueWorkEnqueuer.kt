/*
 * Schedules one run of a worker class a day after the call, kept unique by name.
 */
package app.offer.core

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object UniqueWorkEnqueuer {
    @JvmStatic
    fun enqueueUnique(
        workManager: WorkManager,
        className: Class<out ListenableWorker>,
        workerName: String
    ) {

        val request = OneTimeWorkRequest.Builder(className).apply {
            setInitialDelay(1, TimeUnit.DAYS)
        }.build()

        // REPLACE cancels pending work under the same name, so each call restarts the full one-day
        // delay.
        workManager.enqueueUniqueWork(
            workerName,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
