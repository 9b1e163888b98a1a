package com.alterel.ultra.cmu_fragments.white_flow.apps_manager

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.ColorRes
import solvalor.AppInfo
import com.alterel.ultra.R
import itemdiff.BaseDiffItem
import itemdiff.DiffItem
import kotlinx.parcelize.Parcelize
import app.offer.core.PackageChecker

object CmuAppsManagerWorkWhite {

    data class AppListItem(
        override val id: String,
        val name: String,
        val icon: Drawable,
        val permissionsCount: Int,
        val state: ScannedApp.ScanState,
        @ColorRes val permissionsColor: Int
    ): BaseDiffItem()

    data class State(
        val isProcessing: Boolean,
        val apps: List<ScannedApp>,
        val appsCount: Int,
        val potentialThreats: Int,
        val trustedApps: Int
    )

    data class ScannedApp(
        val app: AppInfo,
        val state: ScanState
    ) {
        /**
         * selectScannedApps always starts apps as Idle.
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
     * Parcelable, so it can travel in a Bundle.
     */
    @Parcelize
    data class ProcessData(
        val packageName: String,
        val name: String,
        val action: ProcessAction
    ): Parcelable

    // Skips known packages and keeps at most five of the remaining matching apps.
    fun selectScannedApps(apps: List<AppInfo>): List<ScannedApp> {
        val appSelection = mutableListOf<ScannedApp>()

        // The known-hash check runs eagerly over every app before the sequence starts, while the
        // trusted filter and mapping stop once five items are taken.
        appSelection += apps
            .filterNot { PackageChecker.getKnownHashes().contains(it.packageName) }
            .asSequence()
            .filter { it.isTrusted }
            .map { ScannedApp(it, ScannedApp.ScanState.Idle) }.take(5)
            .toList()

        return appSelection.take(5)
    }

    fun toAppListItems(state: State): List<DiffItem> {
        val items = mutableListOf<DiffItem>()
        // Each scanned app gives one row in the same order, with the package name as the diff id.
        items += state.apps.map { scannedApp ->
            val app = scannedApp.app
            AppListItem(
                id = app.packageName,
                name = app.label,
                icon = app.icon,
                permissionsCount = app.permissions.size,
                state = scannedApp.state,
                permissionsColor = when (app.riskLevel) {
                    AppInfo.RiskLevel.HIGH -> R.color.cmu_app_risk_high
                    AppInfo.RiskLevel.MEDIUM -> R.color.cmu_app_risk_medium
                    AppInfo.RiskLevel.LOW -> R.color.cmu_app_risk_low
                }
            )
        }
        return items
    }
}
