/*
 * Navigation key that holds a CmuWhiteStepperWork.ProcessData value and hands it to a new
 * WifiSecurityResultFragment whenever the fragment is created.
 */
package com.alterel.ultra.cmu_navigations.white_flow

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import app.wifi2.WifiSecurityResultFragment

@AutoValue
abstract class CmuWiFiSecurityResultKey:CmuBaseKey(){
    /**
     * AutoValue property whose value is the one given to create(), stored by the generated
     * subclass.
     */
    abstract  fun getProcessData():CmuWhiteStepperWork.ProcessData
    override fun createFragment(): BaseFragment {
        val y = WifiSecurityResultFragment()
        // The data reaches the fragment through its property rather than through a constructor
        // argument.
        y.data = getProcessData()
        return y
    }

    companion object {
        fun create(data:CmuWhiteStepperWork.ProcessData): CmuWiFiSecurityResultKey =
            AutoValue_CmuWiFiSecurityResultKey(data)
    }
}
