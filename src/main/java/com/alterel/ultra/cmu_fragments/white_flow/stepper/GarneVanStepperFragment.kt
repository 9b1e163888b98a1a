/*
 * Shows a one-card summary built from the ProcessData supplied by createProvider, with icon, title
 * and subtitle chosen by feature. The finish button and the back key both go back through
 * mainFlowController and each log their own event, after the "finish" event that is sent when the
 * view is built.
 */
package com.alterel.ultra.cmu_fragments.white_flow.stepper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics2.BackPressHandler
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.createProvider
import app.ui.binding.ItemCardBinding
import com.alterel.ultra.R
import solvalor.ScanCategory

/** The congratulations screen (CmuCongratulationsKey): the end of the energy flow and of a leak check without leaks. */
class GarneVanStepperFragment : BaseFragment(), BackPressHandler {

    var data: CmuWhiteStepperWork.ProcessData by createProvider()

    /**
     * Set only between onCreateView and onDestroyView, and the two non-null assertions below rely
     * on that window.
     */
    private var binding: ItemCardBinding? = null

    override fun getScreenConfig(): ScreenConfig = ScreenConfig(false, true, false)

    /**
     * Any feature other than ENERGY and SOLVALOR gets the app name as its title.
     */
    override fun getTitleResId(): Int = when (data.feature) {
        ScanCategory.ENERGY -> R.string.energy_saver_title
        ScanCategory.SOLVALOR -> R.string.leak_check_title
        else -> R.string.app_name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemCardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.icon.setImageResource(
            if (data.feature == ScanCategory.SOLVALOR) R.drawable.ic_solvalor_36dp_stroke
            else R.drawable.ic_energy_36dp_stroke
        )
        b.title.setText(R.string.stepper_txt_done)
        // For SOLVALOR, a null email is passed to the format as "".
        b.subtitle.text =
            if (data.feature == ScanCategory.SOLVALOR) getString(R.string.congrats_no_leaks, data.email ?: "")
            else getString(R.string.congrats_energy)
        b.button.setText(R.string.finish_step)
        b.button.setOnClickListener { finish("tap_finish") }
        // Sent each time the view is created, so rebuilding the view logs it again.
        StepperAnalytics.track(data.feature, "finish")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed(): Boolean {
        finish("back_home")
        // The back press is always reported as handled.
        return true
    }

    private fun finish(event: String) {
        // With no mainActivity nothing navigates, but the event is still tracked.
        mainActivity?.mainFlowController?.goBack()
        StepperAnalytics.track(data.feature, event)
    }
}
