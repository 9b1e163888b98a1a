/*
 * Navigation key whose inherited toFragment yields a new MainTabsFragment, with this key stored in
 * the fragment's arguments under "KEY".
 */
package com.alterel.ultra.cmu_navigations.black_flow

import com.google.auto.value.AutoValue
import app.clean.ui.MainTabsFragment
import app.navigation.main.BaseFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuMainBlackKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment = MainTabsFragment()

    companion object KeyFactory {
        fun create(): CmuMainBlackKey {
            return AutoValue_CmuMainBlackKey()
        }
    }
}
