/*
 * Drives CmuMainActivity under Robolectric as a launcher start would open it, then checks what
 * each screen shows and where each tap leads. Every test goes through start, which stores the
 * paid-traffic flag and the mediation choice before the activity is built, then idles the main
 * looper so the splash and start-up work can run. The helpers texts, views and click walk the view
 * tree to read and tap by visible text, and pages moves the home pager through each of its
 * positions. The test purchase set on BillingClient is cleared after every test, so a paying test
 * does not carry over into the next one.
 */
package com.alterel.ultra.cmu_activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import analytics2.ActionDialogFragment
import app.mediation.remoteconfig.MediationConfigStore
import app.offer.core.UserPrefs
import app.offer.ui.GeneralFlowFragment
import app.offer.ui.OfferFragment
import app.offer.ui.SubscriptionFragment
import app.sdk.SdkBootstrap
import app.ui.binding.SubscriptionBinding
import com.alterel.ultra.R
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import sdk.NetworkConfig
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.TimeUnit
import testsupport.recordEvents

/** The main screen as the launcher opens it: home tabs, splash, banner, language, premium, remote config, back. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The Robolectric application, shared by every test for strings, preferences and config
     * stores.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears any test purchase so billing starts unpaid in the next test;
     * premiumPurchaseEndsUnpaidUnlessTheTestPays sets one partway through.
     */
    @After
    fun reset() = BillingClient.setTestPurchase(null)

    /**
     * Advances the paused main looper in 500 ms slices, running every task due by then; the
     * default of ten slices moves the fake clock 5 s.
     */
    private fun idle(steps: Int = 10) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /**
     * Both values are stored before the activity is built, because setup runs create, start and
     * resume in one go. The ACTION_MAIN action and the from_splash extra make the intent look like
     * a launcher start.
     */
    private fun start(paid: Boolean, mediation: String = "admob"): ActivityController<CmuMainActivity> {
        UserPrefs.getInstance()!!.isPaidTraffic = paid
        MediationConfigStore(app).mediation = mediation
        val intent = Intent(app, CmuMainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra("from_splash", true)
        return Robolectric.buildActivity(CmuMainActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * Collects the text of visible TextViews depth-first; a view that is not VISIBLE drops its
     * whole subtree, because the visibility check comes before the recursion.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Flattens the tree into a pre-order list, root first; unlike texts, hidden views are
     * included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Taps the first TextView whose text equals the given string resource; first throws
     * NoSuchElementException when nothing matches, which fails the test.
     */
    private fun click(root: View, text: Int) = views(root).first { it is TextView && it.text == app.getString(text) }.performClick()

    /** Each tab's page, shown as its pager position is chosen. */
    private fun pages(activity: CmuMainActivity): List<List<String>> {
        // The home flow fragment must be current; the cast fails the test otherwise.
        val home = activity.mainFlowController!!.getCurrentFragment() as GeneralFlowFragment
        val pager = home.binding!!.pager
        return (0 until pager.adapter!!.itemCount).map { i ->
            pager.currentItem = i
            idle(2)
            // Each page is found by the tag "f" followed by its position, so it must already be
            // attached; the two idle slices after setting currentItem give the pager time to
            // attach it.
            val page = home.childFragmentManager.findFragmentByTag("f$i")!!.requireView()
            println("tab $i: ${texts(page)}")
            texts(page)
        }
    }

    @Test
    fun eachHomeTabShowsItsPage() {
        // An organic start must show five tabs and a paid start four, and every page must carry
        // some visible text.
        val organic = pages(start(paid = false).get())
        assertEquals(5, organic.size)
        assertTrue(organic[0].contains(app.getString(R.string.new_scan_screen_title_no_data)))
        assertTrue(organic[2].contains(app.getString(R.string.leak_check_title)))
        val paid = pages(start(paid = true).get())
        assertEquals(4, paid.size)
        // Paid pages 0 and 3 each show a figure that ends in the megabyte unit string.
        assertTrue(paid[0].any { it.endsWith(app.getString(R.string.str_mb)) })
        assertTrue(paid[3].any { it.endsWith(app.getString(R.string.str_mb)) })
        (organic + paid).forEach { page -> assertTrue(page.isNotEmpty()) }
    }

    @Test
    fun splashEndsAndTheStoredNetworksBannerShows() {
        // After the default ten idle slices the splash group is gone, and its progress text ends
        // with a percent sign.
        val admob = start(paid = false).get()
        assertEquals(View.GONE, admob.findViewById<View>(R.id.splash_group).visibility)
        assertTrue(admob.findViewById<TextView>(R.id.splash_progress_text).text.endsWith("%"))
        val banner = admob.findViewById<ViewGroup>(R.id.banner_container)
        assertTrue(banner.isShown && views(banner).any { it is com.google.android.gms.ads.AdView })
        // Only events whose bundle carries adType BANNER are recorded into bannerImpressions.
        val bannerImpressions = recordEvents { it.getString("adType") == "BANNER" }
        // Two visibility updates that differ only in the last flag must together give exactly one
        // ad_impression_mine event.
        admob.getAdManager()!!.getBannerAd().run { updateVisibility(true, false, false); updateVisibility(true, false, true) }
        idle(2)
        assertEquals(listOf("ad_impression_mine"), bannerImpressions)
        // A second activity, started with applovin stored, must show the other network's banner
        // view.
        val applovin = start(paid = false, mediation = "applovin").get().findViewById<ViewGroup>(R.id.banner_container)
        assertTrue(applovin.isShown && views(applovin).any { it is com.applovin.mediation.ads.MaxAdView })
    }

    @Test
    fun languageIconOpensTheDialogAndTheChoiceChangesTheLanguage() {
        val controller = start(paid = false)
        controller.get().findViewById<View>(R.id.toolbar_button).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the first list entry whose label lacks "English", so that the choice differs from
        // the default locale.
        val position = (0 until dialog.listView.count).first { !dialog.listView.adapter.getItem(it).toString().contains("English") }
        dialog.listView.performItemClick(null, position, 0)
        idle()
        // The choice is stored under country in the MyLanguage preferences; the !! fails the test
        // if nothing was written.
        val country = app.getSharedPreferences("MyLanguage", Context.MODE_PRIVATE).getString("country", null)!!
        val language = controller.get().resources.configuration.locales[0].language
        println("chosen $country, now $language")
        assertFalse(language == "en")
    }

    @Test
    fun premiumPurchaseEndsUnpaidUnlessTheTestPays() {
        // A local HTTP server on a free port answers every path with 200 and a two-byte body, and
        // the SDK base URL is pointed at it.
        val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        backend.createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { b -> b.write("ok".toByteArray()) } }
        backend.start()
        NetworkConfig.setBaseUrl("http://127.0.0.1:${backend.address.port}/")
        try {
            val activity = start(paid = false).get()
            // buy opens the offer from the premium label, taps its one-time button and returns the
            // offer page, so the caller can close it.
            fun buy(): View {
                activity.findViewById<View>(R.id.premium_label).performClick()
                idle()
                val offer = activity.mainFlowController!!.getCurrentFragment()!!
                assertTrue(offer is OfferFragment)
                val page = offer.requireView()
                page.findViewById<View>(R.id.offer_one_time_button).performClick()
                idle()
                return page
            }
            // With no test purchase set, closing the offer leaves billing not ready and the banner
            // still shown.
            buy().findViewById<View>(R.id.offer_close).performClick()
            idle()
            assertFalse(activity.getBillingManager()!!.isReady())
            assertTrue(activity.findViewById<View>(R.id.banner_container).isShown)

            // Once the test purchase names the one-time product, the same taps return to the home
            // flow, billing reports ready and the banner is hidden.
            BillingClient.setTestPurchase("one_time_offer")
            buy()
            assertTrue(activity.getBillingManager()!!.isReady())
            assertTrue(activity.mainFlowController!!.getCurrentFragment() is GeneralFlowFragment)
            assertFalse(activity.findViewById<View>(R.id.banner_container).isShown)
        } finally {
            // Stopping with zero delay runs even when an assertion above fails.
            backend.stop(0)
        }
    }

    @Test
    fun afterTheOfferWindowThePremiumButtonOpensTheSubscriptionAndItEndsUnpaid() {
        // Backdates the offer timer start by 13 hours before the activity starts, so the premium
        // label opens the subscription instead of the offer.
        app.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE).edit()
            .putLong("offer_timer_start_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(13)).commit()
        val activity = start(paid = false).get()
        activity.findViewById<View>(R.id.premium_label).performClick()
        idle()
        val subscription = activity.mainFlowController!!.getCurrentFragment()
        assertTrue(subscription is SubscriptionFragment)
        SubscriptionBinding.bind(subscription!!.requireView()).actionButton.performClick()
        idle()
        assertFalse(activity.getBillingManager()!!.isReady())
    }

    @Test
    fun adNetworkChangeRestartsTheMainScreen() {
        // The remote default differs from the admob mediation that start stores, so the activity
        // is already finishing once setup returns.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("adAdapter" to "applovin"))
        val controller = start(paid = false)
        val activity = controller.get()
        assertTrue(activity.isFinishing)
        // The finishing activity is torn down before the stored mediation, the next started
        // activity and the process kill are checked.
        controller.pause().stop().destroy()
        assertEquals("applovin", MediationConfigStore(app).mediation)
        assertEquals(CmuGetDataActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun configPublishedWhileTheMainScreenRunsShowsTheWidgetPromptWhoseNoTurnsItOff() {
        start(paid = false)
        // The value is published while the activity runs; the prompt that follows must carry the
        // widget message.
        FirebaseRemoteConfig.getInstance().publish(mapOf<String, Any>("adAdapter" to "admob"))
        idle()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.dialog_widget_message), shadowOf(prompt).message)
        assertEquals("admob", FirebaseRemoteConfig.getInstance().getString("adAdapter"))
        // Tapping the negative button must turn the prompt off in the SDK's widget preferences.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(1)
        assertFalse(SdkBootstrap.getInstance().widgetPrefs.isPromptEnabled())
    }

    @Test
    fun backFromPaidHomeOffersACleanAndTheOtherActivitiesOpen() {
        val activity = start(paid = true).get()
        // On a paid start, back shows an action dialog tagged back_dialog_main; tapping its
        // change-mind entry opens a junk step, whose fragment tag holds the ProcessData text.
        activity.onBackPressed()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("back_dialog_main") as ActionDialogFragment
        click(dialog.requireView(), R.string.dialog_change_mind_windows)
        idle()
        assertTrue(activity.mainFlowController!!.getCurrentFragment()!!.tag!!.contains("ProcessData(feature=JUNK"))

        // CmuBottomActivity is built on its own, with no intent, and its decor view must be shown.
        val bottom = Robolectric.buildActivity(CmuBottomActivity::class.java).setup().get()
        println("bottom: ${texts(bottom.window.decorView)}")
        assertTrue(bottom.window.decorView.isShown)
    }
}
