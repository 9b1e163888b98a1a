/*
 * Navigation key with no properties: create returns an AutoValue instance, and toFragment turns it
 * into a new SubscriptionFragment with the key in its arguments.
 */
package com.alterel.ultra.cmu_navigations.general_flow

import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import app.offer.ui.SubscriptionFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuSubsKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment = SubscriptionFragment()

    companion object KeyFactory {
        fun create(): CmuSubsKey {
            return AutoValue_CmuSubsKey()
        }
    }
}
