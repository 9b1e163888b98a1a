/*
 * Navigation key that stores stepper process data and, when asked for a fragment, builds a
 * GarneVanStepperFragment holding that data; Factory.create builds the AutoValue implementation
 * from the data.
 */
package com.alterel.ultra.cmu_navigations.white_flow.stepper

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_fragments.white_flow.stepper.GarneVanStepperFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuCongratulationsKey: CmuBaseKey(){

    /**
     * AutoValue reads this abstract property to generate the constructor argument, equals and
     * hashCode, so two keys with equal data compare equal.
     */
    abstract val processData: CmuWhiteStepperWork.ProcessData

    /**
     * Every call builds a fresh fragment, and the data is passed in through its data property.
     */
    override fun createFragment(): BaseFragment {
        return GarneVanStepperFragment().apply {
            data = processData
        }
    }

    companion object Factory{
        fun create(data: CmuWhiteStepperWork.ProcessData): CmuCongratulationsKey{
            return AutoValue_CmuCongratulationsKey(data)
        }
    }
}
