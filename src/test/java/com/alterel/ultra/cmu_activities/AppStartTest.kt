/*
 * Runs the launcher activity from the real launcher intent and checks which screen it leads to.
 * launch stores an organic source, then grants or denies notifications and builds
 * CmuGetDataActivity. On denial it answers the recorded permission request with the given results.
 * It then asserts that the launcher finished and returns the intent it started. The tests cover
 * granted, refused and cancelled answers, and which home fragment the main activity shows for
 * organic and paid users.
 */
package com.alterel.ultra.cmu_activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import app.clean.ui.MainTabsFragment
import app.garnevan.HomeTabsFragment
import app.install.InstallTimeStore
import app.offer.core.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.recordEvents

/** The start as Android runs it: CmuApp, the launcher, the notification question, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Ten 500 ms steps move the main looper 5 seconds ahead.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /** Starts the launcher from the launcher intent, answers the permission question, returns the next screen's intent. */
    private fun launch(grant: Boolean, answer: IntArray = intArrayOf(PackageManager.PERMISSION_DENIED)) = run {
        // The source is stored before the launcher is built, so the launcher finds it already set.
        app.getSharedPreferences("source_prefs", Context.MODE_PRIVATE).edit().putString("source_string", "organic").commit()
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        else shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher is not CmuGetDataActivity.
        assertEquals(CmuGetDataActivity::class.java.name, intent.component!!.className)
        val launcher = Robolectric.buildActivity(CmuGetDataActivity::class.java, intent).setup().get()
        idle()
        if (!grant) {
            val asked = shadowOf(launcher).lastRequestedPermission
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions.single())
            // An empty answer is sent with an empty permission array, as Android does when the
            // user cancels the request.
            val permissions = if (answer.isEmpty()) emptyArray() else asked.requestedPermissions
            launcher.onRequestPermissionsResult(asked.requestCode, permissions, answer)
        }
        // Either answer must finish the launcher and leave the main activity as its next launch.
        assertTrue(launcher.isFinishing)
        shadowOf(launcher).nextStartedActivity
    }

    @Test
    fun grantedOrRefusedNotificationsOpenTheMainScreen() {
        assertEquals(CmuMainActivity::class.java.name, launch(grant = true).component!!.className)
        // The second launch in the same test denies the permission and sends the given denial.
        assertEquals(CmuMainActivity::class.java.name, launch(grant = false).component!!.className)
    }

    @Test
    fun aCancelledNotificationQuestionCountsAsRefused() {
        val events = recordEvents()
        assertEquals(CmuMainActivity::class.java.name, launch(grant = false, answer = intArrayOf()).component!!.className)
        assertTrue(events.contains("permission_was_denied") && !events.contains("permission_was_granted"))
    }

    @Test
    fun paidAndOrganicLandOnTheirHomeAndTheFirstLaunchIsRecordedOnce() {
        // The install time is already stored by the app's start, before any launch.
        val installed = app.getSharedPreferences("app_install", Context.MODE_PRIVATE).getLong("app_install_time", 0)
        assertTrue(installed > 0)
        val main = launch(grant = true)
        // The intent the launcher produced is reused to build the main activity, once for organic
        // and once for paid.
        val organic = Robolectric.buildActivity(CmuMainActivity::class.java, main).setup().get()
        idle()
        assertTrue(organic.mainFlowController!!.getCurrentFragment() is HomeTabsFragment)
        assertTrue(app.getSharedPreferences("MyLanguage", Context.MODE_PRIVATE).getBoolean("has_visited", false))

        // Only the paid flag changes between the two builds, so the home fragment differs because
        // of it alone.
        UserPrefs.getInstance()!!.isPaidTraffic = true
        val paid = Robolectric.buildActivity(CmuMainActivity::class.java, main).setup().get()
        idle()
        assertTrue(paid.mainFlowController!!.getCurrentFragment() is MainTabsFragment)
        // Recording the install time again keeps the first stored value.
        InstallTimeStore.recordInstallTime(app)
        assertEquals(installed, InstallTimeStore.getInstallTime(app))
    }
}
