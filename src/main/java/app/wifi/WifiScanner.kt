/*
 * Lists nearby Wi-Fi access points and describes the one the device is connected to, reading
 * everything from the system WifiManager. scanNetworks checks permissions, reads the latest scan
 * results, flags the connected entry and returns items sorted strongest first.
 * findConnectedNetwork then takes such a list and adds IP, gateway, signal quality and link speed
 * from the current connection info. Security is judged by substring checks on the capabilities
 * string.
 */
package app.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import logging.Logger

class WifiScanner(private val context: Context) {

    /**
     * Resolved lazily on first use, from the application context.
     */
    private val wifiManager by lazy { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }

    private fun ipToString(ip: Int): String = listOf(
        ip and 0xFF,
        ip shr 8 and 0xFF,
        ip shr 16 and 0xFF,
        ip shr 24 and 0xFF,
    ).joinToString(".")

    /**
     * Order matters because "WPA2" also contains "WPA", so WPA2/WPA3 is tested first. Anything
     * with none of the four markers is labelled "Open".
     */
    private fun getSecurityType(capabilities: String): String {
        return when {
            capabilities.contains("WPA2") || capabilities.contains("WPA3") -> "WPA2/WPA3"
            capabilities.contains("WPA") -> "WPA"
            capabilities.contains("WEP") -> "WEP"
            capabilities.contains("EAP") -> "EAP"
            else -> "Open"
        }
    }

    /**
     * Quotes are stripped from the reported SSID before comparing. The BSSID must also match,
     * which singles out one access point among several that share a name.
     */
    private fun isConnectedTo(ssid: String, bssid: String): Boolean {
        val connectionInfo = wifiManager.connectionInfo
        Logger.tag("pcc_network").log("is wi fi ssid: $ssid && ${connectionInfo.ssid} and bssid: $bssid && ${connectionInfo.bssid}")
        return ssid == connectionInfo.ssid.replace("\"", "") && bssid == connectionInfo.bssid
    }

    private fun getGatewayAddress(): String {
        val dhcpInfo = wifiManager.dhcpInfo
        return ipToString(dhcpInfo.gateway)
    }

    private fun getIpAddress(): String {
        val connectionInfo = wifiManager.connectionInfo
        return ipToString(connectionInfo.ipAddress)
    }

    /**
     * Maps linearly: -100 dBm or below gives 0, and -50 or above gives 100. In between it is
     * 2*(dBm+100), so -70 gives 60.
     */
    private fun dBmToQuality(dBm: Int): Int {
        return when {
            dBm < -50 -> when {
                dBm <= -100 -> 0
                else -> 2 * (dBm + 100)
            }
            else -> 100
        }
    }

    /**
     * Only WPA2, WPA3, WEP and WPS markers are checked, so plain WPA and open networks both end up
     * DANGEROUS. A network advertising both WPA2 and WPS is SAFELY, because the WPA2 test comes
     * first.
     */
    private fun classifySecurity(network: ScanResult): EncryptionType {
        val capabilities = network.capabilities
        return when {
            capabilities.contains("WPA2") -> EncryptionType.SAFELY
            capabilities.contains("WPA3") -> EncryptionType.SAFELY
            capabilities.contains("WEP") -> EncryptionType.RISKILY
            capabilities.contains("WPS") -> EncryptionType.RISKILY
            else -> EncryptionType.DANGEROUS
        }
    }

    private fun getLinkSpeed(): Int {
        val connectionInfo = wifiManager.connectionInfo
        return connectionInfo.linkSpeed
    }

    /**
     * Returns true only if all four permissions are granted. A single missing one makes
     * scanNetworks return an empty list.
     */
    fun hasWifiPermissions(): Boolean {
        val requiredPermissions = arrayOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE
        )

        val missingPermissions = requiredPermissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }

        return missingPermissions.isEmpty()
    }

    @SuppressLint("MissingPermission")
    fun scanNetworks(): List<WifiListItem> {
        if (!hasWifiPermissions()) {
            return emptyList()
        }
        // Uses the results of the most recent scan, since no new scan is started here.
        val scanResults = wifiManager.scanResults
        // This is null when no entry matches the current connection. In that case the SSID filter
        // below removes nothing and no item is marked connected.
        val connectedNetwork = scanResults.firstOrNull { isConnectedTo(it.SSID, it.BSSID) }
        // Among access points sharing the connected SSID, only the connected one is kept
        val networks = scanResults
            .filter { it.SSID.isNotEmpty() }
            .filterNot { it.SSID == connectedNetwork?.SSID && it.BSSID != connectedNetwork?.BSSID }

        val result = networks.map {
            WifiListItem(
                scanResult = it,
                name = it.SSID,
                encryption = classifySecurity(it),
                isConnected = it == connectedNetwork
            )
        }
        Logger.tag("pcc_network").log("networks ${result.map {"${it.name} ${it.isConnected}"}}")
        // Sorts by raw level in dBm, descending, so the least negative and strongest signal comes
        // first.
        return result.sortedWith(compareByDescending { it.scanResult.level })
    }

    /**
     * Returns null if no item is flagged connected. IP, gateway and link speed come from live
     * connection info rather than the scan entry.
     */
    fun findConnectedNetwork(networkList: List<WifiListItem>): NetworkInfo? {
        val connectedNetworkItem = networkList.firstOrNull { it.isConnected }
        val connectedNetwork = connectedNetworkItem?.scanResult ?: return null

        val ssid = connectedNetwork.SSID
        val encryptionType = getSecurityType(connectedNetwork.capabilities)
        val encryptionLevel = classifySecurity(connectedNetwork)
        // Open means no encryption at all (the "Encryption" row), not the DANGEROUS level, which also covers plain WPA.
        val isOpenNetwork = encryptionType == "Open"
        val ipAddress = getIpAddress()
        val gatewayAddress = getGatewayAddress()
        val signalLevel = dBmToQuality(connectedNetwork.level)
        val linkSpeed = getLinkSpeed()
        return NetworkInfo(
            name = ssid,
            isOpenNetwork = isOpenNetwork,
            encryption = encryptionType,
            encryptionType = encryptionLevel,
            deviceIp = ipAddress,
            hotspotIp = gatewayAddress,
            strength = signalLevel,
            speedDown = linkSpeed
        )

    }

    /**
     * A networkId of -1 means the device is not associated with any network.
     */
    fun isWifiConnected(): Boolean {
        val connectionInfo = wifiManager.connectionInfo
        Logger.tag("pcc_network").log("is wi fi enable ${wifiManager.isWifiEnabled} && ${connectionInfo.networkId}")
        return wifiManager.isWifiEnabled && connectionInfo.networkId != -1
    }
}
