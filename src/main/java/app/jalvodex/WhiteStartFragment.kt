/*
 * Shows the dead-pixels intro screen with an icon, text and a start button. Tapping start builds
 * the initial stepper data for the dead-pixels feature at step zero. It asks the main activity's
 * flow controller to show the result-stepper key made from that data, and then logs a tap_start
 * event.
 */
package app.jalvodex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import solvalor.Feature
import app.ui.binding.ItemMaterialActionBinding
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics
import com.alterel.ultra.cmu_navigations.white_flow.stepper.CmuWhiteResultStepperKey

class WhiteStartFragment : Fragment() {

    private var binding: ItemMaterialActionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the binding is null then.
     */
    private val viewBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemMaterialActionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.icon.setImageResource(com.alterel.ultra.R.drawable.ic_dead_pixels_36dp_stroke)
        viewBinding.label.setText(com.alterel.ultra.R.string.dead_pixels_intro)
        viewBinding.actionButton.setText(com.alterel.ultra.R.string.dead_pixels_start)
        viewBinding.actionButton.setOnClickListener { handleStartClick(it) }
    }

    private fun handleStartClick(view: View) {
        startGarneVan()
    }

    private fun startGarneVan() {
        val featureContext = Feature.DEAD_PIXELS
        // Each run begins at step 0, and the same feature value is used both here and in the
        // analytics call below.
        val initialData = CmuWhiteStepperWork.ProcessData(
            feature = featureContext,
            currentStep = 0
        )

        // The cast throws if the fragment is detached (getActivity() is null) or hosted elsewhere;
        // a null flow controller only skips showing the key.
        val activity = getActivity() as CmuMainActivity
        activity.mainFlowController?.showKey(
            CmuWhiteResultStepperKey.create(initialData)
        )

        // Logged after the showKey call, so the tap is tracked even when no controller is present.
        StepperAnalytics.track(featureContext, "tap_start")
    }
}
