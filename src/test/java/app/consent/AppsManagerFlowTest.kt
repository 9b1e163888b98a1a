/*
 * Drives the apps manager end to end under Robolectric. It installs fake packages with granted
 * permissions into the shadow package manager, boots the main activity, and then walks the
 * consent, scan, list, action and congratulations screens by clicking bound views. Every tap idles
 * the main looper and then reads the top fragment, so each step sees the screen that the click
 * produced. The paid preference picks the flow: unpaid leads to the white flow and paid to the
 * black one. start must run before anything else, because it writes the flag and the packages that
 * the activity reads while it is built.
 */
package app.consent

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_SMS
import android.Manifest.permission.RECORD_AUDIO
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.ActionSheetBinding
import app.ui.binding.ItemCardBinding2
import app.ui.binding.ItemCardActionBinding
import app.ui.binding.PanelBinding
import app.ui.binding.ProfileCardBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack
import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite
import consent.AppsManagerCongratulationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.recordEvents

/** The apps manager from the main activity's apps tab, white and black: scan, trust, settings / uninstall, done, next scan. */
@RunWith(RobolectricTestRunner::class)
class AppsManagerFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: CmuMainActivity

    /**
     * Each package is named com.example.<name> with the label <name>, and every requested
     * permission gets a granted flag at the same index. For example, install("torch", CAMERA)
     * gives a one-element permission array and a one-element flag array.
     */
    private fun install(name: String, vararg granted: String) = shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.example.$name"
        applicationInfo = ApplicationInfo().apply { packageName = "com.example.$name"; nonLocalizedLabel = name }
        requestedPermissions = arrayOf(*granted)
        requestedPermissionsFlags = IntArray(granted.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED }
    })

    private fun start(paid: Boolean) {
        // commit writes the flag synchronously, so it is already stored when the activity is built
        // a few lines below and reads it.
        context.getSharedPreferences("usr_src_prefs", 0).edit().putBoolean("usr_paid", paid).commit()
        // The three packages hold six, three and one granted permissions. The white test expects
        // them to rank as high, medium and low risk in that order.
        install("spy", CAMERA, RECORD_AUDIO, READ_SMS, READ_CONTACTS, CALL_PHONE, ACCESS_FINE_LOCATION)
        install("recorder", CAMERA, RECORD_AUDIO, ACCESS_FINE_LOCATION)
        install("torch", CAMERA)
        // setup takes the activity through create, start and resume, so its fragments exist before
        // the first idle.
        activity = Robolectric.buildActivity(CmuMainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Twenty-four 500 ms steps move the main looper's clock 12 seconds ahead, which lets delayed
     * posts such as scan progress finish.
     */
    private fun idle() = repeat(24) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    /**
     * The fragment added most recently is last in the manager's list, and it is treated as the
     * screen on show.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.fragments.last()

    private fun tap(view: View): Fragment = view.performClick().let { idle(); screen() }

    /** The apps tab's start button; the consent dialog, when it shows, is accepted. */
    private fun scan(): Fragment {
        // first throws if the current screen hosts no ConsentFragment, so scan only works from a
        // screen that has the start card.
        val consent = screen().childFragmentManager.fragments.first { it is ConsentFragment }
        tap(ItemCardActionBinding.bind(consent.requireView()).secondaryButton)
        // The accept tap runs only when the consent card holds a child fragment; when there is
        // none, the scan goes on without it.
        consent.childFragmentManager.fragments.firstOrNull()?.let { tap(ItemCardBinding2.bind(it.requireView()).title) }
        return screen()
    }

    private fun started(action: String, name: String) {
        // nextStartedActivity removes the oldest unchecked launch, so successive calls check
        // launches in the order they happened.
        val intent = shadowOf(activity).nextStartedActivity
        // Action and data are compared as one string so a failure shows both, e.g.
        // "android.settings.APPLICATION_DETAILS_SETTINGS package:com.example.recorder".
        assertEquals("$action package:com.example.$name", "${intent.action} ${intent.dataString}")
    }

    /**
     * Every adapter item is cast to the white row type, so an item of any other type fails the
     * test with a ClassCastException.
     */
    private fun whiteRows() = PanelBinding.bind(screen().requireView()).recyclerView.adapter.items
        .map { it as CmuAppsManagerWorkWhite.AppListItem }

    @Test
    fun whiteFlow() {
        start(paid = false)
        scan()
        assertEquals(listOf("spy" to R.color.cmu_app_risk_high, "recorder" to R.color.cmu_app_risk_medium,
            "torch" to R.color.cmu_app_risk_low), whiteRows().map { it.name to it.permissionsColor })
        // The binding is rebuilt on each call because a tap can replace the screen; a binding kept
        // from before would point at old views.
        val work = { PanelBinding.bind(screen().requireView()) }
        // The left button takes the top row, spy, out of the list.
        tap(work().leftButton)
        assertEquals(listOf("recorder", "torch"), whiteRows().map { it.name })
        // The right button opens the system details page for the new top row, recorder.
        tap(work().rightButton)
        started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "recorder")
        assertTrue(tap(work().primaryButton) is AppsManagerCongratulationsFragment)
        tap(ProfileCardBinding.bind(screen().requireView()).actionButton)
        scan()
        // Spy is still missing after a fresh scan, so the choice made with the left button
        // outlasts the first flow.
        assertEquals(listOf("recorder", "torch"), whiteRows().map { it.name })
    }

    @Test
    fun blackFlow() {
        start(paid = true)
        // This package is installed after the activity has started but before the scan, so the
        // black scan sees four packages.
        install("fastcleaner", CAMERA, READ_CONTACTS)
        tap(activity.findViewById(R.id.power_menu))
        scan()
        val work = { ActionSheetBinding.bind(screen().requireView()) }
        val rows = { work().itemList.adapter.items.map { it as CmuAppsManagerWorkBlack.AppListItem } }
        // The cleaner comes first (uninstall); the low-risk torch is not listed.
        assertEquals("fastcleaner", rows().first().name)
        // Compared as a set because only the first row's position is asserted; the order of the
        // rest is not.
        assertEquals(setOf("fastcleaner", "spy", "recorder"), rows().map { it.name }.toSet())
        tap(work().primaryButton)
        started(Intent.ACTION_DELETE, "fastcleaner")
        // After the uninstall intent the row stays in the list with the state Fixed, since the
        // shadow package is not removed.
        assertEquals(CmuAppsManagerWorkBlack.ScannedApp.ScanState.Fixed, rows().first().state)
        // The second row's name is kept because the cancel tap below takes that row out of the
        // list.
        val trusted = rows()[1].name
        tap(work().cancelButton)
        val last = rows().last().name
        // After the cancel, only the cleaner and the former last row remain.
        assertEquals(listOf("fastcleaner", last), rows().map { it.name })
        assertTrue(tap(work().secondaryButton) is AppsManagerCongratulationsFragment)
        started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, last)
        tap(ProfileCardBinding.bind(screen().requireView()).actionButton)
        scan()
        // The rescan still lists the cleaner, whose package is still installed, and the last app,
        // but not the one removed by cancel.
        assertEquals(setOf("fastcleaner", last), rows().map { it.name }.toSet())
        assertTrue(trusted != last)
    }

    @Test
    fun leavingTheScanIsNoBrokenScan() {
        start(paid = false)
        // Recording starts before the consent click so that any event fired while leaving the scan
        // is captured.
        val events = recordEvents()
        val consent = screen().childFragmentManager.fragments.first { it is ConsentFragment }
        ItemCardActionBinding.bind(consent.requireView()).secondaryButton.performClick()
        // Only one 500 ms step is run, not idle(), so the flow is still on the scanning screen
        // when it is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        consent.childFragmentManager.fragments.firstOrNull()?.let { ItemCardBinding2.bind(it.requireView()).title.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(screen() is AppsScanningFragment)
        // Going back during the scan must not be logged as a broken scan.
        activity.mainFlowController!!.goBack()
        idle()
        assertFalse(events.contains("scanning_is_broken"))
    }
}
