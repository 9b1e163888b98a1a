/*
 * Runs one step of a full-screen screen test whose look follows progress reported by an ad
 * delegate, then moves on to the next screen. onCreateView inflates the binding and creates the
 * brightness controller. onViewCreated then raises brightness if allowed, switches the activity to
 * full-screen, paints the progress-0 state and builds the delegate with adsListener. From then on,
 * setProgress redraws the background and animation, and release triggers navigation. onDestroyView
 * puts back the theme, window flags and brightness that onViewCreated changed.
 */
package app.jalvodex

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics2.BackPressHandler
import app.ads.AdController
import app.ads.AdProgressListener
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.alterel.ultra.R
import com.alterel.ultra.cmu_app.CmuApp
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.alterel.ultra.cmu_navigations.white_flow.dead_pixels.CmuJalvoDexCongratulationsKey
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteResultStepperKey
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionAdmobAdsDelegate
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionApplovinAdsDelegate
import app.ui.binding.AnimatedIconBinding
import app.offer.core.createProvider
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig

class JalvoDexFragment : BaseFragment(), BackPressHandler {

    //============================ Data ============================
    private var currentAnimationRes = 0

    /**
     * Step state from createProvider; currentStep picks colors, animation, ad showing and the next
     * screen, while feature labels analytics events.
     */
    var data: CmuWhiteStepperWork.ProcessData by createProvider()

    private var _binding: AnimatedIconBinding? = null
    private var stepData: CmuWhiteStepperWork.ProcessData? = null

    //============================ Ads ============================
    private var adsDelegate: AdController? = null
    private var handler: Handler? = null
    private var brightnessController: ScreenBrightnessController? = null

    /**
     * Listener handed to the ad delegate: progress updates repaint the screen and release ends the
     * step.
     */
    private val adsListener = object : AdProgressListener {
        override fun setProgress(progress: Int) {
            // Updates without an attached activity are dropped because requireActivity inside the
            // redraw methods would throw.
            if (activity == null || !isAdded) return
            updateBackgroundColor(progress)
            updateAnimation(progress)
        }

        override fun isLoaded(): Boolean = false

        override fun release() {
            navigateToNextStep()
        }
    }

    /**
     * True only when the ad manager reports isAdEnabled as false and the step is odd, e.g. step 1
     * or 3 but not 2; a missing activity or ad manager gives false.
     */
    private fun shouldShowAds(): Boolean {
        return mainActivity?.run {
            getAdManager()?.isAdEnabled == false && data.currentStep % 2 != 0
        } ?: false
    }


    //============================ Lifecycle methods ============================
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(false, false, false)

    /**
     * Back is always consumed; it leaves the screen and logs back_home only when a delegate exists
     * and reports no loaded ad.
     */
    override fun onBackPressed(): Boolean {
        if (adsDelegate?.isAdLoaded() == false) {
            mainActivity?.mainFlowController?.goBack()
            StepperAnalytics.track(data.feature, "back_home")
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AnimatedIconBinding.inflate(inflater, container, false)
        // Must be created here because onViewCreated dereferences it with !! before anything else.
        brightnessController = ScreenBrightnessController(requireActivity())
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reverses the theme, no-limits flag and system UI flags set in onViewCreated, since they
        // live on the shared activity window.
        requireActivity().setTheme(R.style.Theme_Cmu)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        // Brightness is restored and the controller dropped only while write permission is still
        // granted.
        if (brightnessController != null) {
            if (brightnessController!!.canWriteSettings()) {
                brightnessController?.restoreBrightness()
                brightnessController = null
            }
        }

        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Matches the controller's precondition that brightness calls need write-settings
        // permission.
        if (brightnessController!!.canWriteSettings()) {
            brightnessController?.maximizeBrightness()
        }

        requireActivity().setTheme(R.style.Theme_Primary_Cmu_Full_Screen)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // Draws the progress-0 state before the delegate reports anything, e.g. a white background
        // for step 1.
        updateBackgroundColor(0)
        initAds()
    }

    //============================ Private methods ============================

    private fun navigateToNextStep() {
        if (activity == null || !isAdded) return

        StepperAnalytics.track(data.feature, "step_${data.currentStep}")
        // The copy is taken before the key is built, so the result key gets the step values as
        // they are at this point.
        stepData = data.copy()

        // Step 3 leads to the congratulations key; any other step, e.g. 1 or 2, goes to the result
        // stepper with the copied data.
        val flowKey: CmuBaseKey =
            if (data.currentStep == 3) CmuJalvoDexCongratulationsKey.create()
            else CmuWhiteResultStepperKey.create(stepData!!)

        mainActivity?.mainFlowController?.showKey(flowKey)
    }

    /**
     * Step 1 shows the light animation at progress 50 or less, and step 2 shows it at 75 or more;
     * every other step uses the standard one.
     */
    private fun updateAnimation(progress: Int) {
        val newAnimRes = when (data.currentStep) {
            1 -> {
                if (progress <= 50) R.raw.main_animation_homescreen_light else R.raw.main_animation_homescreen
            }

            2 -> {
                if (progress >= 75) R.raw.main_animation_homescreen_light else R.raw.main_animation_homescreen
            }

            else -> R.raw.main_animation_homescreen
        }

        // Reloading only on a change keeps playback running through repeated updates; e.g. step 1
        // at progress 10 and then 40 loads the animation once.
        if (currentAnimationRes != newAnimRes) {
            currentAnimationRes = newAnimRes

            getBinding().animationView.setAnimation(currentAnimationRes)
            getBinding().animationView.repeatCount = LottieDrawable.INFINITE
            getBinding().animationView.playAnimation()
        }
    }

    /**
     * Step 1 turns black above 50. Step 2 cycles four solid colors in 25-point bands, and step 3
     * loads one of four images into iconImage. In steps 2 and 3, values outside 0..100 match no
     * branch and leave the screen as it was.
     */
    private fun updateBackgroundColor(progress: Int) {
        when (data.currentStep) {
            1 -> {
                if (progress <= 50) {
                    getBinding().root.setBackgroundColor(Color.WHITE)
                } else {
                    getBinding().root.setBackgroundColor(Color.BLACK)
                }
            }

            2 -> {
                when {
                    progress in 0..24 -> getBinding().root.setBackgroundColor(Color.parseColor("#FF0000"))
                    progress in 25..49 -> getBinding().root.setBackgroundColor(Color.parseColor("#0000FF"))
                    progress in 50..74 -> getBinding().root.setBackgroundColor(Color.parseColor("#008000"))
                    progress in 75..100 -> getBinding().root.setBackgroundColor(Color.parseColor("#FFFF00"))
                }
            }

            3 -> {
                when {
                    progress in 0..24 -> Glide.with(requireActivity()).load(R.drawable.background_dead_pixels_1)
                        .into(getBinding().iconImage)

                    // The previous band's image is the placeholder, so it stays visible while
                    // Glide loads the next one.
                    progress in 25..49 ->
                        Glide.with(requireActivity()).load(R.drawable.background_dead_pixels_2)
                            .placeholder(R.drawable.background_dead_pixels_1)
                            .into(getBinding().iconImage)

                    progress in 50..74 ->
                        Glide.with(requireActivity()).load(R.drawable.background_dead_pixels_3)
                            .placeholder(R.drawable.background_dead_pixels_2)
                            .into(getBinding().iconImage)

                    progress in 75..100 ->
                        Glide.with(requireActivity()).load(R.drawable.background_dead_pixels_4)
                            .placeholder(R.drawable.background_dead_pixels_3)
                            .into(getBinding().iconImage)
                }
            }
        }


    }

    private fun initAds() {
        // The AdMob delegate is used when CmuApp.isNonApplovinMediation is true, otherwise the
        // AppLovin one; both get the same placement, listener and shouldShowAds result. With no
        // main activity adsDelegate stays null.
        adsDelegate = mainActivity?.let { activity ->
            if (CmuApp.isNonApplovinMediation(activity)) {
                CmuActionAdmobAdsDelegate(
                    activity = activity,
                    lifecycleOwner = this,
                    placementId = "dead_pixels",
                    callback = adsListener,
                    hasShowing = shouldShowAds()
                )
            } else {
                CmuActionApplovinAdsDelegate(
                    activity = activity,
                    lifecycleOwner = this,
                    placementId = "dead_pixels",
                    callback = adsListener,
                    hasShowing = shouldShowAds()
                )

            }
        }

        // Binding happens only when both the activity's interModel and a delegate exist.
        mainActivity?.interModel?.let { adsDelegate?.bind(it) }
    }

    /**
     * Throws if called before onCreateView has set _binding.
     */
    private fun getBinding(): AnimatedIconBinding = _binding!!

}
