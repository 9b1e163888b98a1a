/*
 * Navigation key that opens SolvalorEmailFragment, creating a new instance every time
 * createFragment runs.
 */
package com.alterel.ultra.cmu_navigations.white_flow.solvalor

import app.solvalor.SolvalorEmailFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuSolvalorCheckEmailKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        return SolvalorEmailFragment()
    }

    companion object {
        /**
         * The generated subclass built here takes no arguments, since the key declares no
         * properties.
         */
        fun create(): CmuSolvalorCheckEmailKey =
            AutoValue_CmuSolvalorCheckEmailKey()
    }
}
