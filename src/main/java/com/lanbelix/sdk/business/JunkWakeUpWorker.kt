package com.lanbelix.sdk.business

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.sdk.SdkBootstrap

class JunkWakeUpWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Brings the junk back directly, like JunkAlarm, and always reports success.
     */
    override fun doWork(): Result {
        SdkBootstrap.getInstance().appStateMonitor.debugChecker.markNotCleaned()

        return Result.success()
    }
}
