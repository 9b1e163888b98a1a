/*
 * Screens write through setProcessedKey, setLaunchCount and reset, and observe packages and
 * launchCount; every write uses setValue, so it must run on the main thread.
 */
package com.alterel.ultra.cmu_fragments.white_flow.apps_manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state of the white apps-manager run, shared by the work and process screens:
 * the packages handled so far and how many process screens were opened (even counts skip the ad).
 */
class AppsManagerViewModel : ViewModel() {
    private val handled = MutableLiveData<List<String>>(emptyList())
    private val launches = MutableLiveData(0)

    val packages: LiveData<List<String>> get() = handled

    fun launchCount(): LiveData<Int> = launches

    fun setLaunchCount(count: Int) {
        launches.value = count
    }

    fun setProcessedKey(packageName: String) {
        // Appends into a new list so observers receive a fresh value; a package added twice is
        // listed twice.
        handled.value = handled.value.orEmpty() + packageName
    }

    /** Ends the run: the next one starts with no handled package. */
    fun reset() {
        // The launch count is left unchanged.
        handled.value = emptyList()
    }
}
