package app.solvalor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ProfileCardBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteActionStepperKey
import solvalor.ScanCategory

/** The data-leak tab: what the check does and a start button that opens its first step. */
class SolvalorIntroFragment : Fragment() {

    private var binding: ProfileCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProfileCardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.avatarImage.setImageResource(R.drawable.ic_solvalor_36dp_stroke)
        b.titleText.setText(R.string.leak_check_title)
        b.subtitleText.setText(R.string.leak_check_intro)
        b.actionButton.setText(R.string.leak_check_start)
        b.actionButton.setOnClickListener {
            val data = CmuWhiteStepperWork.ProcessData(ScanCategory.SOLVALOR, StepperAnalytics.solvalorSteps()[0], 1)
            (activity as? CmuMainActivity)?.mainFlowController?.showKey(CmuWhiteActionStepperKey.create(data))
            StepperAnalytics.track(ScanCategory.SOLVALOR, "tap_start")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
