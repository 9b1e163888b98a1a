/*
 * Navigation key carrying a CmuAppsManagerWorkWhite.ProcessData value; createFragment builds an
 * AppsManagerProcessWhiteFragment and sets that value on it before returning it.
 */
package com.alterel.ultra.cmu_navigations.white_flow.apps_manager

import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.AppsManagerProcessWhiteFragment
import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuAppsManagerProcessWhiteKey : CmuBaseKey() {
    /**
     * AutoValue property filled from the create() argument; it takes part in the generated equals
     * and hashCode, so two keys built from equal data compare equal.
     */
    abstract fun getProcessData(): CmuAppsManagerWorkWhite.ProcessData
    override fun createFragment(): BaseFragment {
        val f = AppsManagerProcessWhiteFragment()
        f.data = getProcessData()
        return f
    }

    companion object {
        fun create(data: CmuAppsManagerWorkWhite.ProcessData): CmuAppsManagerProcessWhiteKey =
            AutoValue_CmuAppsManagerProcessWhiteKey(data)
    }
}
