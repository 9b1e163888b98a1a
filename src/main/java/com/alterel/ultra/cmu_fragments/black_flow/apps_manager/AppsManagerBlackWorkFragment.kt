/*
 * Walks the user through the scanned apps one at a time and hands each app to a separate
 * processing screen. The working item is always the first app still in the Idle scan state.
 * loadAppsList builds the ScreenState, and setState stores it and renders it. Package names that
 * arrive on CmuAppsManagerWorkBlack.fixedPackages mark their apps Fixed. Once no Idle app is left,
 * rendering sends the user to the congratulations screen. Back and close both reset that flow's
 * replay cache, so a later visit does not replay old package names.
 */
package com.alterel.ultra.cmu_fragments.black_flow.apps_manager

import app.offer.core.ActionWrapper
import app.consent.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alterel.ultra.R
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack.AppAction
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack.ProcessData
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack.ScannedApp
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack.ScreenState
import com.alterel.ultra.cmu_navigations.black_flow.apps_manager.CmuAppsManagerProcessBlackKey
import com.alterel.ultra.cmu_navigations.general_flow.apps_manager.CmuAppsManagerCongratulationsKey
import app.ui.binding.ActionSheetBinding
import analytics2.ActionDialogFragment as BackConfirmDialog
import analytics2.BackPressHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.sdk.SdkBootstrap

class AppsManagerBlackWorkFragment : BaseFragment(), BackPressHandler {

    override fun getTitleResId(): Int =
        R.string.apps_manager_title

    override fun getScreenConfig(): ScreenConfig =
        ScreenConfig(
            false,
            true,
            false
        )

    private lateinit var binding: ActionSheetBinding
    /**
     * Stays null until loadAppsList runs, and every handler returns early while it is null. It is
     * replaced as a whole copy, never changed in place.
     */
    private var state: ScreenState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.addDelegates(*AppsListDelegates.create())

        binding.actionButton.setOnClickListener { onFixAllClick() }
        binding.closeButton.setOnClickListener { onCloseClick() }
        binding.primaryButton.setOnClickListener { onFixOrSkipClick() }
        binding.cancelButton.setOnClickListener { onTrustOrSkipClick() }
        binding.secondaryButton.setOnClickListener { onSettingsClick() }

        // The list is loaded before the subscription starts so that any package names replayed at
        // once find a non-null state. Without a state, markPackageFixed drops them.
        loadAppsList()
        subscribeToProcessingUpdates()
    }

    override fun onBackPressed(): Boolean {
        Analytics.logEvent("back_home")
        showBackDialog()
        // Returning true consumes the back press, so the dialog replaces the default navigation.
        return true // смонтировал свой диалог подтверждения
    }

    // region Обработчики кликов

    private fun onFixAllClick() {
        Analytics.logEvent("tap_fix_all")
        fixAllApps()
    }

    private fun onCloseClick() {
        closeScreen()
    }

    /**
     * Acts as the primary action for the current Idle app. A cleaner app is sent as Uninstall and
     * logged as tap_fix_it; any other app is sent as Skip.
     */
    private fun onFixOrSkipClick() {
        val screen = state ?: return
        val app = screen.apps.firstOrNull { it.state == ScannedApp.ScanState.Idle } ?: return
        Analytics.logEvent(if (app.isCleaner) "tap_fix_it" else "tap_skip")
        sendProcessAction(if (app.isCleaner) AppAction.Uninstall else AppAction.Skip)
    }

    /**
     * Mirrors the primary button. A cleaner app is sent as Skip; any other app is sent as Trust
     * and logged as tap_trust.
     */
    private fun onTrustOrSkipClick() {
        val screen = state ?: return
        val app = screen.apps.firstOrNull { it.state == ScannedApp.ScanState.Idle } ?: return
        Analytics.logEvent(if (app.isCleaner) "tap_skip" else "tap_trust")
        sendProcessAction(if (app.isCleaner) AppAction.Skip else AppAction.Trust)
    }

    private fun onSettingsClick() {
        openSettings()
    }

    // endregion

    // region Логика

    private fun subscribeToProcessingUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the view is at least CREATED, so fixes reported while the processing
            // screen sits on top, with this view stopped, are still applied.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                CmuAppsManagerWorkBlack.fixedPackages.collect { packageName ->
                    markPackageFixed(packageName)
                }
            }
        }
    }

    /**
     * A package name that matches no app leaves the list unchanged but is still logged and
     * rendered.
     */
    private fun markPackageFixed(packageName: String) {
        val screen = state ?: return
        val newList = screen.apps.map { app ->
            if (app.app.packageId == packageName) app.copy(state = ScannedApp.ScanState.Fixed)
            else app
        }
        // The update ends the loading that fix all started.
        val newState = screen.copy(apps = newList, isLoading = false)
        // Counts every app that is no longer Idle. With four apps and two marked Fixed, the event
        // is step_2.
        val step = newState.apps.count { it.state != ScannedApp.ScanState.Idle }
        Analytics.logEvent("step_$step")
        setState(newState)
    }

    private fun loadAppsList() {
        val dangerousApps = SdkBootstrap.getInstance().features.securityScanner.getScannedApps()
        val apps = CmuAppsManagerWorkBlack.toScannedApps(dangerousApps, requireContext())
        setState(
            ScreenState(
                isLoading = false,
                apps = apps,
                problemCount = SdkBootstrap.getInstance().features.securityScanner.getScannedThreadsCount(),
                appCount = apps.size
            )
        )
    }

    private fun goToCongratulationsScreen() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits until the view is resumed, for example after returning from the processing
            // screen, before navigating.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                // The cache is cleared before leaving so that the fixed packages from this pass
                // are not replayed into a fresh instance of this screen.
                CmuAppsManagerWorkBlack.fixedPackages.resetReplayCache()
                mainActivity?.mainFlowController?.showKey(
                    CmuAppsManagerCongratulationsKey.create()
                )
            }
        }
    }

    private fun closeScreen() {
        // Clears the replay cache for the same reason as in goToCongratulationsScreen before
        // popping back.
        CmuAppsManagerWorkBlack.fixedPackages.resetReplayCache()
        mainActivity?.mainFlowController?.goBack()
    }

    private fun fixAllApps() {
        val screen = state ?: return
        val firstApp = screen.apps.firstOrNull { it.state == ScannedApp.ScanState.Idle } ?: return
        // Only the stored state changes here; the list is not re-rendered
        state = screen.copy(isLoading = true)
        // Starts the same per-app step the primary button would start, using the first Idle app.
        sendProcessAction(if (firstApp.isCleaner) AppAction.Uninstall else AppAction.Skip)
    }

    private fun sendProcessAction(action: AppAction) {
        val screen = state ?: return
        // Does nothing when no Idle app is left.
        val firstApp = screen.apps.firstOrNull { it.state == ScannedApp.ScanState.Idle } ?: return
        // Gives the processing screen the package, display name, chosen action and cleaner flag of
        // the current app.
        val data = ProcessData(
            packageName = firstApp.app.packageId,
            name = firstApp.app.appName,
            action = action,
            isCleaner = firstApp.isCleaner
        )
        mainActivity?.mainFlowController?.showKey(
            CmuAppsManagerProcessBlackKey.create(data)
        )
    }

    private fun openSettings() {
        Analytics.logEvent("settings")
        sendProcessAction(AppAction.Settings)
    }

    private fun setState(newState: ScreenState) {
        state = newState
        renderState(newState)
    }

    private fun renderState(screen: ScreenState) {
        binding.itemList.setItems(CmuAppsManagerWorkBlack.toDiffItems(screen))
        binding.messageText.text = getString(R.string.cmu_apps_manager_black_flow_message, screen.problemCount)
        binding.footerText.text = getString(R.string.cmu_apps_manager_black_flow_footer_safe, screen.appCount)
        // While loading, the content is hidden and the footer is shown in its place.
        binding.contentLayout.isVisible = !screen.isLoading
        binding.footerLayout.isVisible = screen.isLoading
        // The first number counts handled apps and the second is the total, so five apps with two
        // Fixed give 2 and 5.
        binding.titleText.text = getString(
            R.string.cmu_apps_manager_black_flow_title_format,
            screen.apps.count { it.state != ScannedApp.ScanState.Idle }.toLong(),
            screen.apps.size
        )
        val firstApp = screen.apps.firstOrNull { it.state == ScannedApp.ScanState.Idle }
        // This also fires when the scan returns no apps, so an empty list goes straight to
        // congratulations.
        if (firstApp == null) {
            goToCongratulationsScreen()
        } else {
            // The settings button is offered only for apps that are not cleaners.
            binding.secondaryButton.isVisible = !firstApp.isCleaner
            binding.primaryButton.text = getString(
                if (firstApp.isCleaner) R.string.cmu_apps_manager_black_flow_uninstall
                else R.string.cmu_apps_manager_black_flow_ok
            )
            binding.cancelButton.text = getString(
                if (firstApp.isCleaner) R.string.cmu_apps_manager_black_flow_ok
                else R.string.cmu_apps_manager_black_flow_skip
            )
        }
    }

    // endregion

    // region Диалог подтверждения

    private fun showBackDialog() {
        val backDialog = BackConfirmDialog()
        // Each action clears this reference. At the show call below it still holds backDialog,
        // because no action can have run yet.
        var dialog: BackConfirmDialog? = backDialog
        backDialog.configure(
            title = R.string.back_confirmation_title_apps,
            negativeString = R.string.apps_manager_fixall_header_close,
            positiveString = R.string.fix_all_apps,
            negativeAction = ActionWrapper {
                // Ignore leaves the screen the same way the close button does.
                closeScreen()
                Analytics.logEvent("popup_ignore")
                dialog = null
            },
            positiveAction = ActionWrapper {
                Analytics.logEvent("popup_fix_all")
                // Accepting starts fix-all from the first Idle app, just like the fix-all button.
                fixAllApps()
                dialog = null
            },
            closeAction = ActionWrapper {
                Analytics.logEvent("popup_ignore")
                dialog = null
            }
        )
        dialog?.show(childFragmentManager, "back_dialog_apps_work")
    }

    // endregion

}
