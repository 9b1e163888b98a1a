/*
 * Navigation key whose createFragment builds a new AppsManagerCongratulationsFragment each time it
 * is called, passing it no data.
 */
package com.alterel.ultra.cmu_navigations.general_flow.apps_manager

import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import consent.AppsManagerCongratulationsFragment
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuAppsManagerCongratulationsKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        return AppsManagerCongratulationsFragment()
    }

    companion object {
        /**
         * The key declares no abstract properties, so the AutoValue-generated subclass built here
         * takes no constructor arguments.
         */
        fun create(): CmuAppsManagerCongratulationsKey =
            AutoValue_CmuAppsManagerCongratulationsKey()
    }
}
