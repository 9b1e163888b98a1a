/*
 * Feeds the WifiManager shadow five scan results with different capability strings, marks one of
 * them as connected, and checks three things: how WifiScanner classifies each network, how
 * WifiItemMapper labels them, and what the connected network's details report. scan sets
 * permissions, scan results, DHCP info and connection info before calling scanNetworks, so each
 * call sees one consistent snapshot.
 */
package app.wifi

import android.Manifest
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.wifi2.WifiItemMapper
import com.alterel.ultra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** Wi-Fi security from the scan results WifiManager gives: open / WEP / WPA / WPA2 / WPA3, and the connected network. */
@RunWith(RobolectricTestRunner::class)
class WifiSecurityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * The BSSID ends in the level digit, e.g. level 4 gives "02:00:00:00:00:04", and the signal is
     * stored as -4. Each network therefore has a distinct BSSID that the connection info can
     * match.
     */
    private fun network(ssid: String, capabilities: String, level: Int) = ScanResult().apply {
        SSID = ssid; BSSID = "02:00:00:00:00:0$level".takeLast(17); this.capabilities = capabilities; this.level = -level
    }

    private fun scan(connectedSsid: String): List<WifiListItem> {
        // The permissions are granted before any WifiManager state is read, on every call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
        val all = listOf(network("Cafe", "[ESS]", 1), network("Old", "[WEP][ESS]", 2), network("Tkip", "[WPA-PSK-TKIP][ESS]", 3),
            network("Home", "[WPA2-PSK-CCMP][ESS]", 4), network("New", "[RSN-SAE-CCMP][WPA3][ESS]", 5))
        shadowOf(wifi).setScanResults(all)
        shadowOf(wifi).setDhcpInfo(android.net.DhcpInfo().apply { gateway = 0x0101A8C0 })
        // first throws if the given SSID is not among the five networks.
        val connected = all.first { it.SSID == connectedSsid }
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply {
            // The SSID is wrapped in quotes, as WifiInfo reports it, and the BSSID is copied from
            // the matching scan result so the connection lines up with exactly one entry.
            shadowOf(this).setSSID("\"$connectedSsid\""); shadowOf(this).setBSSID(connected.BSSID)
        })
        return WifiScanner(app).scanNetworks()
    }

    @Test
    fun eachNetworkIsClassifiedBySecurity() {
        val items = scan("Home")
        // WPA with TKIP is expected as DANGEROUS, the same as an open network, while WEP is only
        // RISKILY.
        assertEquals(mapOf("Cafe" to EncryptionType.DANGEROUS, "Old" to EncryptionType.RISKILY, "Tkip" to EncryptionType.DANGEROUS,
            "Home" to EncryptionType.SAFELY, "New" to EncryptionType.SAFELY), items.associate { it.name to it.encryption })
        assertEquals(listOf("Home"), items.filter { it.isConnected }.map { it.name })
        val rows = WifiItemMapper.buildItems(items).map { it as WifiItemMapper.WifiListItem }
        assertEquals(R.string.enneryption_wifi_low_risk, rows.first { it.name == "Home" }.labelResId)
        assertEquals(R.string.enneryption_wifi_hight_risk, rows.first { it.name == "Cafe" }.labelResId)
    }

    @Test
    fun connectedNetworkDetails() {
        val home = WifiScanner(app).findConnectedNetwork(scan("Home"))!!
        // Home's WPA2-PSK capability is reported as "WPA2/WPA3" and not as open.
        assertEquals("WPA2/WPA3" to false, home.encryption to home.isOpenNetwork)
        assertEquals("192.168.1.1", home.hotspotIp)
        // A second scan replaces the shadow's state with Cafe connected; the open network reports
        // "Open", true and DANGEROUS.
        val cafe = WifiScanner(app).findConnectedNetwork(scan("Cafe"))!!
        assertEquals(Triple("Open", true, EncryptionType.DANGEROUS), Triple(cafe.encryption, cafe.isOpenNetwork, cafe.encryptionType))
    }
}
