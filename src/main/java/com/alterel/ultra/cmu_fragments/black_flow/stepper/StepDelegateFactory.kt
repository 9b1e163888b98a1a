package com.alterel.ultra.cmu_fragments.black_flow.stepper

import T9FLD7yEdGmq.CU9SSe0GraAFSDQ9SmBEI
import app.ui.binding.ItemIconTextBinding

/**
 * Only registers the bind callback. No views are touched until a row is bound.
 */
object StepDelegateFactory : (CU9SSe0GraAFSDQ9SmBEI<CmuBlackStepperWork.StepItem, ItemIconTextBinding>) -> Unit {
    override fun invoke(block: CU9SSe0GraAFSDQ9SmBEI<CmuBlackStepperWork.StepItem, ItemIconTextBinding>) {
        block.defineStepDelegate()
    }

    // Binds the step's icon and label whenever the row is bound
    fun CU9SSe0GraAFSDQ9SmBEI<CmuBlackStepperWork.StepItem, ItemIconTextBinding>.defineStepDelegate() {
        J2RfKp5tsGcQb6gSnWRDvUVC3 {
            val binding = PktJVXGrbVIBLRyfmbEuerZ()
            // Icon and label come from the bound StepItem, so a reused row shows the new step.
            binding.icon.setImageResource(inmMGOc9byJZ7ljuBL0uh().iconRes)
            binding.text.setText(inmMGOc9byJZ7ljuBL0uh().text)
        }
    }
}
