/*
 * Drives the organic home's four checks inside CmuMainActivity at a fixed screen size. Before
 * setup, start grants notifications, fixes manual brightness at 120 and sets the write-settings
 * op. idle then advances the fake clock in 100 ms slices, while screen records each new top
 * fragment, adding its feature and step when the fragment has a getData that returns ProcessData.
 * Tests open a tab, tap through the steps with stepTo, compare the recorded screens with the
 * expected sequence and the visible texts with the result, and finish must land back on
 * HomeTabsFragment. tab clears screens, so each assertion covers a single run.
 */
package com.alterel.ultra.cmu_fragments.white_flow

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.garnevan.HomeTabsFragment
import app.offer.ui.ScanModeFragment
import app.solvalor.LeaksViewModel
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.BreachServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/**
 * The four checks of the organic home (HomeTabsFragment), each from its tab through its steps to its
 * result with two inputs, and each opened by a notification action, on the real CmuMainActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WhiteChecksFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<CmuMainActivity>
    private val activity get() = controller.get()
    /**
     * Screen names in the order they showed; idle drops consecutive repeats.
     */
    private val screens = mutableListOf<String>()

    /**
     * Settings are written before setup so the first screens already see them; idle(3_000) gives
     * start-up three seconds of fake time.
     */
    private fun start(intent: Intent = Intent(app, CmuMainActivity::class.java), canWriteSettings: Boolean = true) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 120)
        grantWriteSettings(canWriteSettings)
        controller = Robolectric.buildActivity(CmuMainActivity::class.java, intent).setup()
        idle(3_000)
    }

    /**
     * Sets OP_WRITE_SETTINGS for this app's uid; MODE_ERRORED denies it.
     */
    private fun grantWriteSettings(granted: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    /** Moves the fake clock on, noting each screen the flow shows (as "Fragment:FEATURE/step"). */
    private fun idle(ms: Long = 1_000) = repeat((ms / 100).toInt()) {
        // Each slice is 100 ms and the slice count is ms / 100, so 5_500 gives 55 slices and a
        // value under 100 gives none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val name = screen()
        // Only a change of name is recorded, so a screen held over many slices appears once.
        if (screens.lastOrNull() != name) screens += name
    }

    private fun top(): Fragment = activity.mainFlowController!!.getCurrentFragment()!!

    private fun screen(): String {
        // getData is looked up by reflection on whatever is on top; a fragment without it, or one
        // returning another type, gives null and only the class name is used. For example, a
        // StepperFragment at ENERGY step 2 gives "StepperFragment:ENERGY/2".
        val data = runCatching { top().javaClass.getMethod("getData").invoke(top()) as CmuWhiteStepperWork.ProcessData }.getOrNull()
        return top().javaClass.simpleName + (data?.let { ":${it.feature}/${it.currentStep}" } ?: "")
    }

    private fun texts(view: View = top().requireView()): List<String> = when {
        // isShown also requires every ancestor to be visible and attached; blank texts are
        // skipped.
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first shown view of the class, or null when there is none.
     */
    private fun <T : View> find(cls: Class<T>, view: View = top().requireView()): T? = when {
        !view.isShown -> null
        cls.isInstance(view) -> cls.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(cls, view.getChildAt(it)) }
        else -> null
    }

    private fun tab(menuId: Int): Fragment {
        // Selects the tab, idles one second, then clears screens so the record starts at the tab's
        // own page.
        activity.findViewById<BottomNavigationView>(2131362472).selectedItemId = menuId
        idle()
        screens.clear()
        // The tab's page is the resumed child of HomeTabsFragment; first throws when no child is
        // resumed.
        return (top() as HomeTabsFragment).childFragmentManager.fragments.first { it.isResumed }
    }

    private fun tabButton(menuId: Int): Button = find(Button::class.java, tab(menuId).requireView())!!

    /** Taps each step's button until the screen `end` shows. */
    private fun stepTo(end: String, tap: View) {
        // Taps once, then up to ten more times taps the first shown button, idling five seconds
        // after each tap, and returns as soon as the top fragment's simple name is end. If end
        // never shows it returns quietly, and the screens assertion that follows catches it.
        tap.performClick()
        idle(5_000)
        repeat(10) {
            if (top().javaClass.simpleName == end) return
            find(Button::class.java)?.performClick()
            idle(5_000)
        }
    }

    /**
     * Taps the given view id, or the first shown button when none is given, then expects
     * HomeTabsFragment on top.
     */
    private fun finish(button: Int? = null) {
        (if (button == null) find(Button::class.java)!! else top().requireView().findViewById(button)).performClick()
        idle()
        assertEquals("HomeTabsFragment", screen())
    }

    @Test
    fun energyModesRunToTheCongratulations() {
        // Starts with write-settings denied, so the first tap on the extreme card goes to the
        // grant screen.
        start(canWriteSettings = false)
        // Without the settings grant a mode card opens the system screen that grants it.
        val extreme = (tab(R.id.navigation_energy) as ScanModeFragment).binding!!.footerLayout
        extreme.performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        idle(1_500)
        assertEquals("HomeTabsFragment", screen())
        grantWriteSettings(true)
        Thread.sleep(1_100) // taps within a second (wall clock) are ignored
        screens.clear()
        // After the grant, the same extreme card runs ENERGY steps 1, 2 and 3, the last one on
        // GarneVanStepperFragment.
        stepTo("GarneVanStepperFragment", extreme)
        val steps = listOf("StepperFragment:ENERGY/1", "StepperFragment:ENERGY/2", "GarneVanStepperFragment:ENERGY/3")
        assertEquals(steps, screens)
        assertTrue(texts().contains("Maximum energy saving is on."))
        finish()
        // With the grant, the normal mode card starts the same steps at once.
        Thread.sleep(1_100)
        stepTo("GarneVanStepperFragment", (tab(R.id.navigation_energy) as ScanModeFragment).binding!!.contentLayout)
        assertEquals(steps, screens)
        finish()
    }

    @Test
    fun deadPixelTestCountsDownThenShowsColoursToTheQuestion() {
        start()
        // Switches to automatic brightness after start; this is the mode that must be back on
        // after the colour steps.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        // The countdown runs out by itself: the colours open at 6 s.
        tabButton(R.id.navigation_pixels).performClick()
        // After 5.5 s of fake time the flow is still on step 0, with its label reading "Start" and
        // a digit from 0 to 6.
        idle(5_500)
        assertEquals(listOf("StepperFragment:DEAD_PIXELS/0"), screens)
        assertTrue(texts().last(), texts().last().matches(Regex("Start \\([0-6]\\)")))
        // One more second passes the 6 s mark, so stepTo starts from the colour steps.
        idle(1_000)
        stepTo("WhiteResultFragment", find(Button::class.java)!!)
        // Steps 0, 1 and 2, then the result question, each recorded once.
        val steps = listOf("StepperFragment:DEAD_PIXELS/0", "StepperFragment:DEAD_PIXELS/1", "StepperFragment:DEAD_PIXELS/2", "WhiteResultFragment")
        assertEquals(steps, screens)
        assertTrue(texts().contains("Did you see any dots that did not change colour?"))
        finish(2131362543) // yes
        // The colours' full brightness ends with the user's automatic mode back on.
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
        // Tapping the countdown's button opens the colours at once.
        tabButton(R.id.navigation_pixels).performClick()
        idle()
        stepTo("WhiteResultFragment", find(Button::class.java)!!)
        assertEquals(steps, screens)
        finish(2131362480) // no
    }

    @Test
    fun leakCheckListsBreachesOrCongratulates() {
        // BreachServer(0) takes a free port, and its base URL is handed over through a system
        // property before the activity starts.
        val server = BreachServer(0)
        System.setProperty("solvalor.base_url", server.baseUrl())
        start()
        val breaches = ViewModelProvider(activity)[LeaksViewModel::class.java].getBreaches()
        // The leaked address must end on LeaksFragment, the clean one on step 4 of SOLVALOR.
        for ((email, end) in listOf("leaked@example.com" to "LeaksFragment", "clean@example.com" to "GarneVanStepperFragment:SOLVALOR/4")) {
            stepTo("SolvalorEmailFragment", tabButton(R.id.navigation_stepper))
            find(Button::class.java)!!.performClick()
            idle()
            // Tapping with an empty field must stay on the e-mail screen and show the error text.
            assertEquals("an empty e-mail is refused", "SolvalorEmailFragment", screen())
            assertTrue(texts().contains("Enter a valid e-mail address."))
            find(EditText::class.java)!!.setText(email)
            // The value from before the tap is kept, so the wait below stops only on a new value,
            // compared by identity.
            val before = breaches.value
            // The wait after this tap allows up to 200 × 50 ms, ten seconds of wall time, and ends
            // early once breaches holds a value other than the earlier one.
            find(Button::class.java)!!.performClick()
            // The lookup goes over the network in real time.
            repeat(200) { if (breaches.value == null || breaches.value === before) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
            idle()
            find(Button::class.java)!!.performClick()
            idle()
            // The e-mail screen sits between SOLVALOR steps 2 and 3 in the recorded order.
            assertEquals(listOf("StepperFragment:SOLVALOR/1", "StepperFragment:SOLVALOR/2", "SolvalorEmailFragment",
                "StepperFragment:SOLVALOR/3", end), screens)
            assertTrue(texts().containsAll(if (end == "LeaksFragment") listOf("Adobe", "LinkedIn") else listOf("No leaks found for $email.")))
            finish()
        }
        server.stop()
    }

    @Test
    fun wifiSecurityOfOpenAndWpa2Networks() {
        // The Wi-Fi and location permissions are granted before the scan results are faked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Builds a scan result whose BSSID ends in n and whose level is -40 - n, so Cafe is -41
        // and Home is -42.
        fun network(ssid: String, capabilities: String, n: Int) = ScanResult().apply {
            SSID = ssid; BSSID = "02:00:00:00:00:0$n"; this.capabilities = capabilities; level = -40 - n
        }
        // By the zip below, the network with only [ESS] must read as dangerous and the WPA2-PSK
        // one as safe.
        val all = listOf(network("Cafe", "[ESS]", 1), network("Home", "[WPA2-PSK-CCMP][ESS]", 2))
        shadowOf(wifi).setScanResults(all)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0101A8C0 })
        start()
        for ((network, security) in all.zip(listOf(R.string.wifi_dangerous, R.string.wifi_safely))) {
            // The connection info names each network in turn, with the SSID wrapped in quotes the
            // way WifiInfo reports it.
            shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply {
                shadowOf(this).setSSID("\"${network.SSID}\""); shadowOf(this).setBSSID(network.BSSID); shadowOf(this).setNetworkId(1)
            })
            stepTo("WifiSecurityResultFragment", tabButton(R.id.navigation_wifi))
            find(Button::class.java)!!.performClick()
            idle(5_000)
            // Step 1 shows on StepperFragment, then steps 2 and 3 on the result fragment.
            assertEquals(listOf("StepperFragment:WIFI_SECURITY/1", "WifiSecurityResultFragment:WIFI_SECURITY/2",
                "WifiSecurityResultFragment:WIFI_SECURITY/3"), screens)
            assertTrue(texts().contains(app.getString(R.string.wifi_selected) + app.getString(security)))
            finish()
        }
    }

    @Test
    fun notificationActionsOpenTheirChecks() {
        // Each action starts a fresh activity that is destroyed afterwards; the first screen other
        // than the home tabs is the one that action opened. Energy, SolvaLor, JalvoDex and
        // WiFiSecurity must open ENERGY/1, SOLVALOR/1, DEAD_PIXELS/0 and WIFI_SECURITY/1.
        val opened = listOf("Energy", "SolvaLor", "JalvoDex", "WiFiSecurity").map { action ->
            screens.clear()
            start(Intent(app, CmuMainActivity::class.java).putExtra("fromNotification", true).putExtra("notification_action", action))
            // Each activity is destroyed before the next start, so only one runs at a time.
            controller.pause().stop().destroy()
            screens.first { it != "HomeTabsFragment" }
        }
        assertEquals(listOf("StepperFragment:ENERGY/1", "StepperFragment:SOLVALOR/1", "StepperFragment:DEAD_PIXELS/0",
            "StepperFragment:WIFI_SECURITY/1"), opened)
    }
}
