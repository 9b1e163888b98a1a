/*
 * WorkManager job that marks the junk cleaner as not cleaned, the same step JunkAlarm takes on a
 * broadcast, and then reports success so the work is not retried.
 */
package com.lanbelix.sdk.business

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.sdk.SdkBootstrap

class JunkWakeUpWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        SdkBootstrap.getInstance().features.junkCleaner.markNotCleaned()

        return Result.success()
    }
}
