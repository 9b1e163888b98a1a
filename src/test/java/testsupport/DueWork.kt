/*
 * Runs an enqueued worker directly, outside WorkManager's scheduler. The whole body runs on a new
 * single-thread executor, and the caller blocks until the worker has finished.
 */
package testsupport

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * WorkManager 2.8 times a work's delay by the real clock, which Robolectric's idling can't move:
 * this runs the enqueued [worker] as WorkManager's processor does once the delay is over (its
 * factory, its executors, the stored input) and returns the delay it was enqueued with.
 */
fun runDueWork(context: Context, worker: Class<out ListenableWorker>): Long = Executors.newSingleThreadExecutor().submit(Callable {
    val workManager = WorkManagerImpl.getInstance(context)
    var info: WorkInfo? = null
    repeat(50) {
        // Polls up to 50 times at 100 ms, about five seconds, for ENQUEUED work tagged with the
        // worker's class name. Once the work is found, later rounds keep it and skip the sleep.
        info = info ?: workManager.getWorkInfosByTag(worker.name).get().firstOrNull { it.state == WorkInfo.State.ENQUEUED }
        if (info == null) Thread.sleep(100)
    }
    // The stored spec supplies the worker class name, the input data and the initial delay. The !!
    // throws if no enqueued work was found.
    val spec = workManager.workDatabase.workSpecDao().getWorkSpec(info!!.id.toString())!!
    val config = workManager.configuration
    val (database, tasks) = workManager.workDatabase to workManager.workTaskExecutor
    // The parameters mirror those of a first run, with run attempt count and generation both set
    // to 0.
    val params = WorkerParameters(info!!.id, spec.input, info!!.tags, WorkerParameters.RuntimeExtras(), 0, 0, config.executor,
        tasks, config.workerFactory, WorkProgressUpdater(database, tasks), WorkForegroundUpdater(database, workManager.processor, tasks))
    val result = config.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, params)!!.startWork().get()
    // Any result other than success fails the calling test, with the worker and its result in the
    // message.
    check(result == ListenableWorker.Result.success()) { "$worker: $result" }
    // The delay is returned in milliseconds, so a one-day delay comes back as 86,400,000.
    spec.initialDelay
}).get()
