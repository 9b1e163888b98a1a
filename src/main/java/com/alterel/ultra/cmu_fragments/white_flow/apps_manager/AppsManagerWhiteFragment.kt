/*
 * Walks the user through scanned apps one at a time, letting them trust, skip, open settings for,
 * or fix each app that is still idle. onViewCreated builds an AppsManagerState from the security
 * scanner and then starts watching the shared view model. Every action sends the first idle app's
 * package and name to a processing screen through the flow controller. The view model's packages
 * list names the handled packages, which are marked Fixed and re-rendered. Once no item is idle,
 * the congratulations screen opens.
 */
package com.alterel.ultra.cmu_fragments.white_flow.apps_manager

import analytics2.BackPressHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.consent.Analytics
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.sdk.SdkBootstrap
import app.ui.binding.PanelBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_navigations.general_flow.apps_manager.CmuAppsManagerCongratulationsKey
import com.alterel.ultra.cmu_navigations.white_flow.apps_manager.CmuAppsManagerProcessWhiteKey
import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite.AppsManagerState
import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite.ProcessAction
import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite.ProcessData
import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite.ScannedApp.ScanState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logcat

class AppsManagerWhiteFragment : BaseFragment(), BackPressHandler {

    private var _binding: PanelBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: PanelBinding get() = _binding!!

    /**
     * Null until loadState runs and again after onDestroy; every handler returns early while it is
     * null.
     */
    private var state: AppsManagerState? = null
    /**
     * Scoped to the activity, so the packages list set while the processing screen is shown is
     * still here when this fragment observes it.
     */
    private val viewModel by activityViewModels<AppsManagerViewModel>()


    private fun onTrustClickedInternal() {
        val currentState = state ?: return
        // Checking for an idle app first matters because sendProcessAction asserts one exists with
        // !!.
        currentState.items.firstOrNull { it.scanState == ScanState.Idle } ?: return
        Analytics.logEvent("tap_trust")
        sendProcessAction(ProcessAction.Trust)
    }

    private fun onSettingsClicked(view: View) {
        openSettings()
    }

    private fun updateState(newState: AppsManagerState) {
        state = newState
        renderState(newState)
    }

    private fun observePackages() {
        viewModel.packages.observe(viewLifecycleOwner) { value ->
            Logcat.tag("white_da").d("list $value")
            // Null or empty lists are ignored, so they never mark anything Fixed or re-render.
            if (!value.isNullOrEmpty()) {
                handlePackages(value)
            }
        }
    }

    private fun skipCurrent() {
        val currentState = state ?: return
        currentState.items.firstOrNull { it.scanState == ScanState.Idle } ?: return
        Analytics.logEvent("tap_skip")
        sendProcessAction(ProcessAction.Next)
    }

    private fun renderState(state: AppsManagerState) {
        binding.recyclerView.setItems(CmuAppsManagerWorkWhite.toDisplayItems(state))

        // The list shows unless a run of fixes is loading; the progress views show while it is.
        binding.container.isVisible = !state.isLoading
        binding.footer.isVisible = state.isLoading

        val count = state.items.size

        // For example, 10 items with 3 no longer idle pass 3 and 10 to the scanned_and_count
        // format.
        binding.titleText.text = getString(
            R.string.scanned_and_count,
            state.items.count { it.scanState != ScanState.Idle }.toLong(),
            count
        )

        binding.subtitleText.text = getString(R.string.packages_fixed_count, state.fixedCount)
        binding.messageText.text = getString(R.string.packages_left_count, state.pendingCount)

        // Every app has been handled once none is left idle
        if (state.items.all { it.scanState != ScanState.Idle }) {
            showCongratulations()
        }
    }


    private fun openSettings() {
        Analytics.logEvent("settings")
        try {
            // Any exception from building the action or navigating is recorded to Crashlytics
            // instead of crashing the screen.
            sendProcessAction(ProcessAction.Settings)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun goBack() {
        viewModel.reset()
        mainActivity?.mainFlowController?.goBack()
    }

    private fun onFixAllClicked(view: View) {
        Analytics.logEvent("tap_fix_all")
        fixAll()
    }

    private fun loadState() {
        updateState(
            AppsManagerState(
                false,
                CmuAppsManagerWorkWhite.toScannedApps(SdkBootstrap.getInstance().features.securityScanner.getScannedApps()),
                SdkBootstrap.getInstance().features.securityScanner.getScannedAppsCount(),
                SdkBootstrap.getInstance().features.securityScanner.getScannedThreadsCount(),
                0
            )
        )
    }


    private fun fixAll() {
        val currentState = state ?: return
        currentState.items.firstOrNull { it.scanState == ScanState.Idle } ?: return
        // Assigned directly rather than through updateState, so the loading views only appear on
        // the next render, which copies this state and keeps isLoading true.
        state = currentState.copy(isLoading = true)
        sendProcessAction(ProcessAction.Next)
    }

    // Opens the processing screen for the first app that is still idle
    private fun sendProcessAction(action: ProcessAction) {
        val currentState = state ?: return
        // Precondition: an idle item must exist. Most callers check this first, while openSettings
        // relies on its try block.
        val current = currentState.items.firstOrNull { it.scanState == ScanState.Idle }!!.app

        val data = ProcessData(current.packageId, current.appName, action)
        mainActivity?.mainFlowController?.showKey(CmuAppsManagerProcessWhiteKey.create(data))
    }

    private fun onSkipClicked(view: View) {
        skipCurrent()
    }


    private fun handlePackages(packages: List<String>) {
        Logcat.tag("white_da").d("packages $packages")
        val currentState = state ?: return
        val newList = currentState.items.map { app ->
            if (packages.contains(app.app.packageId)) {
                app.copy(scanState = ScanState.Fixed)
            } else {
                app
            }
        }
        val newState = currentState.copy(items = newList)
        // For example, with 4 items no longer idle the event logged is "step_4".
        val completedCount = newState.items.count { it.scanState != ScanState.Idle }.toLong()

        Analytics.logEvent("step_$completedCount")

        updateState(
            newState
        )
    }

    override fun getScreenConfig(): ScreenConfig =
        ScreenConfig(false, true, false)

    override fun getTitleResId(): Int =
        R.string.apps_manager_title

    override fun onBackPressed(): Boolean {
        // Clears the shared results before leaving so they are not applied on a later visit's
        // observer.
        viewModel.reset()
        Analytics.logEvent("back_home")
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the fragment itself is destroyed; a recreated view still rebuilds it
        // from the scanner in loadState.
        state = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addDelegates(createDelegates())
        binding.secondaryButton.setOnClickListener(::onFixAllClicked)
        binding.thirdButton.setOnClickListener(::onBackClicked)
        binding.primaryButton.setOnClickListener(::onSkipClicked)
        binding.leftButton.setOnClickListener(::onTrustClicked)
        binding.rightButton.setOnClickListener(::onSettingsClicked)
        // loadState must run before observePackages, because handlePackages does nothing while
        // state is null.
        loadState()
        observePackages()
    }

    private fun onTrustClicked(view: View) {
        onTrustClickedInternal()
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    private fun showCongratulations() {
        // Resets the shared view model before navigating, as goBack and onBackPressed also do.
        viewModel.reset()
        mainActivity?.mainFlowController?.showKeyWithBundle(CmuAppsManagerCongratulationsKey.create())
    }

}
