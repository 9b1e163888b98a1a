package solvalor

import android.graphics.drawable.Drawable

/** Permission categories of a scanned app and the risk they add up to (see PermissionCategories). */
object Permissions {
    enum class PermissionType { CAMERA, CALL, BLUETOOTH, CONTACTS, SMS, SETTINGS, LOCATION, RECORD_AUDIO, STORAGE, APPS_ACCESS }

    enum class RiskLevel { LOW, MEDIUM, HIGH }
}

/** One installed app as the security scan found it. */
data class AppPermissionInfo(
    val appName: String,
    val icon: Drawable,
    val packageId: String,
    val riskLevel: Permissions.RiskLevel,
    val grantedPermissions: List<String>,
    val permissionTypes: List<Permissions.PermissionType>
) {
    /** Counted as a threat above the low risk level. */
    fun isRisky(): Boolean = riskLevel != Permissions.RiskLevel.LOW
}
