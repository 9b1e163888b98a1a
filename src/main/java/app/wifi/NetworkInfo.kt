package app.wifi

/**
 * Represents the details of a network, holding a snapshot of its name, security and addresses.
 */
data class NetworkInfo(
    val name: String,                 // Network name
    val isOpenNetwork: Boolean,       // Whether the network is open (no password)
    val encryption: String,           // Encryption name
    val encryptionType: EncryptionType, // Security level
    val deviceIp: String,             // IP address assigned to this device
    val hotspotIp: String,            // IP address of the hotspot
    val strength: Int,                // Signal strength
    val speedDown: Int                // Download speed
) {
  /**
   * Lists every field in declaration order; a newly added property appears here only if appended by hand.
   */
  override fun toString(): String =
      "NetworkInfo(name=" + name + ", isOpenNetwork=" + isOpenNetwork + ", encryption=" + encryption +
          ", encryptionType=" + encryptionType + ", deviceIp=" + deviceIp + ", hotspotIp=" + hotspotIp +
          ", strength=" + strength + ", speedDown=" + speedDown + ")"
}
