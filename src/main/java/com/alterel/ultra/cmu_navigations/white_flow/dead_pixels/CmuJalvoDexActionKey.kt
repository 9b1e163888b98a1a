/*
 * Wraps stepper process data in an AutoValue navigation key whose createFragment builds a
 * JalvoDexFragment carrying that data; callers obtain keys through Factory.create.
 */
package com.alterel.ultra.cmu_navigations.white_flow.dead_pixels

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.jalvodex.JalvoDexFragment
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuJalvoDexActionKey: CmuBaseKey() {

    abstract val processData: CmuWhiteStepperWork.ProcessData

    override fun createFragment(): BaseFragment {
        return JalvoDexFragment().apply {
            // Set inside apply so the fragment is returned already holding the key's data.
            data = processData
        }
    }

    companion object Factory{
        fun create(data: CmuWhiteStepperWork.ProcessData): CmuJalvoDexActionKey{
            return AutoValue_CmuJalvoDexActionKey(data)
        }
    }
}
