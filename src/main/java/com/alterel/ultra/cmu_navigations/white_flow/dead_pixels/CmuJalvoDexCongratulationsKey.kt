/*
 * Navigation key with no data of its own: createFragment returns a new WhiteResultFragment on each
 * call, and Factory.create takes no arguments.
 */
package com.alterel.ultra.cmu_navigations.white_flow.dead_pixels

import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.google.auto.value.AutoValue
import app.jalvodex.WhiteResultFragment
import app.navigation.main.BaseFragment

@AutoValue
abstract class CmuJalvoDexCongratulationsKey: CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        return WhiteResultFragment()
    }

    companion object Factory{
        fun create(): CmuJalvoDexCongratulationsKey{
            return AutoValue_CmuJalvoDexCongratulationsKey()
        }
    }
}
