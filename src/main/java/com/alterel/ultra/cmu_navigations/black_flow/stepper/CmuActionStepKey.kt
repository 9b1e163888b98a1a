/*
 * Navigation key that carries CmuBlackStepperWork.ProcessData into a BlackStepperFragment; create
 * wraps the data, and createFragment hands it to the fragment's data property.
 */
package com.alterel.ultra.cmu_navigations.black_flow.stepper

import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import com.alterel.ultra.cmu_fragments.black_flow.stepper.BlackStepperFragment
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuActionStepKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        val frg = BlackStepperFragment()
        // data is set inside createFragment, before toFragment puts this key into the arguments.
        frg.data = getProcessData()
        return frg
    }

    companion object KeyFactory {
        /**
         * Callers get a key here, since the class itself is abstract.
         */
        fun create(data: CmuBlackStepperWork.ProcessData): CmuActionStepKey {
            return AutoValue_CmuActionStepKey(data)
        }
    }

    /**
     * Property set by create; two keys with equal data are equal under AutoValue's equals.
     */
    abstract fun getProcessData(): CmuBlackStepperWork.ProcessData
}
