/*
 * Navigation key for LeaksFragment; it carries no data, and createFragment returns a fresh
 * fragment on every call.
 */
package com.alterel.ultra.cmu_navigations.white_flow.solvalor

import app.solvalor.LeaksFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuSolvalorListKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        return LeaksFragment()
    }

    companion object {
        /**
         * Returns the AutoValue-generated implementation of this abstract key.
         */
        fun create(): CmuSolvalorListKey =
            AutoValue_CmuSolvalorListKey()
    }
}
