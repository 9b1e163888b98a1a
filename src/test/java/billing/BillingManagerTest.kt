/*
 * Runs BillingManager against a local HTTP server and the billing client's test-purchase switch.
 * The setup resets the SDK, starts a server on a free port that records each request path and
 * answers "ok", points NetworkConfig at it and builds an activity. connected waits for the price
 * list; the test then launches the purchase once without a test purchase and once with one, and a
 * fresh manager is checked for the stored result.
 */
package billing

import android.app.Activity
import app.sdk.SdkBootstrap
import com.android.billingclient.api.BillingClient
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.NetworkConfig
import java.net.InetSocketAddress
import java.util.Collections
import testsupport.settle

/** A purchase through BillingManager: unpaid by default, paid and stored only after the test's own purchase. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    /**
     * A synchronized list, because the server's handler threads add paths while the test thread
     * reads them.
     */
    private val asked = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var backend: HttpServer
    private lateinit var activity: Activity

    @Before
    fun start() {
        SdkBootstrap.instance = null
        SdkBootstrap.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system choose a free port, which is read back from the address when the
        // base URL is set.
        backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        backend.createContext("/") { exchange ->
            asked.add(exchange.requestURI.path)
            // The declared length, 2, matches the two bytes of "ok" written below.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        backend.start()
        NetworkConfig.setBaseUrl("http://127.0.0.1:${backend.address.port}/")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        // The test purchase is cleared so that later tests start with no purchase available.
        BillingClient.setTestPurchase(null)
        backend.stop(0)
    }

    @Test
    fun purchaseEndsUnpaidUnlessTheTestPays() {
        val manager = connected()
        var updates = 0
        manager.addUpdateListener { updates++ }

        manager.launchPurchaseFlow("weekly")
        settle { false }
        // Without a test purchase the flow leaves the manager unpaid, and the update listener is
        // never called.
        assertFalse(manager.isReady())
        assertEquals(0, updates)

        BillingClient.setTestPurchase("weekly")
        manager.launchPurchaseFlow("weekly")
        // The wait ends only when the manager is paid and the server has received /subscription,
        // so both the purchase and its upload have happened.
        settle { manager.isReady() && asked.contains("/subscription") }
        assertTrue(manager.isReady())
        assertEquals(1, updates)
        // A new manager built on the same stores already reports paid, which shows the purchase
        // was stored and not only held in memory.
        assertTrue(newManager().isReady())
    }

    private fun newManager(): BillingManager {
        val sdk = SdkBootstrap.getInstance()
        return BillingManager(activity, sdk.preferenceStore, sdk.sessionManager, sdk.sharedPrefs)
    }

    private fun connected(): BillingManager {
        val manager = newManager()
        var prices: Map<String, String>? = null
        manager.setPurchaseListCallback { prices = it }
        manager.start()
        settle { prices != null }
        // The price callback must deliver "$4.99" for the weekly product before any purchase is
        // tried.
        assertEquals("$4.99", prices!!["weekly"])
        return manager
    }
}
