/*
 * Runs one step of a multi-step flow for the energy, leak-check and Wi-Fi security features, then
 * hands off to the next screen. onViewCreated fills the step text and animation, starts the
 * feature's work for this step on a background thread, and builds an ad delegate. The delegate
 * reports progress through adCallback, and its release call runs stepRunnable. That runnable picks
 * a navigation key from the feature and step number and shows it. Scan results reach later screens
 * through the two activity-scoped view models.
 */
package com.alterel.ultra.cmu_fragments.white_flow.stepper

import com.alterel.ultra.R
import app.ads.AdController
import app.ads.AdProgressListener
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import solvalor.ScanCategory
import antihackapi.SolvaLorProvider
import analytics2.BackPressHandler
import com.alterel.ultra.cmu_app.CmuApp
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.alterel.ultra.cmu_navigations.white_flow.CmuWiFiSecurityResultKey
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuCongratulationsKey
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteResultStepperKey
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionAdmobAdsDelegate
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionApplovinAdsDelegate
import com.lanbelix.features.solvalor.SolvaLorApi
import com.lanbelix.features.solvalor.trymonad.Try
import app.ui.binding.AnimatedTextBinding as StepperBinding
import app.offer.core.createProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import app.solvalor.LeaksViewModel
import logging.Logcat
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import networks.WifiNetworksViewModel
import app.sdk.SdkBootstrap
import app.wifi.WifiScanner

class CmuWhiteActionStepperFragment :
    BaseFragment(),
    BackPressHandler {

    /**
     * Copy of data taken when leaving the step, so the navigation key holds its own snapshot
     * rather than the live provider value.
     */
    private var processData: CmuWhiteStepperWork.ProcessData? = null

    // State of the current step: feature, step number and texts
    var data: CmuWhiteStepperWork.ProcessData by
        createProvider()

    /**
     * Assigned in onCreateView; getBinding throws if it is read before then.
     */
    private var binding: StepperBinding? = null
    private var adsDelegate: AdController? = null
    /**
     * Set in onViewCreated before setupAds reads it; stays empty for any feature other than the
     * three handled ones.
     */
    private var placementName: String = ""
    /**
     * Runs only when the ad delegate calls adCallback.release.
     */
    private var stepRunnable: Runnable = Runnable { showResultFragment() }

    /**
     * Activity-scoped, so breaches stored here stay readable by other fragments of the same
     * activity after this step is gone.
     */
    private val featureViewModel: LeaksViewModel by
    activityViewModels()
    /**
     * Activity-scoped holder for the Wi-Fi scan results of step 2.
     */
    private val stepperViewModel: WifiNetworksViewModel by
    activityViewModels()

    /**
     * Bridge from the ad delegate back to this step: progress updates the text, and release ends
     * the step.
     */
    private val adCallback = object : AdProgressListener {
        override fun isLoaded(): Boolean {
            return false
        }

        @SuppressLint("SetTextI18n")
        override fun setProgress(progress: Int) {
            // For example, a progress of 40 shows as "40 %".
            getBinding().firstText.text = "$progress %"
        }

        override fun release() {
            stepRunnable.run()
        }
    }

    override fun getScreenConfig(): ScreenConfig {
        return ScreenConfig(false, true, false)
    }

    private fun getBinding() = binding!!

    override fun getTitleResId(): Int {
        // Any other category falls back to the app name.
        return when (data.feature) {
            ScanCategory.ENERGY -> R.string.energy_saver_title
            ScanCategory.SOLVALOR -> R.string.leak_check_title
            ScanCategory.WIFI_SECURITY -> R.string.wifi_security_title
            else -> R.string.app_name
        }
    }

    override fun onBackPressed(): Boolean {
        // While the delegate reports a loaded ad this returns true and logs nothing. Otherwise it
        // logs back_home with type=action and returns false.
        return if (adsDelegate?.isAdLoaded() == true) {
            true
        } else {
            val bundle: Bundle = Bundle().apply { putString("type", "action") }
            StepperAnalytics.track(data.feature, "back_home", bundle)
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = StepperBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegate is cleared with the view, so a later release cannot reach a view that is
        // gone.
        adsDelegate?.clear()
        adsDelegate = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().animation.scaleType = ImageView.ScaleType.CENTER_CROP

        // For SOLVALOR with no currentString, the text is the prefix alone. Other features with no
        // currentString get null text.
        val description: String? =
            if (data.feature == ScanCategory.SOLVALOR)
                getString(R.string.leak_check_prefix) +
                (data.currentString?.let { getString(it) } ?: "")
            else data.currentString?.let { getString(it) }

        getBinding().text.text = description
        applyStepAnimation(data.feature, data.currentStep)
        // The start event is logged only once per flow, on step 1.
        if (data.currentStep == 1) {
            StepperAnalytics.track(data.feature, "start")
        }
        // Feature work for the current step, run off the main thread
        val work =
            when (data.feature) {
                ScanCategory.ENERGY -> {
                    placementName = "energy"
                    Runnable { advanceEnergyStep() }
                }

                ScanCategory.SOLVALOR -> {
                    placementName = "solvalor"
                    Runnable {
                        // The breach lookup runs only on step 3. Other solvalor steps do no
                        // background work.
                        if (data.currentStep == 3) {
                            startSolvalor()
                        }
                    }
                }

                ScanCategory.WIFI_SECURITY -> {
                    placementName = "wifi"
                    Runnable {
                        if (data.currentStep == 2) {
                            startWiFiSecurity()
                        }
                    }
                }

                else -> Runnable { }
            }
        // A new single-thread executor is made on each view creation. shutdown lets its thread end
        // once the one task is done.
        Executors.newSingleThreadExecutor().apply { execute(work); shutdown() }

        // Must come after the when above, because placementName is set there and passed to the
        // delegate.
        setupAds()
    }

    private fun applyStepAnimation(
        feature: ScanCategory,
        step: Int,
    ) {
        // Step 1 maps to index 0. A step below 1 or past the list's end throws.
        val animRes =
            when (feature) {
                ScanCategory.ENERGY -> energyAnimations()[step - 1]
                ScanCategory.SOLVALOR -> solvalorAnimations()[step - 1]
                ScanCategory.WIFI_SECURITY -> wifiAnimations()[step - 1]
                else -> 0
            }
        // 0 means no animation, so the layout's own animation is kept.
        if (animRes != 0) {
            getBinding().animation.setAnimation(animRes)
        }
    }

    private fun advanceEnergyStep() {
        val powerManager =
            SdkBootstrap.getInstance().getFeatures().batterySaverManager
        // Steps other than 1 to 3 change nothing.
        when (data.currentStep) {
            1 -> powerManager.enableNormalMode()
            2 -> powerManager.enableUltraSaver()
            3 -> powerManager.enableExtremeMode()
        }
    }

    private fun startWiFiSecurity() {
        // Bound to the fragment's lifecycle, so the scan stops if the fragment is destroyed first.
        lifecycleScope.launch {
            val context = requireContext()
            val wifiScanner = WifiScanner(context)

            // Without permissions the view model gets no networks from this step.
            if (!wifiScanner.hasWifiPermissions()) {
                return@launch
            }

            val networks = wifiScanner.scanNetworks()
            // An empty scan logs the device maker and model so such cases can be told apart.
            if (networks.isEmpty()) {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL

                val err =
                    Bundle().apply {
                        putString("manufacturer", manufacturer)
                        putString("model", model)
                    }
                SdkBootstrap.getInstance().getAnalytics()
                    .logEvent("wifi_w_details", err)
            }

            // Set even when the list is empty.
            stepperViewModel.setNetworks(networks)

            Logcat.tag("pcc_network").log("networks: ${networks.size}")
        }
    }

    private fun startSolvalor() {
        // The answer goes to the activity's view model, so the lookup lives as long as the activity,
        // not only as long as this step; both are taken while the step is attached.
        val activity = requireActivity()
        val leaksViewModel = featureViewModel
        activity.lifecycleScope.launch {
            val apiClient: SolvaLorApi = SolvaLorProvider.getApi()
            // With no email the lookup is skipped and no breaches are stored.
            val userEmail = data.email ?: return@launch
            val appName = activity.packageName

            val result = apiClient.getBreaches(appName, userEmail)
            // A failure yields an empty list, so the view model always gets a list when the call
            // returns.
            val breaches =
                when (result) {
                    is Try.Success -> {
                        val success = result.value
                        Logcat.tag("TAG").log("success: ")
                        SdkBootstrap.getInstance().getAnalytics()
                            .trackEvent("pwned_success")
                        success
                    }

                    is Try.Failure -> {
                        val error = result.error
                        Logcat.tag("TAG").log("error: ${error.message}")
                        SdkBootstrap.getInstance().getAnalytics()
                            .trackEvent("pwned_failure")
                        emptyList()
                    }
                }
            leaksViewModel.setBreaches(breaches)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupAds() {
        // Ads only on odd steps and only when not disabled by the activity's config
        val showAds =
            mainActivity?.let { activity ->
                activity.getAdManager()?.let { config ->
                    !config.isAdEnabled && data.currentStep % 2 != 0
                }
            } ?: false
        // The mediation check picks the AdMob delegate or the AppLovin one. Both get the same
        // placement, callback and showAds flag.
        adsDelegate =
            mainActivity?.let { activity ->
                if (CmuApp.isNonApplovinMediation(activity)) {
                    CmuActionAdmobAdsDelegate(activity, this, placementName, adCallback, showAds)
                } else {
                    CmuActionApplovinAdsDelegate(activity, this, placementName, adCallback, showAds)
                }
            }
        // Binding to the activity's interModel gives the delegate the activity-wide ad state.
        mainActivity?.let { activity ->
            activity.interModel.let { holder -> adsDelegate?.bind(holder) }
        }
        // The animation loops until the delegate's release moves the flow on.
        getBinding().animation.repeatCount = Animation.INFINITE
        getBinding().animation.playAnimation()
    }

    private fun showResultFragment() {
        // Returns when the fragment has no activity or is not added.
        if (activity == null || !isAdded) return
        // Step 2 gives the event name "step_2".
        val stepKey = "step_${data.currentStep}"
        Logcat.tag("currentStep:").log(data.currentStep.toString())

        StepperAnalytics.track(data.feature, stepKey)

        processData = data.copy()

        // Wi-Fi step 2 or later goes to the Wi-Fi result. Energy step 3 or later goes to
        // congratulations. Energy step 2 and every leak-check step go to the next stepper result.
        val key: CmuBaseKey =
            when {
                data.currentStep >= 2 &&
                        data.feature == ScanCategory.WIFI_SECURITY ->
                    CmuWiFiSecurityResultKey.create(processData!!)

                data.currentStep > 2 && data.feature == ScanCategory.ENERGY ->
                    CmuCongratulationsKey.create(processData!!)

                else -> CmuWhiteResultStepperKey.create(processData!!)
            }

        // Navigation goes through the fragment's lifecycleScope, so it is dropped if the fragment
        // is already destroyed.
        lifecycleScope.launch {
            mainActivity?.let { activity ->
                activity.mainFlowController?.let { controller -> controller.showKey(key) }
            }
        }

    }
}
