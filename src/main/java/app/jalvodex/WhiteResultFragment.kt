/*
 * Shows the closing question of the dead-pixels flow and leaves the screen on either answer or on
 * back. When the view is created, it clears the activity's flow state and logs a finish event. The
 * yes button, the no button and the back press all go through one helper. That helper pops the
 * flow controller and then logs the given event name.
 */
package app.jalvodex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.BackPressHandler
import solvalor.Feature
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.ui.binding.ItemActionBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperAnalytics

class WhiteResultFragment : BaseFragment(), BackPressHandler {

    private var binding: ItemActionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val viewBinding get() = binding!!

    // The toolbar title (a string, not a style): the dead-pixels title.
    override fun getTitleResId(): Int = R.string.dead_pixels_screen_title

    override fun getScreenConfig(): ScreenConfig {
        return ScreenConfig(false, true, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemActionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed stops the fragment from holding the dead
        // view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = mainActivity
        // Runs on every view creation, so the flow state is cleared before the question is shown.
        activity?.clearFlowState()

        StepperAnalytics.track(Feature.DEAD_PIXELS, "finish")

        viewBinding.title.setText(R.string.dead_pixels_question)
        viewBinding.secondaryButton.setText(R.string.dead_pixels_yes)
        viewBinding.primaryButton.setText(R.string.dead_pixels_no)
        // Yes sits on the secondary button and no on the primary one, matching the labels set just
        // above.
        viewBinding.secondaryButton.setOnClickListener { handleYesClick(it) }
        viewBinding.primaryButton.setOnClickListener { handleNoClick(it) }
    }

    override fun onBackPressed(): Boolean {
        finishWithEvent("back_home")
        // Navigates back and logs back_home, then always reports the press as handled.
        return true
    }

    private fun handleYesClick(view: View) {
        finishWithEvent("tap_yes")
    }

    private fun handleNoClick(view: View) {
        finishWithEvent("tap_no")
    }

    private fun finishWithEvent(event: String) {
        // Navigation comes before logging; if mainActivity or its controller is null, nothing
        // navigates but the event is still tracked.
        mainActivity?.mainFlowController?.goBack()
        StepperAnalytics.track(Feature.DEAD_PIXELS, event)
    }
}
