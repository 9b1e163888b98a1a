/*
 * Holds the breach list in LiveData so it outlives fragment views; setBreaches pushes a list and
 * getBreaches lets views observe it.
 */
package app.solvalor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanbelix.features.solvalor.Breach

class LeaksViewModel : ViewModel() {
    private val breaches = MutableLiveData<List<Breach>?>()

    private fun clearIfNotEmpty() {
        // Only a non-empty list is replaced by null; an empty list or null stays as it is.
        if (!breaches.value.isNullOrEmpty()) {
            breaches.value = null
        }
    }

    fun getBreaches(): LiveData<List<Breach>?> {
        return breaches
    }

    override fun onCleared() {
        super.onCleared()
        clearIfNotEmpty()
    }

    fun setBreaches(breaches: List<Breach>) {
        this.breaches.value = breaches
    }
}
