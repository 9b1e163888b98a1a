/*
 * Navigation key that opens a StepperFragment and passes it the CmuBlackStepperWork.ProcessData
 * given to create; the three stepper keys share this data type and differ only in the fragment
 * class they build.
 */
package com.alterel.ultra.cmu_navigations.black_flow.stepper

import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_fragments.black_flow.stepper.StepperFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuResultStepKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        val frg = StepperFragment()
        frg.data = getProcessData()
        return frg
    }

    companion object KeyFactory {
        fun create(data: CmuBlackStepperWork.ProcessData): CmuResultStepKey {
            return AutoValue_CmuResultStepKey(data)
        }
    }

    /**
     * Read each time createFragment runs.
     */
    abstract fun getProcessData(): CmuBlackStepperWork.ProcessData
}
