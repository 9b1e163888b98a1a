/*
 * Navigation key for AppsManagerBlackWorkFragment; it has no properties, so under AutoValue's
 * equals every instance that create returns equals every other.
 */
package com.alterel.ultra.cmu_navigations.black_flow.apps_manager

import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.AppsManagerBlackWorkFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuAppsManagerBlackWorkKey : CmuBaseKey() {
    /**
     * Builds a new fragment on each call.
     */
    override fun createFragment(): BaseFragment = AppsManagerBlackWorkFragment()

    companion object KeyFactory {
        fun create(): CmuAppsManagerBlackWorkKey {
            return AutoValue_CmuAppsManagerBlackWorkKey()
        }
    }
}
