/*
 * Navigation key for the HomeTabsFragment screen, where each createFragment call returns a new
 * instance.
 */
package com.alterel.ultra.cmu_navigations.white_flow

import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import app.garnevan.HomeTabsFragment

@AutoValue
abstract class CmuMainWhiteKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        return HomeTabsFragment()
    }

    companion object {
        /**
         * Instances come from this factory because the key is abstract and its concrete class is
         * generated by AutoValue.
         */
        fun create(): CmuMainWhiteKey = AutoValue_CmuMainWhiteKey()
    }
}
