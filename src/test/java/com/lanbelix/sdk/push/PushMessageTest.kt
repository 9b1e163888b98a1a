/*
 * Feeds Firebase data messages straight into MyFirebaseMessagingService and checks their effects.
 * A message with the adAdapter key must store the new ad network and finish the main screen, which
 * then hands off to CmuGetDataActivity. A message flagged silent must post nothing. A normal
 * message must post a notification whose tap opens the main activity with its action. A new token
 * must be written to the app's private directory and not to external storage.
 */
package com.lanbelix.sdk.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.mediation.remoteconfig.MediationConfigStore
import com.alterel.ultra.cmu_activities.CmuGetDataActivity
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** FCM data messages: ad-network switch, silent and shown pushes. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Declared as a getter, so the notification shadow is looked up again on every use.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun receive(vararg data: Pair<String, String>) {
        val bundle = Bundle().apply { data.forEach { putString(it.first, it.second) } }
        // A new service instance is built and created for each message, and the key/value pairs
        // become the RemoteMessage's data bundle.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    private fun idleAndWait(until: () -> Boolean) {
        // Runs up to 50 rounds, each moving the main looper one second of fake time and sleeping
        // 50 ms of real time. A round is skipped once until() holds. With { false }, all 50 rounds
        // run: about 2.5 s of real time and 50 s of looper time.
        repeat(50) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(50) } }
    }

    @Test
    fun adAdapterPushSwitchesTheAdNetworkAndRestartsTheMainScreen() {
        val main = Robolectric.buildActivity(CmuMainActivity::class.java).setup()
        receive("adAdapter" to "applovin")
        // The store is read as soon as receive returns, which requires the network name to be
        // saved before onMessageReceived returns.
        assertEquals("applovin", MediationConfigStore(app).mediation)
        idleAndWait { main.get().isFinishing }
        assertTrue(main.get().isFinishing)
        main.destroy()
        // The first activity recorded as started must be CmuGetDataActivity, the screen the app
        // restarts into.
        assertEquals(CmuGetDataActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun silentPushShowsNothingAndShownPushPostsItsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("spp" to "1", "titleText" to "Silent")
        // Waits all 50 rounds, so a delayed posting of the silent push would have time to show up
        // before the test asserts that nothing was posted.
        idleAndWait { false }
        assertTrue(notifications.allNotifications.isEmpty())

        receive("titleText" to "Phone is slow", "description" to "Boost it now", "action" to "Memory")
        idleAndWait { notifications.allNotifications.isNotEmpty() }
        val push = notifications.allNotifications.single()
        assertEquals("Phone is slow", push.extras.getString("android.title"))
        // Sending the PendingIntent records the activity start, which Robolectric then reports as
        // nextStartedActivity.
        push.contentIntent.send()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(CmuMainActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("fromPncNotification", false))
        assertEquals("Memory", open.getStringExtra("notification_action"))
    }

    @Test
    fun newTokenIsKeptInPrivateStorage() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("tok1")
        // The file in the private TerraSDK directory must begin with the token line, and no file
        // of that name may exist under the external files directory.
        assertTrue(File(app.getDir("TerraSDK", Context.MODE_PRIVATE), "token_and_cnv_id.txt").readText().startsWith("Token: tok1"))
        assertFalse(File(app.getExternalFilesDir("TerraSDK"), "token_and_cnv_id.txt").exists())
    }
}
