/*
 * Runs one screen of a step-by-step guided flow for a scan category taken from `data`, and chooses
 * which screen comes next when the button is tapped. `onViewCreated` calls `loadSteps`, which
 * builds an `ItemState` and passes it through `updateState` into `currentState` and `render`.
 * `advanceStep` later reads `currentState` to pick the next navigation key. On the Wi-Fi flow,
 * tapping the button asks for permissions until they are granted. On the first dead-pixels step, a
 * countdown navigates by itself when it runs out. `onDestroyView` cancels that timer and
 * unregisters the permission launchers.
 */
package com.alterel.ultra.cmu_fragments.white_flow.stepper

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import solvalor.ScanCategory
import app.solvalor.LeaksViewModel
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.ActionWrapper
import app.offer.core.createProvider
import app.permissions.PermissionRequester
import app.sdk.SdkBootstrap
import app.ui.binding.IconTitleListBinding
import app.wifi.WifiScanner
import analytics2.BackPressHandler
import com.alterel.ultra.R
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork.ItemState
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork.ProcessData
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.alterel.ultra.cmu_navigations.white_flow.solvalor.CmuSolvalorCheckEmailKey
import com.alterel.ultra.cmu_navigations.white_flow.solvalor.CmuSolvalorListKey
import com.alterel.ultra.cmu_navigations.white_flow.dead_pixels.CmuJalvoDexActionKey
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuCongratulationsKey
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey

class StepperFragment : BaseFragment(), BackPressHandler {
    private var _binding: IconTitleListBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`. Any access outside that window
     * throws, and this includes the countdown's `onTick`.
     */
    private val binding: IconTitleListBinding get() = _binding!!
    private val argsDelegate = createProvider<ProcessData>()
    var data: ProcessData by argsDelegate

    override fun getTitleResId(): Int =
        run {
            // Categories without a case here show the app name. `loadSteps` still gives them the
            // energy steps.
            when (data.feature) {
                ScanCategory.ENERGY -> R.string.energy_saver_title
                ScanCategory.SOLVALOR -> R.string.leak_check_title
                ScanCategory.DEAD_PIXELS -> R.string.dead_pixels_screen_title
                ScanCategory.WIFI_SECURITY -> R.string.wifi_security_title
                else -> R.string.app_name
            }
        }

    private val viewModel: LeaksViewModel by activityViewModels()

    private var currentState: ItemState? = null

    override fun onBackPressed(): Boolean {
        StepperAnalytics.track(
            data.feature, "back_home",
            Bundle().apply { putString("type", "result") }
        )
        return false
    }

    private lateinit var permission: PermissionRequester

    /**
     * Called when permission is denied. It replaces whatever subtitle `render` set with the denial
     * message.
     */
    private fun showErrorHelper() {
        binding.subtitle.visibility = View.VISIBLE
        binding.subtitle.setTextColor(android.graphics.Color.RED)
        binding.subtitle.text = getString(R.string.wifi_permission_denied)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IconTitleListBinding.inflate(inflater, container, false)

        // The granted callback calls `advanceStep` again, so granting permission resumes the same
        // tap that asked for it. The requester is created and registered for each new view and
        // unregistered in `onDestroyView`.
        permission = PermissionRequester(
            context = requireContext(),
            analytics = SdkBootstrap.getInstance().analytics,
            androidPermission = arrayOf(android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CHANGE_WIFI_STATE),
            onGranted = ActionWrapper { advanceStep() },
            onDenied = ActionWrapper { showErrorHelper() },
            rationaleDescription = R.string.permission_message
        )
        permission.registerForFragment(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegates must be added before `loadSteps`, because `render` hands its items to this
        // list straight away.
        binding.recyclerView.addDelegates(*StepperAnalytics.delegates())
        loadSteps()
        binding.button.setOnClickListener { advanceStep() }
    }

    private fun advanceStep() {
        // The Wi-Fi check runs before any state is read, so each tap keeps asking for permissions
        // until they are granted.
        if (data.feature == ScanCategory.WIFI_SECURITY &&
            !WifiScanner(requireContext()).hasWifiPermissions()) {
            StepperAnalytics.track(data.feature, "no_permission")
            permission.requestPermissions(requireActivity())
            return
        }

        val state = currentState ?: return
        // `stepCount` equal to the list size means the steps are done, and the tap goes back.
        // Otherwise `stepCount` is used as an index below, so it must be less than
        // `itemList.size`.
        if (state.stepCount == state.itemList.size) {
            StepperAnalytics.track(data.feature, "tap_finish")
            mainActivity?.mainFlowController?.goBack()
            return
        }

        // Example: with `stepCount` 0, the next screen shows item 0 and gets `currentStep` 1.
        val nextPageId = state.itemList[state.stepCount]
        val nextData = ProcessData(data.feature, nextPageId, state.stepCount + 1, data.email)

        // On the solvalor flow, the email check is inserted halfway, using integer division: with
        // 5 items it appears when stepCount is 2.
        val nextKey: CmuBaseKey = if (state.stepCount == state.itemList.size / 2 &&
            nextData.feature == ScanCategory.SOLVALOR
        ) {
            CmuSolvalorCheckEmailKey.create()
        } else if (nextData.email.isNullOrEmpty().not()) {
            // A non-empty email is checked before the dead-pixels branch. So, apart from the
            // halfway email check, a flow that carries an email ends on the breach list or on
            // congratulations, whatever its category.
            if (viewModel.getBreaches().value.isNullOrEmpty().not()) {
                CmuSolvalorListKey.create()
            } else {
                CmuCongratulationsKey.create(nextData)
            }
        } else {
            if (nextData.feature == ScanCategory.DEAD_PIXELS) {
                CmuJalvoDexActionKey.create(nextData)
            } else {
                CmuWhiteActionStepperKey.create(nextData)
            }
        }

        navigateTo(nextKey)

        if (nextData.feature == ScanCategory.DEAD_PIXELS && nextData.currentStep == 0) {
            StepperAnalytics.track(nextData.feature, "tap_go")
        } else {
            StepperAnalytics.track(nextData.feature, "tap_next")
        }
    }

    private fun render(state: ItemState) {
        binding.recyclerView.setItems(CmuWhiteStepperWork.buildItemList(state))

        // Categories with no intro show an empty first line.
        binding.firstText.text = when (state.feature) {
            ScanCategory.ENERGY -> getString(R.string.energy_intro)
            ScanCategory.SOLVALOR -> getString(R.string.leak_check_intro)
            ScanCategory.WIFI_SECURITY -> getString(R.string.wifi_intro)
            ScanCategory.DEAD_PIXELS -> getString(R.string.dead_pixels_intro)
            else -> ""
        }

        // `data.currentStep` equals `state.stepCount` here, because `loadSteps` builds the state
        // from it.
        updateStepCounter(data.currentStep, state.itemList.size)

        val iconRes = when (state.feature) {
            ScanCategory.SOLVALOR -> R.drawable.ic_solvalor_36dp_stroke
            ScanCategory.DEAD_PIXELS -> R.drawable.ic_dead_pixels_36dp_stroke
            ScanCategory.WIFI_SECURITY -> R.drawable.ic_wifi_36dp_stroke
            else -> R.drawable.ic_energy_36dp_stroke
        }
        binding.icon.setImageResource(iconRes)

        // Dead pixels shows the subtitle with its layout text. Wi-Fi shows it in red only while
        // permissions are missing.
        if (state.feature == ScanCategory.DEAD_PIXELS) {
            binding.subtitle.visibility = View.VISIBLE
        } else if (state.feature == ScanCategory.WIFI_SECURITY) {
            if (!WifiScanner(requireContext()).hasWifiPermissions()) {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
                binding.subtitle.text = getString(R.string.wifi_permission_needed, getString(R.string.app_name))
            }
        }
        binding.title.visibility = View.GONE

        // Working out the button text has side effects. On the first dead-pixels step it starts
        // the countdown and tracks "start", and the text shows the current `countdownSeconds`.
        // After the last step the text is empty, but a tap still finishes.
        binding.button.text = when {
            state.feature == ScanCategory.DEAD_PIXELS && state.stepCount == 0 -> {
                countDownTimer.start()
                StepperAnalytics.track(data.feature, "start")
                getString(R.string.dead_pixels_start_countdown, countdownSeconds)
            }
            state.stepCount < state.itemList.size -> {
                StepperAnalytics.track(state.feature, "next")
                getString(R.string.next)
            }
            else -> ""
        }
    }

    private fun updateStepCounter(currentStep: Int, allSteps: Int) {
        val template = getString(R.string.step_counter)

        // The template carries a fixed total; swap in the real number of steps
        val counterText = template.replace("5", allSteps.toString())

        // Example: with 4 steps, every "5" character in the template becomes "4". `String.format`
        // then fills the remaining argument with `currentStep`.
        binding.secondText.text = String.format(counterText, currentStep)
    }

    private fun navigateTo(key: CmuBaseKey) {
        mainActivity?.mainFlowController?.showKey(key)
    }

    /**
     * Starts at 5 and is lowered on each tick. `render` reads it for the first button label.
     */
    private var countdownSeconds = 5

    /**
     * `countdownSeconds` must be declared above this line. Properties initialise in order, so at
     * this point it is 5 and the timer lasts (5+1)*1000 = 6000 ms with 1000 ms ticks. If it were
     * declared below, it would still be 0 and the timer would last 1000 ms.
     */
    private val countDownTimer = object : CountDownTimer((countdownSeconds + 1) * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 5999 ms left shows as 5 and 999 ms shows as
            // 0.
            countdownSeconds = (millisUntilFinished / 1000).toInt()
            binding.button.text = getString(R.string.dead_pixels_start_countdown, countdownSeconds)
        }

        override fun onFinish() {
            StepperAnalytics.track(data.feature, "go_after_time")
            // When the countdown ends, it always goes to the dead-pixels action at step 1. Unlike
            // `advanceStep`, it ignores the email and the step list.
            navigateTo(CmuJalvoDexActionKey.create(
                ProcessData(ScanCategory.DEAD_PIXELS, currentStep = 1)
            ))
        }
    }

    /**
     * The only place `currentState` is set. `advanceStep` does nothing until this has run.
     */
    private fun updateState(newState: ItemState) {
        currentState = newState
        render(newState)
    }

    private fun loadSteps() {
        // Categories without their own step list fall back to the energy steps.
        val steps = when (data.feature) {
            ScanCategory.ENERGY -> StepperAnalytics.energySteps()
            ScanCategory.SOLVALOR -> StepperAnalytics.solvalorSteps()
            ScanCategory.DEAD_PIXELS -> StepperAnalytics.jalvoDexSteps()
            ScanCategory.WIFI_SECURITY -> StepperAnalytics.wifiSecuritySteps()
            else -> StepperAnalytics.energySteps()
        }
        updateState(ItemState(data.feature, data.currentStep, steps))
    }

    override fun onDestroyView() {
        // The timer is cancelled first because `onTick` writes to `binding`, which is cleared
        // below.
        countDownTimer.cancel()
        permission.unregisterLaunchers()
        super.onDestroyView()
        _binding = null
    }

    override fun getScreenConfig(): ScreenConfig =
        ScreenConfig(false, true, false)
}
