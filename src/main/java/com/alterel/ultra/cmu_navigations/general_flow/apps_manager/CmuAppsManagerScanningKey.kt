/*
 * Navigation key that yields a new AppsScanningFragment on each createFragment call, with nothing
 * set on the fragment before it is returned.
 */
package com.alterel.ultra.cmu_navigations.general_flow.apps_manager

import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.consent.AppsScanningFragment
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuAppsManagerScanningKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        return AppsScanningFragment()
    }

    companion object {
        /**
         * AutoValue generates the concrete subclass constructed here; with no properties it takes
         * no arguments.
         */
        fun create(): CmuAppsManagerScanningKey =
            AutoValue_CmuAppsManagerScanningKey()
    }
}
