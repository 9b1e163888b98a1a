/*
 * Bundles a platform ScanResult with a name, a security level and a connection flag.
 */
package app.wifi

import android.net.wifi.ScanResult

data class WifiListItem(
    val scanResult: ScanResult,
    val name: String,
    val encryption: EncryptionType,
    val isConnected: Boolean
) {
  /**
   * The output starts with WiFiList rather than the class name.
   */
  override fun toString(): String =
      "WiFiList(scanResult=" + scanResult + ", name=" + name + ", encryption=" + encryption +
          ", connected=" + isConnected + ")"
}
