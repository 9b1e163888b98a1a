/*
 * Lets a ViewModelProvider build an AdViewModel around the supplied AdManager. A class that
 * AdViewModel can be assigned to, such as AdViewModel itself, gets a new AdViewModel. Any other
 * class throws IllegalArgumentException naming it.
 */
package app.ads

import ads.AdManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AdViewModelFactory(private val adManager: AdManager) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AdViewModel(adManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

}
