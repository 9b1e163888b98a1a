package utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens the system screen of the app's details (permissions, force stop, uninstall). */
fun Fragment.openAppSettings(packageName: String) {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

/** Asks the system to uninstall the app; the user confirms there. */
fun Fragment.uninstallApp(packageName: String) {
    startActivity(Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null)))
}
