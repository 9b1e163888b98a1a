/*
 * Shows the leak check's intro card and, when the button is tapped, starts the check's stepper at
 * its first step and records the tap for analytics. The binding is held only while the view
 * exists.
 */
package app.solvalor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ItemCardBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey
import solvalor.ScanCategory

/** The leak-check tab: what the check does, and a button that starts its steps. */
class SolvalorIntroFragment : Fragment() {

    private var binding: ItemCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemCardBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the fragment from holding views once its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.icon.setImageResource(R.drawable.ic_solvalor_36dp_stroke)
        b.title.setText(R.string.leak_check_title)
        b.subtitle.setText(R.string.leak_check_intro)
        b.button.setText(R.string.leak_check_start)
        b.button.setOnClickListener { startCheck() }
    }

    // The first step of the leak check, as the step list moves on from each later one
    private fun startCheck() {
        val feature = ScanCategory.SOLVALOR
        // Index 0 of solvalorSteps goes with step number 1; unlike the e-mail screen, no address
        // is passed.
        val processData = CmuWhiteStepperWork.ProcessData(feature, StepperAnalytics.solvalorSteps()[0], 1)
        (activity as? CmuMainActivity)?.mainFlowController?.showKey(CmuWhiteActionStepperKey.create(processData))
        // Runs even when the activity is not a CmuMainActivity and so no screen was shown.
        StepperAnalytics.track(feature, "tap_start")
    }
}
