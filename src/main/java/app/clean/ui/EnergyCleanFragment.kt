/*
 * Shows estimated battery lifetimes as hour text and starts the energy-saving flow. onCreateView
 * fills the binding held by ScanModeFragment. onStart registers a battery listener under the key
 * energyClean, and onStop removes it by that same key, so updates arrive only while the fragment
 * is started. Each update is posted to a view and converts minute values into hour text for four
 * panels. openMode records an event for the chosen mode and pushes the energy process step onto
 * the main flow.
 */
package app.clean.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import solvalor.BatterySaverManager
import solvalor.Feature
import app.offer.ui.ScanModeFragment
import app.sdk.SdkBootstrap
import app.ui.binding.TimelineItemBinding
import com.alterel.ultra.R
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_fragments.black_flow.stepper.logFeatureEvent
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey

class EnergyCleanFragment : ScanModeFragment() {

    // Picks the plural form of the hour word from the last digit of the value.
    @SuppressLint("SetTextI18n")
    private fun setHourText(hourVal: Int, tv: TextView) {
        // E.g. 21 takes the singular word, 23 the few word, and 25, 10 or 11 to 14 the many word.
        val word = when (if (hourVal % 100 in 11..14) 0 else hourVal % 10) {
            1 -> getString(R.string.hour_singular)
            in 2..4 -> getString(R.string.hours_few)
            else -> getString(R.string.hours_many)
        }
        // Line breaks in the resource word become spaces. The word is appended straight after the
        // number, with no separator added here.
        tv.text = hourVal.toString() + word.replace("\n", " ")
    }

    override fun onContentReady() {
        // The safe call makes this a no-op if it runs before onCreateView has set the binding.
        binding?.apply {
            summaryText.visibility = View.VISIBLE
            authorText.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = TimelineItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Nothing is registered when batterySaverManager is null.
        batterySaverManager?.addListener("energyClean", object : BatterySaverManager.BatteryListener {
            override fun onBatteryDataChanged(result: BatterySaverManager.BatteryData) {
                // The update runs later on the view's thread. The check inside skips it if the
                // fragment has detached in the meantime.
                binding?.durationText?.post {
                    if (activity != null && isAdded) {
                        val b = binding!!
                        // Minutes of each mode's lifetime, in whole hours (integer division,
                        // e.g. 150 becomes 2), on the panel of that mode.
                        setHourText(result.estimatedLifetime.normal / 60, b.primaryText)
                        setHourText(result.estimatedLifetime.ultra / 60, b.durationText)
                        setHourText(result.estimatedLifetime.extreme / 60, b.footerText)
                        // summaryText shows the lifetime for the mode currently in use, while the
                        // three panels above show fixed modes.
                        setHourText(result.lifetimeForCurrentMode / 60, b.summaryText)
                    }
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        batterySaverManager?.removeListener("energyClean")
    }

    override fun openMode(activity: CmuMainActivity, mode: String) {
        // Only the event name depends on mode: a mode of x is tracked as energy_saving_x.
        SdkBootstrap.getInstance().sharedPrefs.trackEvent("energy_saving_$mode")
        Bundle().putString("mode", mode)
        // The pushed step is the same Feature.ENERGY process for every mode, and nothing happens
        // if mainFlowController is null.
        activity.mainFlowController?.showKey(
            CmuActionStepKey.create(
                CmuBlackStepperWork.ProcessData(Feature.ENERGY, 1, 1)
            )
        )
        logFeatureEvent(Feature.ENERGY, "start", 1)
    }
}
