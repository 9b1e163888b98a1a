/*
 * Turns scanned app permission records into at most five Idle entries, then into list rows for a
 * diffing adapter, and binds each row with an adapter delegate. toScannedApps fills the items of
 * AppsManagerState, and toDisplayItems maps those items to AppListItem rows, picking a colour
 * resource from each app's risk level. ProcessData bundles a package, its name and a chosen
 * ProcessAction as a Parcelable. The delegate styles each row from that colour and the Fixed
 * state.
 */
package com.alterel.ultra.cmu_fragments.white_flow.apps_manager

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.ColorRes
import solvalor.AppPermissionInfo
import solvalor.Permissions
import com.alterel.ultra.R
import itemdiff.DiffItemBase
import itemdiff.DiffItem
import kotlinx.parcelize.Parcelize
import app.offer.core.PackageChecker
import androidx.core.content.ContextCompat
import app.ui.binding.ItemLabelBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object CmuAppsManagerWorkWhite {

    data class AppListItem(
        val id: String,
        val name: String,
        val icon: Drawable,
        val permissionsCount: Int,
        val state: ScannedApp.ScanState,
        @ColorRes val permissionsColor: Int
    ): DiffItemBase() {
        /**
         * The package id is the diff key, so two rows with the same package id count as the same
         * item.
         */
        override fun getItemId(): String = id
    }

    /**
     * toDisplayItems reads only items; the three counts are not used by the code shown.
     */
    data class AppsManagerState(
        val isLoading: Boolean,
        val items: List<ScannedApp>,
        val fixedCount: Int,
        val pendingCount: Int,
        val trustedApps: Int
    )

    data class ScannedApp(
        val app: AppPermissionInfo,
        val scanState: ScanState
    ) {
        /**
         * toScannedApps always starts apps as Idle.
         */
        enum class ScanState {
            Idle,
            Fixed
        }
    }

    enum class ProcessAction {
        Trust,
        Next,
        Settings
    }

    /**
     * Parcelize writes the three fields to a Parcel, so the value can be passed in a Bundle.
     */
    @Parcelize
    data class ProcessData(
        val packageName: String,
        val appName: String,
        val action: ProcessAction
    ): Parcelable

    // Skips known packages and keeps at most five of the remaining matching apps.
    fun toScannedApps(apps: List<AppPermissionInfo>): List<ScannedApp> {
        val appSelection = mutableListOf<ScannedApp>()

        // The known-hash check runs eagerly over every app before the sequence starts, while the
        // mapping stops once five items are taken. Trusted apps are already left out by the scan.
        appSelection += apps
            .filterNot { PackageChecker.isKnownPackage(it.packageId) }
            .asSequence()
            .map { ScannedApp(it, ScannedApp.ScanState.Idle) }.take(5)
            .toList()

        // Eight matching apps give the first five in input order, three give all three, and none
        // gives an empty list.
        return appSelection.take(5)
    }

    fun toDisplayItems(state: AppsManagerState): List<DiffItem> {
        val items = mutableListOf<DiffItem>()
        // One row per scanned app, in the same order.
        items += state.items.map { scannedApp ->
            val app = scannedApp.app
            AppListItem(
                id = app.packageId,
                name = app.appName,
                icon = app.icon,
                permissionsCount = app.grantedPermissions.size,
                state = scannedApp.scanState,
                permissionsColor = when (app.riskLevel) {
                    // The when has no else, so it compiles only because these branches cover every
                    // RiskLevel, and a new level needs a colour here.
                    Permissions.RiskLevel.HIGH -> R.color.cmu_app_risk_high
                    Permissions.RiskLevel.MEDIUM -> R.color.cmu_app_risk_medium
                    Permissions.RiskLevel.LOW -> R.color.cmu_app_risk_low
                }
            )
        }
        return items
    }
}

/** The apps list rows: icon, name, permission count in the risk colour; a handled app is dimmed. */
fun createDelegates() =
    adapterDelegateViewBinding<CmuAppsManagerWorkWhite.AppListItem, DiffItem, ItemLabelBinding>(
        { inflater, parent -> ItemLabelBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            binding.iconImage.setImageDrawable(item.icon)
            binding.labelText.text = item.name
            binding.valueText.text = item.permissionsCount.toString()
            // permissionsColor is a resource id, resolved against the row's context only at bind
            // time.
            binding.valueText.setTextColor(ContextCompat.getColor(context, item.permissionsColor))
            // Rows are reused, so every state must set alpha: Fixed gets 0.5 and any other state
            // gets full opacity.
            binding.root.alpha = if (item.state == CmuAppsManagerWorkWhite.ScannedApp.ScanState.Fixed) 0.5f else 1f
        }
    }
