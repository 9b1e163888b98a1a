/*
 * Navigation key for AppsManagerWhiteFragment that holds no data, and each createFragment call
 * returns a new fragment instance.
 */
package com.alterel.ultra.cmu_navigations.white_flow.apps_manager

import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.AppsManagerWhiteFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuAppsManagerWhiteWorkKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        return AppsManagerWhiteFragment()
    }

    companion object {
        /**
         * Factory for the AutoValue-generated subclass, which needs no constructor arguments
         * because the key declares no properties.
         */
        fun create(): CmuAppsManagerWhiteWorkKey =
            AutoValue_CmuAppsManagerWhiteWorkKey()
    }
}
