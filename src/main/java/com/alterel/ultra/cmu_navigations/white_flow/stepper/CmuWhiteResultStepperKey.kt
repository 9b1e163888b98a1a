/*
 * Navigation key that stores stepper process data and builds a StepperFragment loaded with it;
 * Factory.create produces the AutoValue implementation that backs the abstract property.
 */
package com.alterel.ultra.cmu_navigations.white_flow.stepper

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.StepperFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuWhiteResultStepperKey: CmuBaseKey() {

    abstract val processData: CmuWhiteStepperWork.ProcessData

    override fun createFragment(): BaseFragment {
        // Builds a new StepperFragment on each call and sets its data before returning it.
        return StepperFragment().apply {
            data = processData
        }
    }

    companion object Factory{
        fun create(data: CmuWhiteStepperWork.ProcessData): CmuWhiteResultStepperKey{
            return AutoValue_CmuWhiteResultStepperKey(data)
        }
    }
}
