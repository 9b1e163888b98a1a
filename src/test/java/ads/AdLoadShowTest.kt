package ads

import android.os.Looper
import androidx.activity.ComponentActivity
import app.sdk.SdkBootstrap
import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.recordEvents

/** The app's interstitial and app-open controllers load and show an ad, and its paid event is reported. */
@RunWith(RobolectricTestRunner::class)
class AdLoadShowTest {
    private lateinit var events: MutableList<String>
    private lateinit var activity: ComponentActivity

    @Before
    fun start() {
        SdkBootstrap.instance = null
        SdkBootstrap.init(RuntimeEnvironment.getApplication())
        events = recordEvents()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun revenueReported() =
        events.contains("paid_ad_impression") && ShadowLog.getLogsForTag("AppMetrica").any { it.msg.startsWith("ad revenue") }

    @Test
    fun interstitialLoadsShowsAndReportsRevenue() {
        val analytics = SdkBootstrap.getInstance().sharedPrefs
        val inter = InterstitialManager("inter-unit", AdRevenueReporter(analytics), analytics, AdEventTracker(analytics), -1)
        val seen = mutableListOf<String>()
        inter.startActionAds(activity, object : InterstitialManager.NoOpActionListener() {
            override fun onAdLoaded() { seen += "loaded" }
        })
        idle()
        inter.showInterstitial(activity, "test", object : InterstitialManager.ShowListener {
            override fun onShown() { seen += "shown" }
            override fun onStart() {}
            override fun onComplete() { seen += "closed" }
            override fun onError(t: Throwable) { seen += "error" }
        })
        idle()
        assertEquals(listOf("loaded", "shown", "closed"), seen)
        assertTrue(events.contains("ad_impression_mine"))
        assertTrue(revenueReported())
    }

    @Test
    fun appOpenAdLoadsShowsAndReportsRevenue() {
        val analytics = SdkBootstrap.getInstance().sharedPrefs
        val appOpen = AppOpenComponent("open-unit", analytics, AdRevenueReporter(analytics), AdEventTracker(analytics))
        val seen = mutableListOf<String>()
        val callback = object : AppOpenComponent.EmptyCallback() {
            override fun onLoading() { seen += "loading" }
            override fun onLoaded() { seen += "loaded" }
            override fun onClosed() { seen += "closed" }
        }
        appOpen.requestAd(activity, callback)
        idle()
        appOpen.showIfReady(activity)
        idle()
        assertEquals(listOf("loading", "loaded", "closed"), seen)
        assertTrue(revenueReported())
        assertTrue(events.containsAll(listOf("ad_appopen_load", "ad_appopen_loaded", "ad_appopen_shown", "ad_appopen_closed")))
        // The shown ad is used up: the next request loads a new one.
        appOpen.requestAd(activity, callback)
        idle()
        assertEquals(listOf("loading", "loaded"), seen.drop(3))
    }

    @Test
    fun consentAlreadyCheckedNeedsNoCallback() {
        ConsentManager.markConsentChecked(activity)
        val consent = ConsentManager(activity, SdkBootstrap.getInstance().sharedPrefs)
        consent.requestConsent(null)
        assertTrue(consent.requested)
    }
}
