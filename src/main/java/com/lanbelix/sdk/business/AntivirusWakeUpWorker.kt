/*
 * WorkManager job that enables the antivirus settings through the SDK bootstrap instance and, once
 * that call returns, reports success so the work is not retried.
 */
package com.lanbelix.sdk.business

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.sdk.SdkBootstrap

class AntivirusWakeUpWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        SdkBootstrap.getInstance().features.antivirusSettings.enable()

        return Result.success()
    }
}
