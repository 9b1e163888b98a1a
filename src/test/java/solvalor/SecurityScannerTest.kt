/*
 * Installs three packages into Robolectric's package manager, each asking for more permissions
 * than the last, and checks the risk level SecurityScanner gives each one: camera alone is low,
 * three permissions medium, six high. The test also checks that the riskiest app comes first and
 * how many permission types it has. It checks the colour the apps-manager screen gives that row.
 * Finally, a trusted app must drop out of the current results and out of a new scanner's scan.
 */
package solvalor

import android.Manifest
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.work.Configuration
import androidx.work.WorkManager
import com.alterel.ultra.R
import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The apps-manager scan over Robolectric's package manager: risk by permissions, trusted apps left out. */
@RunWith(RobolectricTestRunner::class)
class SecurityScannerTest {
    private lateinit var app: Application

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication()
        // WorkManager is a JVM-wide singleton: the first test to need it initializes it.
        try { WorkManager.initialize(app, Configuration.Builder().build()) } catch (_: IllegalStateException) {}
        // torch gets one granted permission, recorder three, and spy six granted plus Bluetooth
        // requested but not granted.
        install("com.example.torch", Manifest.permission.CAMERA)
        install("com.example.recorder", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION)
        install("com.example.spy", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_SMS,
            Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, denied = Manifest.permission.BLUETOOTH)
    }

    private fun install(pkg: String, vararg granted: String, denied: String? = null) {
        val info = PackageInfo()
        info.packageName = pkg
        info.applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg.substringAfterLast('.') }
        // requestedPermissions and requestedPermissionsFlags are parallel arrays. The granted
        // permissions come first, each with the GRANTED flag, and the optional denied one comes
        // last.
        info.requestedPermissions = (granted.toList() + listOfNotNull(denied)).toTypedArray()
        // For spy this gives six GRANTED flags followed by a single 0, which lines up with
        // BLUETOOTH at index 6.
        info.requestedPermissionsFlags = IntArray(granted.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED } +
            (if (denied != null) intArrayOf(0) else intArrayOf())
        shadowOf(app.packageManager).installPackage(info)
    }

    /**
     * Drops every package not installed by this test and maps each remaining package name to its
     * risk level.
     */
    private fun risks(apps: List<AppPermissionInfo>) =
        apps.filter { it.packageId.startsWith("com.example.") }.associate { it.packageId to it.riskLevel }

    @Test
    fun scanGivesRiskAndTrustedAppStaysOut() {
        val scanner = SecurityScanner(app)
        // blockingGet waits for the asynchronous scan to finish and returns its list of apps.
        val apps = scanner.loadAppsAsync().blockingGet()
        assertEquals(
            mapOf("com.example.spy" to Permissions.RiskLevel.HIGH, "com.example.recorder" to Permissions.RiskLevel.MEDIUM,
                "com.example.torch" to Permissions.RiskLevel.LOW),
            risks(apps)
        )
        // Sorted by permission categories, the denied Bluetooth not among them.
        assertEquals("com.example.spy", apps.first().packageId)
        // Six types match spy's six granted permissions, and the ungranted Bluetooth adds none.
        assertEquals(6, apps.first().permissionTypes.size)
        assertEquals(2, scanner.getScannedThreadsCount())
        // Passes the scan result through the apps-manager screen's converters. The first row, the
        // spy app, must use the high-risk colour.
        val rows = CmuAppsManagerWorkWhite.toDisplayItems(CmuAppsManagerWorkWhite.AppsManagerState(
            false, CmuAppsManagerWorkWhite.toScannedApps(apps), 0, 0, 0))
        assertEquals(R.color.cmu_app_risk_high, (rows.first() as CmuAppsManagerWorkWhite.AppListItem).permissionsColor)

        // Trusting the app must remove it from the scanner's current results without a new scan.
        scanner.addTrustedApp("com.example.spy")
        assertFalse(risks(scanner.getScannedApps()).containsKey("com.example.spy"))
        // A new scanner (as after a restart) reads the trusted set back and leaves the app out.
        val next = SecurityScanner(app).loadAppsAsync().blockingGet()
        assertEquals(setOf("com.example.recorder", "com.example.torch"), risks(next).keys)
    }
}
