/*
 * WorkManager job that enables the jalvoDex manager through the SDK bootstrap instance and, once
 * that call returns, reports success so the work is not retried.
 */
package com.lanbelix.sdk.business

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.sdk.SdkBootstrap

class JalvoDexWakeUpWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        SdkBootstrap.getInstance().features.jalvoDexManager.enable()

        return Result.success()
    }
}
