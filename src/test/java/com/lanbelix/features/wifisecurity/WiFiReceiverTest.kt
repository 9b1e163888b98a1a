/*
 * Drives the Wi-Fi receiver through two connectivity broadcasts under Robolectric. After the first
 * broadcast, the flag must be set in the receiver's preferences and nothing may be posted. The
 * worker, enqueued with a one-day delay, is then run by hand. After the second broadcast,
 * notification 405 must appear, its tap intent must carry the WIFI event, and the flag must still
 * be set.
 */
package com.lanbelix.features.wifisecurity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import testsupport.runDueWork
import java.util.concurrent.TimeUnit

/** Joining Wi-Fi arms a day-long worker; the next Wi-Fi connection after it ran posts the Wi-Fi push. */
@RunWith(RobolectricTestRunner::class)
class WiFiReceiverTest {

    @Test
    fun wifiConnectionArmsTheWorkerThenPostsTheWifiPush() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val prefs = app.getSharedPreferences("wi_fi_receiver", Context.MODE_PRIVATE)
        // Making the active network a connected Wi-Fi network is what lets each broadcast count as
        // a Wi-Fi join.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Sends the broadcast and drains the main looper, so the receiver has finished before the
        // asserts run.
        fun connect() {
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }

        connect()
        assertTrue(prefs.getBoolean("worker_has_starting", false))
        assertNull(notifications.getNotification(405))
        // runDueWork returns the delay the worker was enqueued with, so this line checks the
        // one-day delay as well as running the worker.
        assertEquals(TimeUnit.DAYS.toMillis(1), runDueWork(app, WiFiReceiver.BooleanUpdateWorker::class.java))
        connect()
        val open = shadowOf(notifications.getNotification(405).contentIntent).savedIntent
        assertEquals("WIFI", open.getStringExtra("DEVICE_EVENT"))
        assertTrue(prefs.getBoolean("worker_has_starting", false))
    }
}
