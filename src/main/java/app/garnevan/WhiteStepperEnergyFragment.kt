/*
 * A pager page that reuses the timeline item layout for the energy entry and, when a mode is
 * chosen, opens the energy stepper flow. onCreateView sets the binding that onContentReady then
 * trims down to the centered meta, secondary and footer value texts. openMode needs only the
 * activity it is passed.
 */
package app.garnevan

import solvalor.ScanCategory
import app.offer.ui.ScanModeFragment
import app.ui.binding.TimelineItemBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class WhiteStepperEnergyFragment : ScanModeFragment() {

    /**
     * Leaves metaText, secondaryText and footerValue as the centered content and hides the rest of
     * the shared layout.
     */
    override fun onContentReady() {
        binding?.durationText?.visibility = View.GONE
        binding?.primaryText?.visibility = View.GONE
        binding?.footerText?.visibility = View.GONE
        binding?.metaText?.gravity = Gravity.CENTER
        binding?.footerValue?.gravity = Gravity.CENTER
        binding?.secondaryText?.gravity = Gravity.CENTER
        binding?.summaryText?.visibility = View.GONE
        binding?.authorText?.visibility = View.GONE
        binding?.dividerView?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TimelineItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun openMode(activity: CmuMainActivity, mode: String) {
        val feature = ScanCategory.ENERGY
        val processData = CmuWhiteStepperWork.ProcessData(
            feature = feature,
            currentString = R.string.energy_progress_notice,
            currentStep = 1,
        )
        // The event name carries the mode, so mode "x" logs "tap_x" under ENERGY before the
        // stepper key is shown, starting at step 1 with the energy progress notice.
        StepperAnalytics.track(feature, "tap_$mode")
        activity.mainFlowController?.showKey(
            CmuWhiteActionStepperKey.create(processData))
    }
}
