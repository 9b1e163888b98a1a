package com.alterel.ultra.cmu_fragments.black_flow.stepper

import feature.StepFeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.bytedance.frameworks.encryptor.R
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey

import databinding.FragmentBlackStepperBinding

import base.BaseStepperFragment
import base.ScreenOptions

import factory.ComponentFactory

import utils.ListUtils

class BlackFlowStepperFragment : BaseStepperFragment() {

    private val dataDelegate = ComponentFactory.create<CmuBlackStepperWork.ProcessData>()
    var data: CmuBlackStepperWork.ProcessData by dataDelegate

    private var _binding: FragmentBlackStepperBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var state: CmuBlackStepperWork.StepState? = null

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

        val feature = data.feature

        // Layout options are applied before loadStepItems pushes the first item list.
        binding.recycler.setLayoutOptions(defaultOptions())
        loadStepItems()

        binding.actionText.setOnClickListener {
            handleClick(it)
        }
        showFeatureText(feature)
    }

    override fun getTitleRes(): Int {
        val feature = data.feature
        return when (feature) {
            StepFeature.ENERGY -> R.string.junk_clean_btn
            StepFeature.MEMORY -> R.string.step_pro_protection
            StepFeature.CPU -> R.string.step_optimize_energy
            StepFeature.JUNK -> R.string.step_su_complete_success
            else -> R.string.app_name
        }
    }

    override fun screenOptions(): ScreenOptions = ScreenOptions(false, true, false)

    /**
     * Stores the state before rendering so the field matches what is on screen.
     */
    private fun setState(newState: CmuBlackStepperWork.StepState) {
        state = newState
        renderState(newState)
    }

    private fun renderState(state: CmuBlackStepperWork.StepState) {
        binding.recycler.setItems(CmuBlackStepperWork.adapterFor(state))

        val iconRes = when (state.feature) {
            StepFeature.JUNK -> R.drawable.bg_trash
            StepFeature.CPU -> R.drawable.bg_cpu
            StepFeature.MEMORY -> R.drawable.ic_vector_ram
            StepFeature.ENERGY -> R.drawable.bg_energy
            else -> R.drawable.ic_mainpayee
        }
        binding.icon.setImageResource(iconRes)
        // Tracked with "pre_step" on every render, so each setState call logs once.
        track(state.feature, "pre_step")

        // Texts follow data.feature rather than state.feature.
        showFeatureText(data.feature)

        // Show the scrollbar only when the step list is taller than the view
        binding.recycler.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Remove the listener on its first callback so the check runs once per render;
                // every renderState call adds a fresh listener.
                binding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Measured after layout, because height and scroll range are both 0 before the
                // recycler has been laid out.
                binding.recycler.isVerticalScrollBarEnabled =
                    binding.recycler.computeVerticalScrollRange() > binding.recycler.height
            }
        })

    }

    private fun showFeatureText(feature: StepFeature?) {
        // A null or unlisted feature shows the same texts as CPU.
        when (feature) {
            StepFeature.ENERGY -> {
                binding.title.setText(R.string.energy_saving_progress)
                binding.actionText.text =
                    mainActivity()?.getString(R.string.energy_saving_hint)
            }

            StepFeature.MEMORY -> {
                binding.title.setText(R.string.aging_title)
                binding.actionText.text =
                    mainActivity()?.getString(R.string.multiple_screening)
            }

            StepFeature.CPU -> {
                binding.title.setText(R.string.charging_progess)
                binding.actionText.text =
                    mainActivity()?.getString(R.string.pray_while_you_wait)
            }

            StepFeature.JUNK -> {
                binding.title.setText(R.string.accelerating_progess)
                binding.actionText.text =
                    mainActivity()?.getString(R.string.game_perform_clearing)
            }

            else -> {
                binding.title.setText(R.string.charging_progess)
                binding.actionText.text =
                    mainActivity()?.getString(R.string.pray_while_you_wait)
            }
        }
    }

    private fun handleClick(
        view: View
    ) {
        // Builds a new ProcessData that keeps feature and index and passes 1 as the third value;
        // data itself is left unchanged.
        val nextData = CmuBlackStepperWork.ProcessData(data.feature, data.index, 1)
        val activity = mainActivity()
        val callback = activity?.getCallback()

        // Nothing is sent when there is no activity or no callback.
        callback?.send(CmuActionStepKey.create(nextData))
    }

    private fun loadStepItems() {
        val feature = data.feature

        val allStep = when (feature) {
            StepFeature.JUNK -> {
                // Requires mainActivity() to be non-null here; the !! throws NullPointerException
                // when the fragment has no main activity.
                ListUtils.toList(mainActivity()?.resources?.getStringArray(R.array.su7_complete_njk_clean_steps)!!)
            }

            StepFeature.CPU -> ListUtils.toList(mainActivity()?.resources?.getStringArray(R.array.su8_complete_pro_steps)!!)
            StepFeature.MEMORY -> ListUtils.toList(mainActivity()?.resources?.getStringArray(R.array.su9_complete_ram_clean_steps)!!)
            StepFeature.ENERGY -> ListUtils.toList(mainActivity()?.resources?.getStringArray(R.array.su10_complete_energy_save_steps)!!)
            else -> ListUtils.toList(mainActivity()?.resources?.getStringArray(R.array.su10_complete_energy_save_steps)!!)
        }

        setState(
            CmuBlackStepperWork.StepState(
                data.feature,
                data.count,
                allStep
            )
        )
    }
}
