/*
 * Shows one step of a scan flow: a looping animation, three step captions and a "step N of total"
 * footer, all chosen from data.feature and data.step. onViewCreated first sets adPlacement and
 * builds afterAdAction for the category, and only then creates the ad controller, which reads the
 * placement and reports progress through adProgressListener. Progress updates the caption, moves a
 * check icon down the three texts and, on some full-flow steps, opens a one-time dialog. The back
 * dialog and the interstitial dialog both pause the controller while open, and each of their
 * actions refreshes it or navigates away. onResume and onDestroyView keep the dialog fields and
 * the controller in step with the lifecycle.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import app.ads.AdController
import app.ads.AdProgressListener
import analytics2.BackPressHandler
import analytics2.NoOpScanListener
import analytics2.ActionDialogFragment as StepperDialog
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import solvalor.ScanCategory
import com.airbnb.lottie.LottieDrawable
import com.alterel.ultra.R
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuResultStepKey
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionAdmobAdsDelegate
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionApplovinAdsDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.offer.core.ActionWrapper
import app.offer.core.createProvider
import app.ui.binding.ItemDetailBinding2
import logging.Logcat
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.sdk.SdkBootstrap
import java.util.concurrent.Executors

/**
 * Runs one step of the scan flow for data.feature. Progress from the ad controller drives the
 * caption and the checkmarks, and its release() runs afterAdAction, which starts the category's
 * work and opens the result step.
 */
class BlackStepperFragment : BaseFragment(), BackPressHandler {

    /**
     * Title, animation, captions, footer, ad network choice and background work are all derived
     * from this value, so it must be set before the view is created.
     */
    var data: CmuBlackStepperWork.ProcessData by createProvider()
    private var interstitialDialog: StepperDialog? = null
    /**
     * Never reset in this class, so the interstitial dialog opens at most once per fragment
     * instance, even after it is dismissed.
     */
    private var interstitialRequested = false
    private var backDialog: StepperDialog? = null
    private var _binding: ItemDetailBinding2? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var adController: AdController? = null
    private var afterAdAction: Runnable? = null
    /**
     * Recorded in onPause and handed to isPauseExpired in onResume to decide whether open dialogs
     * should be dropped.
     */
    private var lastPauseTime = 0L
    /**
     * Set per category in onViewCreated before createAdController passes it to the delegate; for
     * other categories it keeps its initial value.
     */
    private var adPlacement = ""

    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
        false,
        true,
        false,
    )

    override fun getTitleResId(): Int = when (data.feature) {
        ScanCategory.CPU -> R.string.cpu_cooler_title
        ScanCategory.JUNK -> R.string.junk_cleaner_title
        ScanCategory.ENERGY -> R.string.energy_saver_title
        ScanCategory.MEMORY -> R.string.memory_boost_title
        else -> R.string.app_name
    }

    /**
     * Always consumes the press, so leaving happens only through the dialog's leave action;
     * repeated presses do not stack dialogs because showBackDialog checks backDialog first.
     */
    override fun onBackPressed(): Boolean {
        showBackDialog()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ItemDetailBinding2.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dialog references are dropped without being dismissed; after adController is nulled,
     * refreshAd and pauseAd become no-ops through their safe calls.
     */
    override fun onDestroyView() {
        backDialog = null
        interstitialDialog = null
        adController?.clear()
        adController = null
        super.onDestroyView()
    }

    override fun onPause() {
        lastPauseTime = System.currentTimeMillis()
        pauseAd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // After an expired pause, open dialogs are dismissed and the ad is not refreshed in this
        // branch. Otherwise the ad is refreshed only if no dialog is open, since an open dialog
        // keeps it paused until one of its actions runs.
        if (mainActivity?.isPauseExpired(lastPauseTime) == true) {
            backDialog?.dismiss()
            backDialog = null
            interstitialDialog?.dismiss()
            interstitialDialog = null
        } else if (interstitialDialog == null && backDialog == null) {
            refreshAd()
        }
    }

    /**
     * The ad is paused before the dialog opens. Each action clears backDialog so a later press can
     * open a new dialog; stay and dismiss also resume the ad, while leave goes back without
     * resuming it.
     */
    private fun showBackDialog() {
        if (backDialog == null) {
            pauseAd()
            val dialog = StepperDialog()
            backDialog = dialog
            val stay = ActionWrapper {
                refreshAd()
                backDialog = null
            }
            val leave = ActionWrapper {
                mainActivity?.mainFlowController?.goBack()
                backDialog = null
            }
            val onDismiss = ActionWrapper {
                refreshAd()
                backDialog = null
            }
            // leave takes the argument slot that onConfirm takes in showInterstitialDialog, and
            // stay takes the onCancel slot.
            dialog.configure(
                R.string.quit_scan_title,
                R.string.blkstp_quit_scanning,
                R.string.blkstp_quit_msg,
                leave,
                stay,
                onDismiss,
            )
            backDialog?.show(childFragmentManager, "back_dialog_fake")
        }
    }

    private fun showInterstitialDialog() {
        // Both guards are needed: interstitialDialog blocks a second dialog while one is open, and
        // interstitialRequested blocks one after it has closed.
        if (interstitialDialog == null && !interstitialRequested) {
            interstitialRequested = true
            pauseAd()
            val dialog = StepperDialog()
            interstitialDialog = dialog
            // All three actions do the same: resume the ad and clear the field, so the outcome
            // does not depend on which button closes the dialog.
            val onCancel = ActionWrapper {
                refreshAd()
                interstitialDialog = null
            }
            val onConfirm = ActionWrapper {
                refreshAd()
                interstitialDialog = null
            }
            val onDismiss = ActionWrapper {
                refreshAd()
                interstitialDialog = null
            }
            dialog.configure(
                R.string.stepper_ad_dialog_title,
                R.string.blkstp_ad_badge,
                R.string.blkstp_ad_msg,
                onConfirm,
                onCancel,
                onDismiss,
            )
            interstitialDialog?.show(childFragmentManager, "back_dialog_fake")
        }
    }

    /**
     * Does nothing while adController is null, that is before createAdController or after
     * onDestroyView.
     */
    private fun refreshAd() {
        adController?.refresh()
    }

    private fun pauseAd() {
        adController?.pause()
    }

    private fun setupAnimation() {
        binding.animationView.apply {
            setAnimation(
                when (data.feature) {
                    ScanCategory.JUNK -> R.raw.scan_junk
                    ScanCategory.ENERGY -> R.raw.scan_battery
                    ScanCategory.CPU -> R.raw.scan_cpu
                    ScanCategory.MEMORY -> R.raw.scan_memory
                    else -> R.raw.scan_battery
                },
            )
            // Loops for as long as the view lives; it is never stopped in this class.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createAdController() {
        // If mainActivity is null, adController stays null; since adProgressListener reaches only
        // the delegates, setProgress and release are then never called and afterAdAction never
        // runs.
        adController = mainActivity?.let { activity ->
            if (shouldUseAdmob()) {
                CmuActionAdmobAdsDelegate(activity, this, adPlacement, adProgressListener, shouldUseAdmob())
            } else {
                CmuActionApplovinAdsDelegate(activity, this, adPlacement, adProgressListener, true)
            }
        }
        // Binds the activity's interModel only when both it and the controller exist.
        mainActivity?.interModel?.let { adController?.bind(it) }
    }

    /**
     * Created with the fragment but touches binding only inside setProgress, so progress must
     * arrive after onCreateView.
     */
    private val adProgressListener = object : AdProgressListener {
        @SuppressLint("SetTextI18n")
        override fun setProgress(value: Int) {
            binding.captionText.text = "$value %"
            updateProgressUi(value)
        }

        // True while either dialog is on screen, so the controller can tell that a dialog covers
        // the screen.
        override fun isLoaded(): Boolean =
            backDialog?.dialog?.isShowing == true || interstitialDialog?.dialog?.isShowing == true

        override fun release() {
            afterAdAction?.run()
        }
    }

    /**
     * Only one branch of the when runs per call, so each icon depends on a call landing in its
     * band: a jump from 20 to 97 sets only tertiaryText, and 70 sets secondaryText. Any exception,
     * such as requireActivity on a detached fragment, is recorded to Crashlytics and not rethrown.
     */
    private fun updateProgressUi(progress: Int) {
        try {
            // Shows only when progress is exactly 50, so a report that jumps past 50 skips it. For
            // the full flow this happens on steps 3 and 6, but not on 4.
            if (progress == 50 && data.step % 3 == 0 && !data.isShortFlow) {
                showInterstitialDialog()
            }

            val iconRes = R.drawable.ic_dr_notification
            val icon = ContextCompat.getDrawable(requireActivity(), iconRes)

            when {
                progress > 95 -> {
                    binding.tertiaryText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                }
                progress > 60 -> {
                    binding.secondaryText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                }
                progress > 30 -> {
                    binding.primaryText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * AdMob is chosen only when an ad manager exists, its isAdEnabled is false and the step is not
     * a multiple of 4. For example, step 3 with ads disabled gives AdMob, and step 4 or a missing
     * manager gives AppLovin.
     */
    private fun shouldUseAdmob(): Boolean {
        val manager = mainActivity?.getAdManager()
        return manager != null && !manager.isAdEnabled && (data.step % 4) != 0
    }

    /**
     * Steps outside 0..7 match no branch and leave the mode unchanged.
     */
    private fun applyBatterySaverMode(step: Int) {
        val manager = SdkBootstrap.getInstance()
            .features
            .batterySaverManager
        when (step) {
            0, 1, 2 -> manager.enableNormalMode()
            3, 4 -> manager.enableExtremeMode()
            5, 6, 7 -> manager.enableUltraSaver()
        }
    }

    /**
     * Logs the feature event before navigating and passes the whole data object to the result key.
     */
    private fun openResultStep() {
        logFeatureEvent(data.feature, "action", data.step)
        mainActivity?.mainFlowController
            ?.showKeyWithBundle(CmuResultStepKey.create(data))
    }

    /**
     * Each branch yields an array read at indexes 0 to 2. A null or unlisted feature gives three
     * nulls, which clears all three texts.
     */
    private fun applyStepTexts(feature: ScanCategory?, step: Int) {
        val texts = when (feature) {
            ScanCategory.JUNK -> texts(
                step,
                R.string.blkstp_junk_step_one,
                R.string.blkstp_junk_step_two,
                R.string.blkstp_junk_step_three,
                intArrayOf(R.array.step_texts_junk, R.array.junk_step_texts_3, R.array.junk_step_texts_4, R.array.junk_step_texts_5, R.array.junk_step_texts_6, R.array.junk_step_texts_7),
            )
            ScanCategory.ENERGY -> texts(
                step,
                R.string.blkstp_battery_step_one,
                R.string.blkstp_battery_step_two,
                R.string.blkstp_battery_step_three,
                intArrayOf(R.array.step_texts_battery, R.array.battery_step_texts_3, R.array.battery_step_texts_4, R.array.battery_step_texts_5, R.array.battery_step_texts_6, R.array.battery_step_texts_7),
            )
            ScanCategory.CPU -> texts(
                step,
                R.string.blkstp_cpu_step_one,
                R.string.blkstp_cpu_step_two,
                R.string.blkstp_cpu_step_three,
                intArrayOf(R.array.step_texts_cpu, R.array.cpu_step_texts_3, R.array.cpu_step_texts_4, R.array.cpu_step_texts_5, R.array.cpu_step_texts_6, R.array.cpu_step_texts_7),
            )
            ScanCategory.MEMORY -> texts(
                step,
                R.string.blkstp_ram_step_one,
                R.string.blkstp_ram_step_two,
                R.string.blkstp_ram_step_three,
                intArrayOf(R.array.step_texts_ram, R.array.ram_step_texts_3, R.array.ram_step_texts_4, R.array.ram_step_texts_5, R.array.ram_step_texts_6, R.array.ram_step_texts_7),
            )
            else -> arrayOfNulls<String>(3)
        }

        binding.primaryText.text = texts[0]
        binding.secondaryText.text = texts[1]
        binding.tertiaryText.text = texts[2]
    }

    // Step 1 shows three single strings; steps 2..7 each use their own string array,
    // any other step falls back to the step 2 array.
    private fun texts(
        step: Int,
        first: Int,
        last: Int,
        stub: Int,
        stepArrays: IntArray,
    ): Array<String> = when (step) {
        // Worked case: step 5 reads stepArrays[3], the ..._step_texts_5 array, and step 0 or 8
        // reads stepArrays[0]. The !! throws if mainActivity is null when a step array is needed.
        1 -> arrayOf(text(first), text(last), text(stub))
        in 2..7 -> mainActivity?.resources?.getStringArray(stepArrays[step - 2])!!
        else -> mainActivity?.resources?.getStringArray(stepArrays[0])!!
    }

    /**
     * Falls back to an empty string when mainActivity is null, instead of throwing like the array
     * path above.
     */
    private fun text(resId: Int): String =
        mainActivity?.resources?.getString(resId).orEmpty()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val title =
            getString(R.string.blkstp_step_of, data.step)

        binding.footerText.text =
            if (data.isShortFlow) {
                // The total in the step title depends on the flow: the short flow (from a
                // notification) has 3 steps, the full flow 7. If the string does not contain "/ 5", it shows unchanged.
                title.replace("/ 5", "/ 3")
            } else {
                title.replace("/ 5", "/ 7")
            }

        val category =
            data.feature

        setupAnimation()
        applyStepTexts(category, data.step)

        // Only built here, not run. Each branch also sets adPlacement, which must happen before
        // createAdController reads it.
        val backgroundAction =
            when (category) {

                ScanCategory.JUNK -> {
                    adPlacement =
                        "junk"

                    // Runs on the executor thread started in afterAdAction, not on the main
                    // thread.
                    Runnable {
                        SdkBootstrap.getInstance()
                            .features
                            .junkCleaner
                            .scanInstalledApps(
                                NoOpScanListener()
                            )
                    }
                }

                ScanCategory.ENERGY -> {
                    adPlacement =
                        "energy"

                    Runnable {
                        // data.step is read when the runnable runs, not when it is built.
                        applyBatterySaverMode(
                            data.step
                        )
                    }
                }

                ScanCategory.CPU -> {
                    adPlacement =
                        "cpu"

                    Runnable {
                        SdkBootstrap.getInstance()
                            .features
                            .thermalMonitor
                            .refresh()
                    }
                }

                ScanCategory.MEMORY -> {
                    adPlacement =
                        "memory"

                    Runnable {
                        Logcat
                            .tag("boost")
                            .log("start")

                        SdkBootstrap.getInstance()
                            .features
                            .memoryBooster
                            .boost()
                    }
                }

                else -> {
                    Runnable {}
                }
            }

        // Each run creates a new single-thread executor. shutdown still lets the queued task
        // finish, and openResultStep is called right away without waiting for the background work
        // to end.
        afterAdAction =
            Runnable {

                val executor =
                    Executors.newSingleThreadExecutor()

                executor.execute(
                    backgroundAction
                )
                executor.shutdown()

                openResultStep()
            }

        // Must come last, since the controller is built with adPlacement and can trigger
        // afterAdAction, both set above.
        createAdController()
    }
}
