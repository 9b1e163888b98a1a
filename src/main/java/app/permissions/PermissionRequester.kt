/*
 * Asks the user for one or more runtime permissions and reports the outcome through the onGranted
 * or onDenied action, logging each step to analytics. A caller first registers the two result
 * launchers with a fragment or activity, then calls requestPermissions. If every permission is
 * already granted, onGranted runs at once; otherwise either the system permission prompt opens or,
 * when a rationale is due, a dialog that can send the user to the app's system settings. Prompt
 * results are judged from the returned map, while settings results are judged by rechecking each
 * permission. A private preferences file remembers, by permission name, which permissions have
 * been requested.
 */
package app.permissions

import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanbelix.sdk.R
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestPermissionsContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.offer.core.Action

/**
 * rationaleDescription is a string resource id used as the rationale dialog's message.
 */
class PermissionRequester(
    private val context: Context,
    private val analytics: Analytics,
    private val androidPermission: Array<String>,
    private val onGranted: Action,
    private val onDenied: Action,
    private val rationaleDescription: Int,
) {

    /**
     * Holds one boolean per permission string, set to true when that permission's request is
     * logged; nothing here ever clears it.
     */
    private val preferences = context.getSharedPreferences(
        "permissions_prefs",
        Context.MODE_PRIVATE,
    )

    /**
     * Both launchers stay null until a register method runs and again after unregisterLaunchers;
     * while they are null, requestPermissions can finish without calling either action.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Wraps a single permission in a one-element array so all logic works on arrays.
     */
    constructor(
        context: Context,
        analytics: Analytics,
        androidPermission: String,
        onGranted: Action,
        onDenied: Action,
        rationaleDescription: Int,
    ) : this(
        context,
        analytics,
        arrayOf(androidPermission),
        onGranted,
        onDenied,
        rationaleDescription,
    )

    /**
     * registerForActivityResult must run before the fragment is started; results are routed to
     * onPermissionsResult and onSettingsResult.
     */
    fun registerForFragment(fragment: Fragment) {
        permissionLauncher = fragment.registerForActivityResult(
            RequestPermissionsContract(),
        ) { permissionsMap ->
            onPermissionsResult(permissionsMap)
        }
        settingsLauncher = fragment.registerForActivityResult(
            StartActivityContract(),
        ) { result ->
            onSettingsResult(result)
        }
    }

    /**
     * Same wiring for an activity, routed to the FromActivity handlers, which behave the same as
     * the fragment ones.
     */
    fun registerForActivity(activity: ComponentActivity) {
        permissionLauncher = activity.registerForActivityResult(
            RequestPermissionsContract(),
        ) { permissionsMap ->
            onPermissionsResultFromActivity(permissionsMap)
        }
        settingsLauncher = activity.registerForActivityResult(
            StartActivityContract(),
        ) { result ->
            onSettingsResultFromActivity(result)
        }
    }

    fun requestPermissions(activity: Activity) {
        val permissionsToRequest = ArrayList<String>()
        var permissionsAreGranted = true
        // Collects every permission not currently granted; for example, with CAMERA granted and
        // RECORD_AUDIO missing, only RECORD_AUDIO is kept.
        androidPermission.forEach { permission ->
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permission)
                permissionsAreGranted = false
            }
        }
        if (permissionsAreGranted) {
            onGranted.invoke()
        } else {
            // Once any permission returns true, shouldShowRationale stays true for the rest of the
            // loop, so every later permission is logged even if it was requested before.
            var shouldShowRationale = false
            val iterator = permissionsToRequest.iterator()
            while (iterator.hasNext()) {
                val permission = iterator.next()
                val wasAlreadyRequested = preferences.getBoolean(permission, false)
                shouldShowRationale = shouldShowRationale ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                // Already asked before and no rationale pending: nothing to log
                if (wasAlreadyRequested && !shouldShowRationale) {
                    continue
                }
                // Marks the permission as requested and logs one show_permission_dialog event per
                // permission.
                preferences.edit()
                    .putBoolean(permission, true)
                    .apply()
                val bundle = Bundle()
                bundle.putString("permission", permission)
                analytics.log("show_permission_dialog", bundle)
            }
            // On the rationale path the system prompt is never launched; the outcome arrives later
            // through the settings handler or the cancel button.
            if (shouldShowRationale) {
                // Rationale dialog: the first button denies, the second opens the app settings
                AlertDialog.Builder(activity)
                    .setMessage(rationaleDescription)
                    .setNegativeButton(R.string.permissionRationaleCancel, ::onRationaleCancelled)
                    .setPositiveButton(R.string.permissionRationaleSettings) { di, i ->
                        if (settingsLauncher != null) {
                            // Logs the full list of missing permissions under the key permissions
                            // before leaving the app.
                            val bundle = Bundle()
                            bundle.putStringArrayList("permissions", permissionsToRequest)
                            analytics.log("go_to_system_application_settings", bundle)
                            val intentAppSettings =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // A package URI with this app's package name opens the settings detail
                            // page for this app.
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intentAppSettings.data = uri
                            settingsLauncher?.launch(intentAppSettings)
                        }
                    }
                    .show()
            } else {
                // Only the missing permissions are requested, so the result map covers just those
                // and not the ones already granted.
                permissionLauncher?.launch(permissionsToRequest.toTypedArray())
            }
        }
    }

    /**
     * Only clears the references and does not call unregister on the launchers; any later request
     * then reaches no prompt.
     */
    fun unregisterLaunchers() {
        permissionLauncher = null
        settingsLauncher = null
    }

    private fun onPermissionsResult(permissionsMap: Map<String, Boolean>) {
        // The parameters list every configured permission, not only the requested ones, as
        // permission_0, permission_1 and so on.
        val parameters = Bundle()
        androidPermission.forEachIndexed { index, permission ->
            parameters.putString("permission_$index", permission)
        }
        // Any single refusal counts as denial, and so does an empty result map, as when the system
        // cancels the request.
        if (permissionsMap.isEmpty() || permissionsMap.containsValue(false)) {
            analytics.log("permission_was_denied", parameters)
            onDenied.invoke()
        } else {
            analytics.log("permission_was_granted", parameters)
            onGranted.invoke()
        }
    }

    private fun onPermissionsResultFromActivity(permissionsMap: Map<String, Boolean>) {
        val parameters = Bundle()
        androidPermission.forEachIndexed { index, permission ->
            parameters.putString("permission_$index", permission)
        }
        if (permissionsMap.isEmpty() || permissionsMap.containsValue(false)) {
            analytics.log("permission_was_denied", parameters)
            onDenied.invoke()
        } else {
            analytics.log("permission_was_granted", parameters)
            onGranted.invoke()
        }
    }

    /**
     * Handles the negative button; the dialog and the button index are ignored.
     */
    private fun onRationaleCancelled(dialogInterface: DialogInterface, which: Int) {
        onDenied.invoke()
    }

    /**
     * The settings screen returns no permission data, so the activity result is not consulted and
     * each permission is rechecked instead. The first one still denied triggers onDenied and stops
     * the loop, and onGranted runs only when all are granted.
     */
    private fun onSettingsResult(result: ActivityResult?) {
        for (permission in androidPermission) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                onDenied.invoke()
                return
            }
        }
        onGranted.invoke()
    }

    /**
     * Performs the same recheck for launchers registered with an activity.
     */
    private fun onSettingsResultFromActivity(result: ActivityResult?) {
        for (permission in androidPermission) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                onDenied.invoke()
                return
            }
        }
        onGranted.invoke()
    }
}
