package app.analytics.sync

import android.os.Looper
import androidx.startup.InitializationProvider
import app.analytics.events.AppEvent
import app.offer.core.UserPrefs
import com.alterel.ultra.cmu_activities.CmuMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.StatsServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The events the app records reach the stats server (StatsServer) through ServerSyncer, in batches, once. */
@RunWith(RobolectricTestRunner::class)
class EventSyncTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() = stats.setFailing(false)

    @Test
    fun recordedEventsReachTheStatsServerOnce() {
        UserPrefs.getInstance()!!.isPaidTraffic = false
        // The manifest's startup provider, which Robolectric does not start by itself (ProcessLifecycleOwner).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val main = Robolectric.buildActivity(CmuMainActivity::class.java).setup()
        val recorded = stored()
        assertTrue(recorded.isNotEmpty())
        val before = stats.batches().size
        // Going to the background sends them (ProcessLifecycleOwner's stop comes 700 ms after the last activity's).
        main.pause().stop()
        repeat(30) { if (stats.batches().size == before) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) } }
        assertEquals(before + 1, stats.batches().size)
        sync()
        val sent = stats.batches().drop(before)
        assertEquals(1, sent.size)
        recorded.forEach { assertTrue(it.eventName, sent[0].contains("\"eventName\":\"${it.eventName}\"")) }
        assertEquals(0, stored().size)
    }

    @Test
    fun eventsGoInBatchesOfAtMost500() {
        sync()
        runBlocking(Dispatchers.IO) { TerraAnalytics.repository!!.insertEvents(List(501) { AppEvent(eventName = "e$it") }) }
        val before = stats.batches().size
        sync()
        val sent = stats.batches().drop(before)
        assertEquals(2, sent.size)
        assertTrue(sent[1].contains("\"e500\""))
    }

    @Test
    fun failedSyncKeepsTheEventsForTheNextOne() {
        sync()
        runBlocking(Dispatchers.IO) { TerraAnalytics.repository!!.insertEvent(AppEvent(eventName = "kept")) }
        stats.setFailing(true)
        val before = stats.batches().size
        sync()
        assertEquals(1, stored().size)
        stats.setFailing(false)
        sync()
        assertEquals(1, stats.batches().drop(before).size)
        assertEquals(0, stored().size)
    }

    private fun sync() = runBlocking(Dispatchers.IO) { ServerSyncer.tryToSendEvents(app, stats.baseUrl(), "uuid") }

    /** The stored events, once the app's recording coroutines have written them. */
    private fun stored(): List<AppEvent> {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        return runBlocking(Dispatchers.IO) { TerraAnalytics.repository!!.getEvents()!! }
    }

    companion object {
        private val stats = StatsServer(0)

        /** Before the first test's app boots (TerraAnalytics takes the stats URL at boot). */
        @BeforeClass
        @JvmStatic
        fun pointAppAtServer() {
            System.setProperty("stats.base_url", stats.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("stats.base_url")
            stats.stop()
        }
    }
}
