/*
 * Sends system broadcasts to the receivers the app registers at start, then taps the resulting
 * notification through its PendingIntent and checks the activity it opens. The setup backdates the
 * install time, grants the notification permission and marks the user as paid. tap finds the push
 * by id, sends its content intent, pops the started intent and checks the extras every push
 * shares; each test then checks its event-specific extra.
 */
package app.notification2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.app.NotificationManager
import androidx.activity.ComponentActivity
import app.offer.core.UserPrefs
import com.alterel.ultra.cmu_activities.CmuMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The 20 %, charging, install and removal pushes as CmuApp's start wires them, and what a tap opens. */
@RunWith(RobolectricTestRunner::class)
class TriggerPushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun paidUserInstalledHoursAgo() {
        app.getSharedPreferences("app_install", Context.MODE_PRIVATE).edit()
            .putLong("app_install_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4)).commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The charging and removal pushes are shown to paid traffic only.
        UserPrefs.getInstance()!!.isPaidTraffic = true
    }

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        // Idling runs the work the receivers post to the main looper before any notification is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the push [id]: it opens the main screen with the device event and an action. */
    private fun tap(id: Int, event: String): Intent {
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id).contentIntent.send()
        // The launch is taken from the application's shadow because a notification's PendingIntent
        // starts the activity from the app context, not from an activity.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(CmuMainActivity::class.java.name, open.component!!.className)
        assertEquals(event, open.getStringExtra("DEVICE_EVENT"))
        assertTrue(open.getBooleanExtra("fromNotification", false))
        // The !! fails the test when the extra is missing, and the isNotEmpty check fails it when
        // the extra is blank.
        assertTrue(open.getStringExtra("notification_action")!!.isNotEmpty())
        return open
    }

    @Test
    fun batteryAtTwentyPercentPostsItsPush() {
        // A level of 15 out of 100 still yields the BATTERY_20 event. The battery, charging and
        // removal pushes share id 405, while the install push uses 410.
        send(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100))
        assertEquals("Energy", tap(405, "BATTERY_20").getStringExtra("notification_action"))
    }

    @Test
    fun noPushWhileTheNextActivityIsShown() {
        // Two activities are set up and the first is paused and stopped, so the second stays
        // resumed and the app is in the foreground when the charger event arrives.
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        first.pause().stop()
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun chargingPostsItsPush() {
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        tap(405, "CHARGE")
    }

    @Test
    fun appInstalledPostsItsPush() {
        // The package name comes from the intent's package: URI and comes back in the tapped
        // intent's PACKAGE_NAME extra.
        send(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        assertEquals("com.example.game", tap(410, "INSTALL").getStringExtra("PACKAGE_NAME"))
    }

    @Test
    fun appRemovedPostsItsPush() {
        send(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")))
        assertEquals("com.example.game", tap(405, "UNINSTALL").getStringExtra("PACKAGE_NAME"))
    }
}
