/*
 * Returns the SdkExtensions version for AD_SERVICES on Android R and later, and 0 on older
 * releases, where SdkExtensions.getExtensionVersion is unavailable.
 */
package elrora

import android.os.Build
import android.os.ext.SdkExtensions

object ElroRaVersion {
    fun getExtensionVersion(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHolder.getExtensionVersion()
        } else 0
    }

    private object ExtensionVersionHolder {
        fun getExtensionVersion(): Int {
            return SdkExtensions.getExtensionVersion(AD_SERVICES)
        }
    }

    private const val AD_SERVICES = 1000000
}
