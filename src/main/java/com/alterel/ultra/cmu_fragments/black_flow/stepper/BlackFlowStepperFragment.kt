/*
 * Shows a step-list screen for one scan category. It reads the category from data, loads that
 * category's step strings into a recycler list, sets the matching icon, title and button text, and
 * on a button tap asks the activity's flow controller to show the next action step. Data flows
 * from loadStepItems into an ItemState, which setState stores and renderState draws. Every
 * rendering step goes through binding, so it must run after onCreateView has set it.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import solvalor.ScanCategory as StepFeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.alterel.ultra.R
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey

import app.ui.binding.RecyclerPanelBinding2 as FragmentBlackStepperBinding

import app.navigation.main.BaseFragment as BaseStepperFragment
import app.navigation.main.ScreenConfig as ScreenOptions

import app.offer.core.createProvider


class BlackFlowStepperFragment : BaseStepperFragment() {

    private val dataDelegate = createProvider<CmuBlackStepperWork.ProcessData>()
    var data: CmuBlackStepperWork.ProcessData by dataDelegate

    private var _binding: FragmentBlackStepperBinding? = null
    /**
     * Throws NullPointerException when read while _binding is null, for example before
     * onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last ItemState passed to setState.
     */
    private var state: CmuBlackStepperWork.ItemState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlackStepperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Read once here and passed to showFeatureText at the end of this method.
        val feature = data.feature

        // The row delegate is added before loadStepItems pushes the first item list.
        binding.recyclerView.addDelegates(createStepDelegate())
        loadStepItems()

        binding.actionButton.setOnClickListener {
            handleClick(it)
        }
        showFeatureText(feature)
    }

    override fun getTitleResId(): Int {
        val feature = data.feature
        // A feature with no branch here, or a null one, falls back to the app name as the title.
        return when (feature) {
            StepFeature.ENERGY -> R.string.junk_clean_btn
            StepFeature.MEMORY -> R.string.step_pro_protection
            StepFeature.CPU -> R.string.step_optimize_energy
            StepFeature.JUNK -> R.string.step_su_complete_success
            else -> R.string.app_name
        }
    }

    override fun getScreenConfig(): ScreenOptions = ScreenOptions(false, true, false)

    /**
     * Stores the state before drawing it, so the field and the screen hold the same state.
     */
    private fun setState(newState: CmuBlackStepperWork.ItemState) {
        state = newState
        renderState(newState)
    }

    private fun renderState(state: CmuBlackStepperWork.ItemState) {
        // The whole row list is rebuilt from the state on each render, replacing the previous
        // items.
        binding.recyclerView.setItems(CmuBlackStepperWork.buildItems(state))

        val iconRes = when (state.feature) {
            StepFeature.JUNK -> R.drawable.bg_trash
            StepFeature.CPU -> R.drawable.bg_cpu
            StepFeature.MEMORY -> R.drawable.ic_vector_ram
            StepFeature.ENERGY -> R.drawable.bg_energy
            else -> R.drawable.ic_mainpayee
        }
        binding.iconImage.setImageResource(iconRes)
        // Logs a "pre_step" event for the feature on every render, not only the first.
        logFeatureEvent(state.feature, "pre_step")

        showFeatureText(data.feature)

        // Show the scrollbar only when the step list is taller than the view
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the check run once per render; without it,
                // every later layout pass would run it again.
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // For example, a scroll range of 1200 px in an 800 px tall view enables the
                // scrollbar; a range of 600 px disables it.
                binding.recyclerView.isVerticalScrollBarEnabled =
                    binding.recyclerView.computeVerticalScrollRange() > binding.recyclerView.height
            }
        })

    }

    /**
     * A null or unmatched feature gets the same title and button text as CPU.
     */
    private fun showFeatureText(feature: StepFeature?) {
        when (feature) {
            StepFeature.ENERGY -> {
                binding.titleText.setText(R.string.energy_saving_progress)
                binding.actionButton.text =
                    mainActivity?.getString(R.string.energy_saving_hint)
            }

            StepFeature.MEMORY -> {
                binding.titleText.setText(R.string.aging_title)
                binding.actionButton.text =
                    mainActivity?.getString(R.string.multiple_screening)
            }

            StepFeature.CPU -> {
                binding.titleText.setText(R.string.charging_progess)
                binding.actionButton.text =
                    mainActivity?.getString(R.string.pray_while_you_wait)
            }

            StepFeature.JUNK -> {
                binding.titleText.setText(R.string.accelerating_progess)
                binding.actionButton.text =
                    mainActivity?.getString(R.string.game_perform_clearing)
            }

            else -> {
                binding.titleText.setText(R.string.charging_progess)
                binding.actionButton.text =
                    mainActivity?.getString(R.string.pray_while_you_wait)
            }
        }
    }

    private fun handleClick(
        view: View
    ) {
        // Keeps the current feature and circle but always sets the step to 1, whatever step this
        // screen showed.
        val nextData = CmuBlackStepperWork.ProcessData(data.feature, data.circle, 1)
        val activity = mainActivity
        val callback = activity?.mainFlowController

        // Nothing is shown when there is no activity or no flow controller.
        callback?.showKey(CmuActionStepKey.create(nextData))
    }

    private fun loadStepItems() {
        val feature = data.feature

        // A null or unmatched feature uses the energy-saving step array, the same one ENERGY uses.
        val allStep = when (feature) {
            StepFeature.JUNK -> {
                // Requires mainActivity to be non-null here; the !! throws NullPointerException
                // when the fragment has no main activity.
                (mainActivity?.resources?.getStringArray(R.array.su7_complete_njk_clean_steps)!!).toList()
            }

            StepFeature.CPU -> (mainActivity?.resources?.getStringArray(R.array.su8_complete_pro_steps)!!).toList()
            StepFeature.MEMORY -> (mainActivity?.resources?.getStringArray(R.array.su9_complete_ram_clean_steps)!!).toList()
            StepFeature.ENERGY -> (mainActivity?.resources?.getStringArray(R.array.su10_complete_energy_save_steps)!!).toList()
            else -> (mainActivity?.resources?.getStringArray(R.array.su10_complete_energy_save_steps)!!).toList()
        }

        // The step comes from data.step unchanged, and this is the only place the fragment builds
        // its starting state.
        setState(
            CmuBlackStepperWork.ItemState(
                data.feature,
                data.step,
                allStep
            )
        )
    }
}
