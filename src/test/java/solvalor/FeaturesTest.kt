/*
 * Tests the memory booster and the junk cleaner, both reached through SdkBootstrap. Before each
 * test, WorkManager is initialized if it has not been, and the SDK hub is cleared and initialized
 * again, so every test works with newly built managers. Memory figures are set through the
 * ActivityManager shadow.
 */
package solvalor

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import app.sdk.SdkBootstrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feature managers the home tabs read, reached through the SDK hub. */
@RunWith(RobolectricTestRunner::class)
class FeaturesTest {
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Nulling the singleton first makes init build new managers rather than keep the ones from
        // an earlier test.
        SdkBootstrap.instance = null
        SdkBootstrap.init(app)
    }

    private fun memory(totalMb: Long, availMb: Long) {
        val info = ActivityManager.MemoryInfo()
        // Sizes are given in MB and stored in bytes. 0x100000 is 1,048,576, so 4000 MB becomes
        // 4,194,304,000 bytes.
        info.totalMem = totalMb * 0x100000L
        info.availMem = availMb * 0x100000L
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(info)
    }

    @Test
    fun memoryBoostReportsTheMemoryItFreed() {
        val features = SdkBootstrap.getInstance().getFeatures()
        val booster = features.memoryBooster
        memory(4000, 1000)
        // Used memory is total minus available, in MB: 4000 − 1000 = 3000.
        assertEquals(3000, booster.usedMemory)
        assertEquals(4000, booster.totalMemory)

        memory(4000, 1600)
        // With 1600 MB free, used memory falls from 3000 to 2400 MB, and boost reports the 600 MB
        // difference. A second boost with nothing changed reports 0.
        assertEquals(600, booster.boost())
        assertEquals(2400, booster.usedMemory)
        assertEquals(0, booster.boost())
        // A boost must also schedule an alarm.
        assertNotNull(shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm)
    }

    @Test
    fun junkIsFoundUntilCleaned() {
        val junk = SdkBootstrap.getInstance().getFeatures().junkCleaner
        var total = -1
        junk.addListener("test") { total = it.total }
        // The listener has already set total by the time addListener returns, so registering it
        // reports the current junk at once.
        assert(total > 0 && junk.hasJunk())
        junk.markCleaned()
        // markCleaned reports a zero total to the listener before it returns, and markNotCleaned
        // brings a positive total back.
        assertEquals(0, total)
        junk.markNotCleaned()
        assert(total > 0)
    }
}
