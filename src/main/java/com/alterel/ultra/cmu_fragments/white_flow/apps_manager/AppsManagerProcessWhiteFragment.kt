/*
 * Shows a processing screen for one app, then applies the chosen action to it and moves to the
 * next screen. The title comes from `data`, and rotating subtitle texts run while the view is
 * resumed. A launch counter in the activity-scoped view model decides the route to the result:
 * either a fixed wait or an ad delegate whose `release` callback triggers it.
 * `handleProcessResult` then applies the action, records the package and shows the work screen.
 */
package com.alterel.ultra.cmu_fragments.white_flow.apps_manager

import analytics2.BackPressHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdController
import app.ads.AdProgressListener
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.createProvider
import utils.openAppSettings
import app.sdk.SdkBootstrap
import app.ui.binding.LottieTextBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_app.CmuApp
import com.alterel.ultra.cmu_navigations.white_flow.apps_manager.CmuAppsManagerWhiteWorkKey
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionAdmobAdsDelegate
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionApplovinAdsDelegate
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AppsManagerProcessWhiteFragment : BaseFragment(), BackPressHandler {

    private var _binding: LottieTextBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var adsDelegate: AdController? = null
    var data by createProvider<CmuAppsManagerWorkWhite.ProcessData>()
    private val viewModel: AppsManagerViewModel by activityViewModels()

    private fun animateText(text: String) {
        binding.subtitle.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                setTextAndFadeIn(text)
            }
            .start()
    }

    /**
     * The ad delegate only uses this listener's release callback, which ends the processing.
     * Progress is ignored and the listener always reports not loaded.
     */
    private val adsListener = object : AdProgressListener {
        override fun setProgress(percent: Int) {}

        override fun isLoaded(): Boolean = false

        override fun release() {
            handleProcessResult()
        }
    }

    private fun initAds() {
        // Stays null when there is no main activity, so no delegate is created.
        adsDelegate = mainActivity?.let {
            if (CmuApp.isNonApplovinMediation(it)) {
                CmuActionAdmobAdsDelegate(it, this, "apps", adsListener, true)
            } else {
                CmuActionApplovinAdsDelegate(it, this, "apps", adsListener, true)
            }
        }
        // Binding happens only if the activity exposes an interModel.
        mainActivity?.interModel?.let { viewModel ->
            adsDelegate?.bind(viewModel)
        }
    }

    private fun setTextAndFadeIn(text: String) {
        binding.subtitle.text = text
        binding.subtitle.animate()
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    /**
     * The index lives outside the coroutine, so after a pause the rotation picks up at the next
     * text instead of restarting.
     */
    private fun startProcessingTextAnimation() {
        val texts = resources.getStringArray(R.array.apps_manager_loading_texts)
        var index = 0

        viewLifecycleOwner.lifecycleScope.launch {
            // Cycles through the texts while the fragment itself is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    val text = texts[index]
                    // Wraps around. With three texts, the index goes 0, 1, 2, then 3 fails the
                    // size check and becomes 0.
                    index = (index + 1).takeIf { it < texts.size } ?: 0

                    animateText(text)

                    delay(1500)
                }
            }
        }
    }

    override fun getScreenConfig(): ScreenConfig =
        ScreenConfig(false, true, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LottieTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        // The shared view model is reset before going back, and returning true marks the press as
        // handled.
        viewModel.reset()
        mainActivity?.mainFlowController?.goBack()
        return true
    }

    override fun getTitleResId(): Int = R.string.apps_manager_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = data.appName
        startProcessingTextAnimation()

        // On every other launch no ad is shown; the result is applied after a fixed delay
        val count = viewModel.launchCount().value
        // For example, count 0 waits and count 1 uses ads. A null count also uses ads and is never
        // incremented.
        if (count != null && count % 2 == 0) {
            // Uses the fragment's lifecycle scope rather than the view's, so the wait is tied to
            // the fragment.
            lifecycleScope.launch {
                delay(9000)
                handleProcessResult()
            }
        } else {
            initAds()
        }
        
        if (count != null) viewModel.setLaunchCount(count + 1)
    }

    override fun onDestroyView() {
        // Releases the delegate together with the view so its callbacks do not outlive the
        // binding.
        adsDelegate?.clear()
        adsDelegate = null
        super.onDestroyView()
    }

    private fun handleProcessResult() {
        // Any action other than Trust or Settings only records the package and navigates.
        when (data.action) {
            CmuAppsManagerWorkWhite.ProcessAction.Trust -> {
                SdkBootstrap.getInstance().features.securityScanner.addTrustedApp(data.packageName)
            }
            CmuAppsManagerWorkWhite.ProcessAction.Settings -> {
                openAppSettings(data.packageName)
            }
            else -> {}
        }
        // The package key is recorded before navigation so the next screen can read it.
        viewModel.setProcessedKey(data.packageName)
        mainActivity?.mainFlowController?.showKey(CmuAppsManagerWhiteWorkKey.create())
    }
}
