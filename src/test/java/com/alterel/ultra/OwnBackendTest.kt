/*
 * Points the app at a local StatsServer through a system property and checks the requests the
 * app's own classes send it: postback, subscription and app health. Before each test the property
 * is set and the NetworkConfig base URL is emptied; after each test the server stops and the
 * property and test purchase are cleared. Each test starts the main activity or calls the health
 * manager, waits with settle, and reads what the server received per endpoint.
 */
package com.alterel.ultra

import android.content.Context
import app.gaid.AppHealthInfo
import app.offer.core.UserPrefs
import app.sdk.SdkBootstrap
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_activities.CmuShowNewAppActivity
import com.android.billingclient.api.BillingClient
import localserver.StatsServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.NetworkConfig
import testsupport.settle

/** The app's own backend (StatsServer) as the app's classes reach it: postback, purchase, app health. */
@RunWith(RobolectricTestRunner::class)
class OwnBackendTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system choose a free port; baseUrl gives the address the app is pointed at.
     */
    private val server = StatsServer(0)

    @Before
    fun pointAppAtServer() {
        System.setProperty("app.backend.url", server.baseUrl())
        NetworkConfig.setBaseUrl("")
    }

    @After
    fun reset() {
        server.stop()
        System.clearProperty("app.backend.url")
        BillingClient.setTestPurchase(null)
    }

    private fun startMain(): CmuMainActivity {
        // The paid flag is set to false before each build, so every start runs as unpaid traffic.
        UserPrefs.getInstance()!!.isPaidTraffic = false
        return Robolectric.buildActivity(CmuMainActivity::class.java).setup().get()
    }

    @Test
    fun postbackReachesTheBackendOnce() {
        startMain()
        settle { server.received("postback").isNotEmpty() && !SdkBootstrap.getInstance().postbackManager.isPending() }
        // A second start after a postback that succeeded must not send it again.
        startMain()
        settle { false }
        // One body only, with empty cnv_id and srv_id values.
        assertEquals(listOf("event=event1&cnv_id=&srv_id="), server.received("postback"))
    }

    @Test
    fun failedPostbackIsRetriedOnTheNextStart() {
        // While the server fails, the postback stays pending; after the server recovers, the next
        // start sends it, and exactly one postback is recorded.
        server.setFailing(true)
        startMain()
        settle { false }
        assertTrue(SdkBootstrap.getInstance().postbackManager.isPending())
        server.setFailing(false)
        startMain()
        settle { !SdkBootstrap.getInstance().postbackManager.isPending() }
        assertEquals(1, server.received("postback").size)
    }

    @Test
    fun paidPurchaseIsRegistered() {
        val billing = startMain().getBillingManager()!!
                BillingClient.setTestPurchase("weekly")
        billing.launchPurchaseFlow("weekly")
        settle { server.received("subscription").isNotEmpty() }
        val body = server.received("subscription").single()
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("\"product_id\":\"weekly\""))
    }

    @Test
    fun bannedAnswerOpensTheBanScreen() {
        server.ban("Cleaner Two", "com.example.two", "https://example.com/two")
        // The last check is set two days back, so the check below is due and reaches the server.
        health().edit().putLong("check_last_time", System.currentTimeMillis() - 2 * DAY).commit()
        SdkBootstrap.getInstance().healthManager.check()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CmuShowNewAppActivity::class.java.name, opened.component!!.className)
        // The ban screen receives, as a serializable extra, the app name the server sent.
        assertEquals("Cleaner Two", (opened.getSerializableExtra("app_health") as AppHealthInfo).appName)
        // From now on the main screen gives way to the ban screen as soon as it shows.
        val main = startMain()
        assertTrue(main.isFinishing)
        assertEquals(CmuShowNewAppActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun healthIsAskedAtMostOncePerDay() {
        val manager = SdkBootstrap.getInstance().healthManager
        // A check made before any time is backdated sends no request.
        manager.check()
        settle { false }
        assertEquals(0, server.received("app_health").size)
        // The last check is set one day and one second back, just past the once-a-day limit, so
        // the next check asks the server.
        health().edit().putLong("check_last_time", System.currentTimeMillis() - DAY - 1000).commit()
        manager.check()
        settle { server.received("app_health").isNotEmpty() }
        // A check made right after a successful one sends nothing, so the count stays at 1.
        manager.check()
        settle { false }
        assertEquals(1, server.received("app_health").size)
        assertFalse(manager.isBanned)
    }

    private fun health() = app.getSharedPreferences("terra_app_health", Context.MODE_PRIVATE)

    companion object {
        // 24 × 60 × 60 × 1000 ms, one day.
        private const val DAY = 86_400_000L
    }
}
