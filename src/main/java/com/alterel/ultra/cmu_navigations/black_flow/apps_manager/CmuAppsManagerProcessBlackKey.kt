/*
 * Navigation key that carries a CmuAppsManagerWorkBlack.ProcessData value and opens an
 * AppsProcessBlackFragment with it; create wraps the data, and the inherited toFragment then
 * stores the key under "KEY" in the arguments.
 */
package com.alterel.ultra.cmu_navigations.black_flow.apps_manager

import com.google.auto.value.AutoValue
import app.navigation.main.BaseFragment
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.AppsProcessBlackFragment
import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack
import com.alterel.ultra.cmu_navigations.CmuBaseKey

@AutoValue
abstract class CmuAppsManagerProcessBlackKey : CmuBaseKey() {
    override fun createFragment(): BaseFragment {
        val frag = AppsProcessBlackFragment()
        // The data goes to the fragment directly through its data property, not through the arguments
        // bundle.
        frag.data = getProcessData()
        return frag
    }

    companion object KeyFactory {
        fun create(data: CmuAppsManagerWorkBlack.ProcessData): CmuAppsManagerProcessBlackKey {
            return AutoValue_CmuAppsManagerProcessBlackKey(data)
        }
    }

    /**
     * AutoValue property holding the data passed to create, so two keys with equal data compare
     * equal and share a hashCode.
     */
    abstract fun getProcessData(): CmuAppsManagerWorkBlack.ProcessData
}
