package analytics2

import android.app.Application
import android.content.Context
import android.os.Looper
import app.offer.core.UserPrefs
import app.sdk.SdkBootstrap
import com.sun.net.httpserver.HttpServer
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.NetworkConfig
import java.net.InetSocketAddress

/** The paid / organic decision the launcher waits for, as the app's start wires it. */
@RunWith(RobolectricTestRunner::class)
class AcquisitionTrackerTest {
    private lateinit var app: Application
    private var backend: HttpServer? = null
    private val asked = mutableListOf<String>()

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        SdkBootstrap.instance = null
        clearStatic(UserPrefs::class.java, "instance")
        clearStatic(AcquisitionTracker::class.java, "instance")
        SdkBootstrap.init(app)
        SdkBootstrap.getInstance().initialize(true)
        UserPrefs.init(app)
        AcquisitionTracker.init(app, SdkBootstrap.getInstance().appSettings)
    }

    @After
    fun stop() {
        backend?.stop(0)
    }

    @Test
    fun organicSourceIsOrganicTraffic() {
        source().putString("source_string", "google_search").commit()
        check().assertComplete()
        assertFalse(UserPrefs.getInstance()!!.isPaidTraffic)
        assertTrue(UserPrefs.getInstance()!!.isUserDefined)
    }

    @Test
    fun conversionIdMakesPaidTraffic() {
        source().putString("cnv_id_string", "c-17").putString("source_string", "organic").commit()
        check().assertComplete()
        assertTrue(UserPrefs.getInstance()!!.isPaidTraffic)
    }

    @Test
    fun otherSourceAsksBackendAboutAdvertisingId() {
        serveBlacklist("true")
        source().putString("source_string", "fb_ads").commit()
        check().assertComplete()
        assertTrue(UserPrefs.getInstance()!!.isPaidTraffic)
        assertEquals(1, asked.size)
        assertTrue(asked[0].startsWith("gaid="))
    }

    @Test
    fun unknownAdvertisingIdStaysOrganic() {
        serveBlacklist("false")
        source().putString("source_string", "fb_ads").commit()
        check().assertComplete()
        assertFalse(UserPrefs.getInstance()!!.isPaidTraffic)
        assertFalse(UserPrefs.getInstance()!!.isUserDefined)
    }

    @Test
    fun unreachableBackendLeavesTheUserUndecided() {
        NetworkConfig.setBaseUrl("http://127.0.0.1:1/")
        source().putString("source_string", "fb_ads").commit()
        check().assertComplete()
        assertFalse(UserPrefs.getInstance()!!.isPaidTraffic)
        assertFalse(UserPrefs.getInstance()!!.isUserDefined)
    }

    @Test
    fun storedPaidTrafficIsKept() {
        UserPrefs.getInstance()!!.isPaidTraffic = true
        check().assertComplete()
        assertTrue(UserPrefs.getInstance()!!.isPaidTraffic)
        assertTrue(asked.isEmpty())
    }

    private fun source() = app.getSharedPreferences("source_prefs", Context.MODE_PRIVATE).edit()

    private fun check(): TestObserver<Void> {
        val result = AcquisitionTracker.getInstance().checkPaidTraffic().test()
        val end = System.currentTimeMillis() + 10_000
        while (result.completions() == 0L && result.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    private fun serveBlacklist(answer: String) {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/network") { exchange ->
            asked.add(exchange.requestURI.query)
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        backend = server
        NetworkConfig.setBaseUrl("http://127.0.0.1:${server.address.port}/")
    }

    private fun clearStatic(owner: Class<*>, name: String) {
        val field = owner.getDeclaredField(name)
        field.isAccessible = true
        field.set(null, null)
    }
}
