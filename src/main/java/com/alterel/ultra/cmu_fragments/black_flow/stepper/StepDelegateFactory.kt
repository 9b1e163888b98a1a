package com.alterel.ultra.cmu_fragments.black_flow.stepper

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.binding.ItemIconTextBinding

/**
 * Only registers the bind callback. No views are touched until a row is bound.
 */
object StepDelegateFactory : (AdapterDelegateViewBindingViewHolder<CmuBlackStepperWork.ItemBlackStepperList, ItemIconTextBinding>) -> Unit {
    override fun invoke(block: AdapterDelegateViewBindingViewHolder<CmuBlackStepperWork.ItemBlackStepperList, ItemIconTextBinding>) {
        block.defineStepDelegate()
    }

    // Binds the step's icon and label whenever the row is bound
    fun AdapterDelegateViewBindingViewHolder<CmuBlackStepperWork.ItemBlackStepperList, ItemIconTextBinding>.defineStepDelegate() {
        bind {
            val binding = this.binding
            // Icon and label come from the bound step row, so a reused row shows the new step.
            binding.icon.setImageResource(item.icon)
            binding.text.setText(item.text)
        }
    }
}
