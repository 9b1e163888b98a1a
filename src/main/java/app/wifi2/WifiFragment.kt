/*
 * Shows a card whose avatar bobs up and down and whose button starts the Wi-Fi security stepper.
 * The binding and the repeating animator exist only while the view does. onViewCreated starts the
 * animation and wires the button, and onDestroyView cancels the animation and drops both
 * references.
 */
package app.wifi2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import solvalor.ScanCategory
import app.ui.binding.ProfileCardBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey

internal class WifiFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view once its
     * view is destroyed.
     */
    private var binding: ProfileCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val nonNullBinding: ProfileCardBinding get() = binding!!

    /**
     * Held only so onDestroyView can cancel it. It is null before onViewCreated and after
     * onDestroyView.
     */
    private var animator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileCardBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! in nonNullBinding cannot fail here.
        return nonNullBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation repeats forever, so it must be stopped with the view or it keeps running
        // against a discarded view.
        animator?.cancel()
        // Cancelling must come first, because once the reference is null the running animator can
        // no longer be reached.
        animator = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the icon 20 px down and back, 500 ms each way, so one full cycle takes 1 s.
        animator = ObjectAnimator.ofFloat(
            nonNullBinding.avatarImage, "translationY", 0f, 20f
        ).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

        nonNullBinding.actionButton.setOnClickListener { handleStartClick(it) }
    }

    private fun handleStartClick(view: View) {
        startSecurityFlow()
    }

    /**
     * Throws if the host is not a CmuMainActivity; with no flow controller the navigation is
     * skipped but the tap is still tracked.
     */
    private fun startSecurityFlow() {
        val scanCategory = ScanCategory.WIFI_SECURITY
        // The third argument is the step number, matching its use in
        // WifiSecurityResultFragment.goToStep, so this opens step 1 with the authenticity text.
        val processData = CmuWhiteStepperWork.ProcessData(
            scanCategory,
            R.string.wifi_authenticity,
            1
        )
        (activity as CmuMainActivity).mainFlowController?.showKey(CmuWhiteActionStepperKey.create(processData))
        StepperAnalytics.track(scanCategory, "tap_start")
    }
}
