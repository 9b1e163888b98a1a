/*
 * Follows the home-screen widget from its start to its removal. Launching the main activity must
 * start ForegroundService. The test then creates the service by hand from that intent, and the
 * service must post notification 1523 on its channel. The notification's RemoteViews are inflated
 * into a real view so that each button can be clicked. Every click must open the main activity
 * with the widget flag and a feature action. The close button's intent, handed back to the main
 * activity, must stop the service.
 */
package com.lanbelix.sdk.foreground

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.lanbelix.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen starts the widget; its buttons open their feature, its close button removes it. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    @Test
    fun homeScreenShowsTheWidgetWithFeatureButtonsAndCloseRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(CmuMainActivity::class.java).setup()
        var start: Intent? = null
        // Polls for up to 60 rounds until the service start is recorded. Each round advances the
        // main looper by 500 ms of fake time and sleeps 20 ms of real time so that background work
        // can progress.
        repeat(60) {
            if (start == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(20)
                start = shadowOf(app).nextStartedService
            }
        }
        assertEquals(ForegroundService::class.java.name, start!!.component!!.className)
        // Android creates the service from the intent and posts its foreground notification.
        val service = Robolectric.buildService(ForegroundService::class.java, start).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val widget = notifications.getNotification(1523)
        assertEquals("ForegroundServiceChannel", widget.channelId)

        // Applying the RemoteViews inside a FrameLayout parent gives a real view tree whose
        // buttons carry the notification's click intents.
        val view = widget.contentView.apply(app, FrameLayout(app))
        val buttons = listOf(R.id.sdkIdThirteen, R.id.sdkIdEleven, R.id.functionButton3, R.id.functionButton4, R.id.functionButton5)
        // Buttons are clicked in list order, so the expected action list below pairs with them by
        // index, starting with sdkIdThirteen and "AppsManager".
        val actions = buttons.map { id ->
            view.findViewById<View>(id).performClick()
            val open = shadowOf(app).nextStartedActivity
            assertEquals(CmuMainActivity::class.java.name, open.component!!.className)
            assertTrue(open.getBooleanExtra("fromWidget", false))
            open.getStringExtra("notification_action")
        }
        assertEquals(listOf("AppsManager", "Energy", "SolvaLor", "JalvoDex", "WiFiSecurity"), actions)

        view.findViewById<View>(R.id.sdkIdFour).performClick()
        val close = shadowOf(app).nextStartedActivity
        assertEquals("close_widget", close.getStringExtra("notification_action"))
        // Delivers the close intent as a new intent to the running main activity, and that
        // activity is what must stop the service.
        main.newIntent(close)
        // Gives about two seconds of looper time, in ten steps, for the close to be handled.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
        assertNotNull(shadowOf(app).nextStoppedService)
        // Destroying the service must remove its notification 1523 along with it.
        service.destroy()
        assertNull(notifications.getNotification(1523))
    }
}
