/*
 * Drives one screen of a multi-step feature flow: it reads the feature, step, circle and
 * short-flow flag from data, loads that feature's step strings, and renders the list, texts, icon
 * and button for the current position. onViewCreated must set finalStep and maxCircle before
 * loadSteps, because loadSteps trims the list with finalStep and render compares step and circle
 * to both limits. setState stores each new ItemState and renders it in one pass. The button calls
 * onNextClicked, which opens the next step of the same feature, starts the next feature in a new
 * circle, or goes back after the last step of the last circle.
 */
package com.alterel.ultra.cmu_fragments.black_flow.stepper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import solvalor.Feature
import com.alterel.ultra.R
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuPreStepKey
import app.ui.binding.IconTitleListBinding as StepperBinding
import app.offer.core.createProvider
import com.alterel.ultra.cmu_activities.CmuMainActivity
import logging.Logger
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig

class StepperFragment : BaseFragment() {



    /**
     * Limits set in onViewCreated: 3 and 1 in the short flow, 7 and 4 otherwise. Until then both
     * stay 0.
     */
    private var maxCircle = 0
    private var finalStep = 0
    private var isShortFlow : Boolean = false
    var data: CmuBlackStepperWork.ProcessData by createProvider()

    /**
     * Assigned in onCreateView. render and every text setter read it, so they throw if run before
     * the view is inflated.
     */
    private lateinit var binding: StepperBinding
    private lateinit var state: CmuBlackStepperWork.ItemState

    private fun setState(newState: CmuBlackStepperWork.ItemState) {
        state = newState
        render(state)
    }

    private fun render(state: CmuBlackStepperWork.ItemState) {
        binding.recyclerView.setItems(CmuBlackStepperWork.buildItems(state))
        binding.firstText.text = when (state.feature) {
            Feature.JUNK -> {
                getString(R.string.stepper_first_text_junk)
            }

            Feature.MEMORY -> {
                getString(R.string.stepper_first_text)
            }

            Feature.ENERGY -> {
                getString(R.string.stepper_first_text)
            }

            Feature.CPU -> {
                getString(R.string.stepper_first_text_cpu)
            }

            else -> {
                ""
            }
        }

        // Uses the loaded list size as the total, so a short flow that kept 3 items shows 3 rather
        // than the template's own count.
        updateStepCount(data.step, state.itemList.size)

        val icon = when (state.feature) {
            Feature.JUNK -> R.drawable.ic_stepper_junk
            Feature.MEMORY -> R.drawable.ic_stepper_memory
            Feature.ENERGY -> R.drawable.ic_stepper_energy
            Feature.CPU -> R.drawable.ic_stepper_cpu
            else -> R.drawable.empty_icon
        }
        // While countSteps of the state is below the item count, the screen shows the plain icon
        // and the next label. Otherwise it shows the done title and the active icon, and hides the
        // step count.
        if (state.countSteps < state.itemList.size) {

            binding.icon.setImageResource(icon)
            logFeatureEvent(state.feature, "next", data.step)
            binding.button.text = getString(R.string.stepper_next)


        }else{

            mainActivity?.let { CmuMainActivity.setLoadingVisible(it, false) }
            binding.title.visibility = View.VISIBLE
            binding.title.text = getString(R.string.stepper_txt_done)

            val icon = when (state.feature) {
                Feature.JUNK -> R.drawable.ic_stepper_junk_active
                Feature.MEMORY -> R.drawable.ic_stepper_memory_active
                Feature.ENERGY -> R.drawable.ic_stepper_energy_active
                Feature.CPU -> R.drawable.ic_stepper_cpu_active
                else -> R.drawable.empty_icon
            }

            binding.icon.setImageResource(icon)
            binding.subtitle.visibility = View.GONE
            logFeatureEvent(state.feature, "next_step")
        }
        // On the last step of the last circle, this block swaps the icon for the empty one and
        // sets the finish label. Examples are step 7 in circle 4 of the long flow, or step 3 in
        // circle 1 of the short flow.
        if (data.step==finalStep && data.circle==maxCircle){
            binding.title.visibility = View.VISIBLE
            binding.title.text = getString(R.string.stepper_txt_done)
            binding.icon.setImageResource(R.drawable.empty_icon)
            binding.subtitle.visibility = View.GONE
            binding.button.text = getString(R.string.finish_step)
            logFeatureEvent(state.feature, "finish")
        }

        // Runs after the branches above, so its title and first-text values replace theirs. On the
        // final step, its feature-specific button label also replaces the one set in the finish
        // block.
        setFeatureTexts(data.feature, data.step)

        // Only show the scrollbar once the laid-out list is taller than the view.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the check run only once, because render adds a
                // fresh listener on every call.
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val scrollable = binding.recyclerView.computeVerticalScrollRange() > binding.recyclerView.height
                binding.recyclerView.isVerticalScrollBarEnabled = scrollable
            }
        })

    }

    /**
     * Cycles JUNK to MEMORY to ENERGY to CPU. CPU, null and any other feature map to JUNK, so a
     * new circle after CPU starts again at JUNK.
     */
    private fun mapFeature(feature: Feature?): Feature {

        val next = when (feature) {

            Feature.JUNK -> Feature.MEMORY
            Feature.MEMORY -> Feature.ENERGY
            Feature.ENERGY -> Feature.CPU
            else -> Feature.JUNK

        }

        return next
    }

    private fun loadSteps() {

        // This local list shadows the data property, which is why the ItemState below reaches the
        // property through this.data.
        val data = when (data.feature) {
            Feature.JUNK -> {
                // Throws if mainActivity returns null.
                mainActivity?.resources?.getStringArray(R.array.clean_steps)!!
                    .toList()
            }

            Feature.MEMORY -> {

                mainActivity?.resources?.getStringArray(R.array.memory_steps)!!
                    .toList()
            }

            Feature.ENERGY -> {
                mainActivity?.resources?.getStringArray(R.array.energy_steps)!!
                    .toList()
            }

            Feature.CPU -> {
                mainActivity?.resources?.getStringArray(R.array.cpu_steps)!!
                    .toList()
            }

            else -> {
                // Features outside the four known ones reuse the CPU step list.
                mainActivity?.resources?.getStringArray(R.array.cpu_steps)!!
                    .toList()
            }

        }

        // In the short flow, only the first finalStep strings are kept (three once onViewCreated
        // has run). take returns the whole list when it has fewer.
        val shortData = if (isShortFlow){
            data.take(finalStep)
        }else{
            data
        }

        setState(CmuBlackStepperWork.ItemState(this.data.feature, this.data.step, shortData))

    }



    private fun onNextClicked() {


        // Before the final step, the same data is copied with step increased by one and shown as a
        // new action-step screen. For example, step 4 leads to step 5.
        if (data.step < finalStep) {

            val new = data.copy(step = data.step + 1)
            mainActivity
                ?.mainFlowController
                ?.showKey(CmuActionStepKey.create(new))


        } else {

            // At the final step, the last circle ends the flow by going back, while any earlier
            // circle moves on to the next feature.
            if (data.circle==maxCircle){


                mainActivity?.mainFlowController
                    ?.goBack()



            }else{

                val nextFeature = mapFeature(data.feature)

                // A new circle starts at step 0 with the next feature. For example, in the long
                // flow, step 7 of circle 2 with MEMORY yields ENERGY, circle 3, step 0.
                val new = CmuBlackStepperWork.ProcessData(nextFeature, data.circle+1, 0)
                mainActivity
                    ?.mainFlowController
                    ?.showKeyWithBundle(CmuPreStepKey.create(new))

            }


        }


    }

    private fun updateStepCount(currentStep: Int, allSteps: Int) {
        var step = getString(R.string.stepper_step_count)
        // The template holds a literal "5" as the total step count.
        step = step.replace("5", allSteps.toString())
        // Every "5" in the template is replaced, then currentStep fills the format argument. With
        // 3 items and step 2, each "5" becomes "3" and 2 is formatted in.
        binding.subtitle.text = String.format(step, currentStep)
    }

    /**
     * Sets the title and first text per feature. When step equals finalStep, it also swaps in a
     * feature-specific button label and first text. Null or unknown features get the CPU texts.
     */
    private fun setFeatureTexts(feature: Feature?, step: Int) {

        when (feature) {


            Feature.JUNK -> {

                binding.title.setText(R.string.txt_junk)
                binding.firstText.setText(R.string.stepper_first_text_junk)

                if (step == finalStep){
                    binding.button.setText(R.string.finish_step_junk)
                    binding.firstText.setText(R.string.cleaning)
                }

            }

            Feature.MEMORY -> {

                binding.title.setText(R.string.txt_boost_step)
                binding.firstText.setText(R.string.stepper_first_text)

                if (step == finalStep){
                    binding.button.setText(R.string.finish_step_memory)
                    binding.firstText.setText(R.string.optimizing)
                }

            }

            Feature.ENERGY -> {

                binding.title.setText(R.string.txt_optimizing_device)
                binding.firstText.setText(R.string.stepper_first_text)

                if (step == finalStep){
                    binding.button.setText(R.string.finish_step_energy)
                    binding.firstText.setText(R.string.optimize)
                }

            }

            Feature.CPU -> {
                binding.title.setText(R.string.txt_energy)
                binding.firstText.setText(R.string.stepper_first_text_cpu)
                if (step == finalStep){
                    binding.button.setText(R.string.finish_step_cpu)
                    binding.firstText.setText(R.string.cooling)

                }
            }
            else->{

                binding.title.setText(R.string.txt_energy)
                binding.firstText.setText(R.string.stepper_first_text_cpu)
                if (step == finalStep){
                    binding.button.setText(R.string.finish_step_cpu)
                    binding.firstText.setText(R.string.cooling)

                }

            }

        }

    }

    override fun getScreenConfig() = ScreenConfig(
        false,
        true,
        false
    )

    /**
     * Null or unknown features fall back to the generic clean title.
     */
    override fun getTitleResId() = when (data.feature) {
        Feature.JUNK -> R.string.title_junk
        Feature.MEMORY -> R.string.title_memory
        Feature.ENERGY -> R.string.title_energy
        Feature.CPU -> R.string.title_cpu
        else -> R.string.title_clean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = StepperBinding.inflate(inflater, container, false).let {
        // Keeps the binding for render and for the listeners that run later.
        binding = it
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Step and circle are read here, before loadSteps renders, so they can decide the button
        // label and loading state afterwards.
        val oldStep = data.step
        val oldCircle = data.circle
        isShortFlow = data.isShortFlow
        binding.recyclerView.addDelegates(createStepDelegate())

        if (isShortFlow){
            finalStep = 3
            maxCircle = 1
        }else{
            finalStep = 7
            maxCircle = 4
        }

        // Needs finalStep, maxCircle and the step delegate set above, since it trims the list and
        // renders at once.
        loadSteps()
        // Runs after render, so on the last step of the last circle this generic finish label
        // replaces the feature-specific one from setFeatureTexts.
        if (oldCircle==maxCircle && oldStep==finalStep){
            binding.button.setText(R.string.finish_step)
        }
        // The loading indicator is hidden on the final step of every circle, not only the last
        // one.
        if (oldStep==finalStep){
            mainActivity?.let { CmuMainActivity.setLoadingVisible(it, false) }
        }

        binding.button.setOnClickListener {
            onNextClicked()
        }

        Logger.tag("steps").log("max circle: $maxCircle  and current circle ${data.circle}")



    }


}
