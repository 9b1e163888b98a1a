/*
 * Navigation key for BlackStepperFragment2, built the same way as the other stepper keys: the
 * ProcessData given to create is kept as a property and set on the fragment's data.
 */
package com.alterel.ultra.cmu_navigations.black_flow.stepper

import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import com.alterel.ultra.cmu_fragments.black_flow.stepper.BlackStepperFragment2
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuPreStepKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        val frg = BlackStepperFragment2()
        // Assigned before toFragment writes this key into the arguments.
        frg.data = getProcessData()
        return frg
    }

    companion object KeyFactory {
        fun create(data: CmuBlackStepperWork.ProcessData): CmuPreStepKey {
            return AutoValue_CmuPreStepKey(data)
        }
    }

    abstract fun getProcessData(): CmuBlackStepperWork.ProcessData
}
