package F1DpvqH9VBSaLIvPmY3sxVELP

import android.Manifest
import androidx.fragment.app.Fragment
import app.clean.ui.MainTabsFragment
import app.garnevan.HomeTabsFragment
import app.sdk.SdkBootstrap
import com.alterel.ultra.cmu_activities.CmuGetDataActivity
import com.alterel.ultra.cmu_activities.CmuMainActivity
import localserver.StatsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.installPlayStore
import testsupport.settle

/** The install referrer read at the app's start decides the user's traffic and attribution. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReferrerParserTest {
    private val server = StatsServer(0)

    @Before
    fun pointAppAtServer() {
        System.setProperty("app.backend.url", server.baseUrl())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.backend.url")
    }

    /** Creates the app, follows the launcher to the main screen and returns the screen's first fragment. */
    private fun start(): Fragment? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launcher = Robolectric.buildActivity(CmuGetDataActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle { launcher.isFinishing }
        val main = Robolectric.buildActivity(CmuMainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        settle { server.received("postback").isNotEmpty() }
        return main.mainFlowController!!.getCurrentFragment()
    }

    @Test
    fun paidReferrerMakesAPaidUserWhosePostbackNamesTheConversion() {
        installPlayStore("utm_source=google&utm_medium=cpc&cnv_id=c-42&srv_id=s-7")
        assertTrue(start() is MainTabsFragment)
        assertEquals(listOf("event=event1&cnv_id=c-42&srv_id=s-7"), server.received("postback"))
        assertTrue(server.received("network").isEmpty())
    }

    @Test
    fun organicPlayReferrerMakesAnOrganicUser() {
        installPlayStore("utm_source=google-play&utm_medium=organic")
        assertTrue(start() is HomeTabsFragment)
        assertTrue(server.received("network").isEmpty())
    }

    @Test
    fun withNoPlayStoreTheGateOpensAndTheAdvertisingIdDecides() {
        assertTrue(start() is HomeTabsFragment)
        assertEquals(1, server.received("network").size)
        assertEquals("", SdkBootstrap.getInstance().sessionManager.referrerUrl)
    }
}
