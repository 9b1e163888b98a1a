/*
 * Gathers Android helpers: a string-only bundle built from a push intent's extras, the current
 * process name for telling the main process apart, fragment launchers for a package's settings and
 * uninstall screens, and an e-mail syntax check. Both launchers start their intent and, if no
 * activity handles it, log an Analytics event instead of crashing.
 */
package app.offer.core

import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import timber.log.Timber
import java.util.regex.Pattern

fun buildPushBundle(intent: Intent, type: String): Bundle {
    val bundle = Bundle()
    bundle.putString("push_type", type)
    bundle.putString("push_name", intent.getStringExtra("DEVICE_EVENT"))
    // A missing PUSH_ID becomes the string "-1", while missing string extras are stored as null
    // values rather than left out.
    bundle.putString("push_id", intent.getIntExtra("PUSH_ID", -1).toString())
    bundle.putString(
        "push_action",
        intent.getStringExtra("notification_action")
    )
    Timber.tag("push_bundle")
        .d("bundle sdk $bundle")
    return bundle
}

@Suppress("DEPRECATION")
val Context.processName: String
    get() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Falls back to packageName when the list is null or, below, when no entry has this pid,
        // so isMainProcess then reports true.
        val processes = activityManager.runningAppProcesses ?: return (packageName)
        val pid = android.os.Process.myPid()
        for (info in processes) {
            if (info.pid == pid) {
                return info.processName
            }
        }
        return (packageName)
    }

val Context.isMainProcess: Boolean
    get() = packageName == processName

fun Fragment.openAppSettings(packageName: String, analytics: Analytics) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data = Uri.fromParts("package", packageName, null)
    }

    try {
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        analytics.logEvent("am_not_open_app_settings")
    }
}

fun Fragment.uninstallApp(packageName: String, analytics: Analytics) {
    val intent = Intent(Intent.ACTION_DELETE).apply {
        data = Uri.parse("package:$packageName")
    }
    try {
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        analytics.logEvent("am_not_uninstall_app")
    }
}

private val EMAIL_PATTERN: Pattern = Pattern.compile(
    "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+"
)

/** True for a well-formed e-mail address (the data-leak check refuses others). */
fun isValidEmail(email: CharSequence): Boolean = EMAIL_PATTERN.matcher(email).matches()
