/*
 * Navigation key that carries stepper process data into a new CmuWhiteActionStepperFragment;
 * Factory.create wraps the data in the AutoValue implementation, and createFragment passes it to
 * each fragment it builds.
 */
package com.alterel.ultra.cmu_navigations.white_flow.stepper

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteActionStepperFragment
import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuWhiteActionStepperKey: CmuBaseKey() {

    abstract val processData: CmuWhiteStepperWork.ProcessData

    override fun createFragment(): BaseFragment {
        return CmuWhiteActionStepperFragment().apply {
            data = processData
        }
    }

    companion object Factory{
        /**
         * The generated AutoValue constructor stores the data as the key's processData value.
         */
        fun create(data: CmuWhiteStepperWork.ProcessData): CmuWhiteActionStepperKey{
            return AutoValue_CmuWhiteActionStepperKey(data)
        }
    }
}
