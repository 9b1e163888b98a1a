/*
 * Checks that each feature goes back to its "needed" state some time after it has run. The first
 * test runs boost, the thermal refresh and the junk scan. These must leave three alarms due about
 * twenty minutes ahead, and firing the alarms must flip the listeners back. The second test puts
 * battery saver, SolvaLor, the Wi-Fi widget and the security scanner into their done state. It
 * then runs each wake-up worker by hand, expects a one-day enqueue delay for each, and expects
 * each worker to restore its feature.
 */
package com.lanbelix.sdk

import android.os.Looper
import android.app.AlarmManager
import com.lanbelix.sdk.business.AppsManagerWakeUpWorker
import com.lanbelix.sdk.business.EnergyWakeUpWorker
import com.lanbelix.sdk.business.SolvaLorWakeUpWorker
import com.lanbelix.sdk.business.WiFiWidgetUpWorker
import testsupport.runDueWork
import app.sdk.SdkBootstrap
import solvalor.JunkCleaner
import solvalor.SecurityScanner
import solvalor.WifiWidgetSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** After a feature ran, its alarm (20 minutes) or wake-up worker (a day) brings its tab state back. */
@RunWith(RobolectricTestRunner::class)
class RearmTest {
    private val app = RuntimeEnvironment.getApplication()
    private val features = SdkBootstrap.getInstance().features

    @Test
    fun boostCoolAndJunkAlarmsRearmTheirFeatureWhenTheyFire() {
        var boostNeeded = true
        // All listeners hang on the shared managers from the SDK hub and are registered under the
        // key "test".
        features.memoryBooster.addListener("test") { boostNeeded = it }
        var hot = true
        features.thermalMonitor.addListener("test") { _, isHot -> hot = isHot }
        // Starts at -1, so the wait loop below keeps polling until a real zero is reported. An
        // AtomicInteger is used because the scan may report from another thread.
        val junk = AtomicInteger(-1)
        // Set if the junk listener is ever called off the main looper. The test requires that this
        // never happens.
        var offMainThread = false
        features.junkCleaner.addListener("test") {
            junk.set(it.total)
            if (Looper.myLooper() != Looper.getMainLooper()) offMainThread = true
        }

        features.memoryBooster.boost()
        features.thermalMonitor.refresh()
        features.junkCleaner.scanInstalledApps(object : JunkCleaner.ScanListener {
            override fun onProgress(progress: Int, progressString: String) {}
            override fun onFinish() {}
        })
        // Waits at most 100 rounds of 50 ms, about five seconds, for the junk total to reach zero.
        // Each round idles the main looper so that posted listener calls run.
        repeat(100) { if (junk.get() != 0) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertFalse(offMainThread)
        assertFalse(boostNeeded)
        assertFalse(hot)
        assertEquals(0, junk.get())

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertEquals(3, alarms.scheduledAlarms.size)
        // Each alarm must be due 19 to 20 minutes from now. The one-minute window leaves room for
        // the time the scan and the waits above took.
        assertTrue(alarms.scheduledAlarms.all { it.triggerAtTime - System.currentTimeMillis() in TimeUnit.MINUTES.toMillis(19)..TimeUnit.MINUTES.toMillis(20) })
        // Fires all three alarms, then drains the looper so their handlers reach the listeners
        // before the asserts.
        alarms.scheduledAlarms.forEach { alarms.fireAlarm(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(boostNeeded)
        assertTrue(hot)
        assertTrue(junk.get() > 0)
    }

    @Test
    fun wakeUpWorkersRearmTheirFeatureADayLater() {
        var wifiOn = true
        features.wifiSettings.setListener(object : WifiWidgetSettings.WidgetStateListener {
            override fun onStateChanged(isOn: Boolean) { wifiOn = isOn }
        })
        features.securityScanner.setListener(object : SecurityScanner.ScanListener {
            override fun onScanRequired(isNeedToScan: Boolean) {}
        })
        features.batterySaverManager.resetSaver()
        features.solvaLorManager.finishCheck()
        features.wifiSettings.disable()
        features.securityScanner.loadAppsAsync().blockingGet()
        // Every feature must start in its done state. Otherwise the rearm assertions below would
        // pass without any worker doing anything.
        assertFalse(features.batterySaverManager.isNeedToUse() || features.solvaLorManager.isNeedToUse() || wifiOn || features.securityScanner.needsScan())

        // Each worker is run once by hand, and each must report that it was enqueued with a delay
        // of exactly one day.
        listOf(EnergyWakeUpWorker::class.java, SolvaLorWakeUpWorker::class.java, WiFiWidgetUpWorker::class.java, AppsManagerWakeUpWorker::class.java)
            .forEach { assertEquals(TimeUnit.DAYS.toMillis(1), runDueWork(app, it)) }
        assertTrue(features.batterySaverManager.isNeedToUse() && features.solvaLorManager.isNeedToUse() && features.securityScanner.needsScan())
        assertTrue(wifiOn)
    }
}
