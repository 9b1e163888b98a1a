/*
 * Navigation key with no properties, whose inherited toFragment yields a new OfferFragment that
 * carries this key under "KEY" in its arguments.
 */
package com.alterel.ultra.cmu_navigations.general_flow

import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import app.offer.ui.OfferFragment
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuOfferKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment = OfferFragment()

    companion object KeyFactory {
        fun create(): CmuOfferKey {
            return AutoValue_CmuOfferKey()
        }
    }
}
