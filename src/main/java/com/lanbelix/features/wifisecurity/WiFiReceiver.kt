/*
 * Watches connectivity broadcasts and, on an active Wi-Fi connection, either shows a Wi-Fi push or
 * schedules a delayed worker, using two flags in the "wi_fi_receiver" preferences. The push is
 * shown only when "isPushReadyToShow" is true. Showing it clears that flag and enqueues
 * BooleanUpdateWorker. The worker later sets the flag back to true and clears
 * "worker_has_starting". While "worker_has_starting" is set, the receiver does not enqueue another
 * worker.
 */
package com.lanbelix.features.wifisecurity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.offer.core.UserPrefs
import logging.Logger
import app.sdk.AppSettings
import app.sdk.SdkBootstrap
import java.util.concurrent.TimeUnit

class WiFiReceiver(private val enableForBF: Boolean = false) : BroadcastReceiver() {

    companion object {

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only the CONNECTIVITY_ACTION broadcast is handled, and every other action is ignored.
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val prefs = (context?.applicationContext)
                ?.getSharedPreferences("wi_fi_receiver", Context.MODE_PRIVATE)

            val isPushReadyToShow = prefs?.getBoolean("isPushReadyToShow", false)

            val isWorkerStarted = prefs?.getBoolean("worker_has_starting", false)

            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo

            val isConnected = networkInfo?.isConnected ?: false
            val connectionType = networkInfo?.type

            Logger.instance.tag("pcc_network").log("known networks $connectionType")


            // Both conditions must hold, so mobile data or a network that is still connecting
            // never reaches the push logic.
            if (isConnected && connectionType == ConnectivityManager.TYPE_WIFI) {

                val userPrefs = UserPrefs.getInstance()
               // Paid-traffic users are skipped unless the receiver was built with enableForBF set
               // to true.
               if (userPrefs?.isPaidTraffic == true && !enableForBF) return

                // The cooldown is one minute in debug builds and one day otherwise, and the worker
                // runs no earlier than this after it is enqueued.
                val (amount, unit) =
                    if (AppSettings.isDebug()) 1L to TimeUnit.MINUTES
                    else 1L to TimeUnit.DAYS

                val workRequest = OneTimeWorkRequestBuilder<BooleanUpdateWorker>()
                    .setInitialDelay(amount, unit)
                    .build()

                Logger.instance.tag("pcc_network").log("push is ready to show: $isPushReadyToShow \n worker has starting: $isWorkerStarted")

                // Showing the push clears the ready flag and marks the worker as started in one
                // edit. A later Wi-Fi event before the worker runs then takes the else branch and
                // does nothing.
                if (isPushReadyToShow == true) {
                    Logger.instance.tag("pcc_network").log("push")
                    SdkBootstrap.getInstance().getEventTracker().showWifiPush()

                    WorkManager.getInstance(context!!).enqueue(workRequest)
                    prefs!!.edit {
                        putBoolean("worker_has_starting", true)
                        putBoolean("isPushReadyToShow", false)
                    }
                } else {
                    Logger.instance.tag("pcc_network").log("push false")
                    // On a first run both flags default to false, so the worker is enqueued
                    // without a push and the first push waits a full delay. If prefs is null,
                    // isWorkerStarted is null, this is false, and nothing is enqueued.
                    val isNotWorkerStarted = isWorkerStarted == false
                    if (isNotWorkerStarted) {

                        Logger.instance.tag("pcc_network").log("worker starts")
                        WorkManager.getInstance(context!!).enqueue(workRequest)
                        prefs!!.edit { putBoolean("worker_has_starting", true) }
                    }
                }
            }
        }
    }

    class BooleanUpdateWorker(
        context: Context,
        workerParams: WorkerParameters
    ) : CoroutineWorker(context, workerParams) {

        /**
         * Re-arms the push for the next Wi-Fi connection and clears the started flag so the
         * receiver may schedule again. It always reports success.
         */
        override suspend fun doWork(): Result {
            val prefs = applicationContext.getSharedPreferences("wi_fi_receiver", Context.MODE_PRIVATE)
            prefs.edit {
                putBoolean("isPushReadyToShow", true)
                putBoolean("worker_has_starting", false)
            }
            Logger.instance.tag("pcc_network").log("worker is success ${prefs.getBoolean("isPushReadyToShow", false)}")
            return Result.success()
        }
    }
}
