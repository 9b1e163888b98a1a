/*
 * A WorkManager job that asks the SDK's event tracker to fetch the push token. It always reports
 * success, so WorkManager never retries it, whatever the fetch does.
 */
package com.lanbelix.sdk.push

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import logging.Logger
import app.sdk.SdkBootstrap

class RetrieveFirebaseTokenWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {

        Logger.tag("Fcm").d("Fcm worker do work")

        // Ask the SDK's event tracker to fetch the token
        val nph = SdkBootstrap.getInstance()
        nph.eventTracker.retrieveToken()

        return Result.success()
    }
}
