/*
 * Maps the ReminderActions hooks and two icon methods onto PushNotifier calls, doing nothing when
 * any argument is null. scheduleReminder sends notifyBatteryLow30, refreshReminder sends
 * notifyBatteryLow20, and cancelReminder sends notifyCharging. displayPackageIcons goes to
 * notifyUninstall and showPackageIcons to notifyInstall.
 */
package app.notification2

import android.content.Context
import android.graphics.drawable.Drawable
import app.triggers.ResourcesSelector.ResourcesList

class ReminderNotifier(private val reminderClass: PushNotifier) : ReminderActions {

    override fun scheduleReminder(context: Context?) {
        scheduleReminderSafe(context)
    }

    override fun cancelReminder(context: Context?) {
        cancelReminderSafe(context)
    }

    override fun refreshReminder(context: Context?) {
        context?.let {
            reminderClass.notifyBatteryLow20(it)
        }
    }

    /**
     * Forwards only when context, map and list are all non-null.
     */
    fun displayPackageIcons(context: Context?, packageAndIcon: HashMap<String, Drawable?>?, resourcesList: ResourcesList?) {
        if (context != null && packageAndIcon != null && resourcesList != null) {
            reminderClass.notifyUninstall(context, packageAndIcon,resourcesList )
        }
    }

    /**
     * Uses the same null guard as displayPackageIcons, but routes to notifyInstall instead.
     */
    fun showPackageIcons(context: Context?, packageAndIcon: HashMap<String, Drawable?>?, resourcesList: ResourcesList?) {
        showResourcesSafe(context, packageAndIcon, resourcesList)
    }

    private fun scheduleReminderSafe(context: Context?) {
        context?.let {
            reminderClass.notifyBatteryLow30(it)
        }
    }

    private fun cancelReminderSafe(context: Context?) {
        context?.let {
            reminderClass.notifyCharging(it)
        }
    }

    private fun showResourcesSafe(
        context: Context?,
        iconsByPackage: HashMap<String, Drawable?>?,
        resources: ResourcesList?
    ) {
        if (resources != null && iconsByPackage != null && context != null) {
            reminderClass.notifyInstall(context, iconsByPackage, resources)
        }
    }
}
