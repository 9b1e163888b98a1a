/*
 * Boots the SDK the way the app's start does, feeds it battery broadcasts, and checks what the
 * shadow notification manager holds; a second test drives DailyLimitNotificationGuard on its own.
 * The setup clears the SDK singleton, backdates the install time, grants the notification
 * permission, registers the trigger resources and starts the lifecycle helper, in that order,
 * before any broadcast is sent.
 */
package app.notification2

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import app.dashboard.AppFunction
import app.notification.DailyLimitNotificationGuard
import app.sdk.SdkBootstrap
import app.triggers.ResourcesSelector.ResourcesList
import app.triggers.TriggerResources
import com.alterel.ultra.R
import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zenmetra.NotificationRequest
import java.util.concurrent.TimeUnit

/** Trigger pushes as the app's start wires them: battery broadcast -> ReminderNotifier -> ZenmeTra. */
@RunWith(RobolectricTestRunner::class)
class BatteryPushTest {
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        // The singleton is cleared so that init builds a fresh instance for this test and does not
        // reuse one from an earlier test.
        SdkBootstrap.instance = null
        // The install time is stored four hours in the past before init, so the SDK reads an
        // install age of hours, not zero.
        app.getSharedPreferences("app_install", Context.MODE_PRIVATE).edit()
            .putLong("app_install_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4)).commit()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val row = listOf(ResourcesList(7, R.drawable.ic_rounded_book, "Battery;low", "Fix", AppFunction.Energy))
        SdkBootstrap.init(app)
        SdkBootstrap.getInstance().setMainActivityClass(Activity::class.java)
        SdkBootstrap.getInstance().setDeviceInfo(TriggerResources(Activity::class.java, R.layout.scanning_cleaner,
            R.drawable.ic_rounded_book, R.id.switch_dark, R.id.nsw_dark_mode_text, R.id.nws_dark_mode_stroke,
            row, row, row, row, row, row, row))
        SdkBootstrap.getInstance().initialize(true)
        SdkBootstrap.getInstance().lifecycleHelper.start()
    }

    @Test
    fun batteryAt25PercentPostsTheThirtyPercentPushOnce() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The same 25 % broadcast is sent twice; the single notification asserted below shows that
        // the second one posts nothing new.
        repeat(2) {
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 25).putExtra(BatteryManager.EXTRA_SCALE, 100))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, notifications.allNotifications.size)
        // The push is read by its id, 405, and the extras are checked on the intent stored in its
        // content PendingIntent.
        val intent = shadowOf(notifications.getNotification(405).contentIntent).savedIntent
        assertEquals("BATTERY_30", intent.getStringExtra("DEVICE_EVENT"))
        assertEquals("Energy", intent.getStringExtra("notification_action"))
    }

    @Test
    fun dailyGuardAllowsSixteenPushesAFewMinutesApart() {
        val prefs = app.getSharedPreferences("guard_test", Context.MODE_PRIVATE)
        // The guard gets its own preferences file, so counts left by the other test do not affect
        // it.
        val guard = DailyLimitNotificationGuard(prefs, 0L, Analytics())
        val request = NotificationRequest(1, android.app.Notification())
        val allowed = (1..17).map {
            // The last-post time is reset to 0 before every check, so the spacing rule never
            // blocks and only the daily count can refuse.
            prefs.edit().putLong("key_notification_last_time", 0L).commit()
            guard.check(request).isAllowedToDisplayNotification
        }
        // Checks 1 to 16 pass and the 17th is refused. An 18th call, made without resetting the
        // time, is refused as well.
        assertTrue(allowed.take(16).all { it })
        assertFalse(allowed.last())
        assertFalse(guard.check(request).isAllowedToDisplayNotification)
    }
}
