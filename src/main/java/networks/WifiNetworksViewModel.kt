package networks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.wifi.WifiListItem

/** The Wi-Fi check's activity-scoped state: the networks of the last scan, until the flow ends. */
class WifiNetworksViewModel : ViewModel() {
    private val items = MutableLiveData<List<WifiListItem>?>()

    val securityItems: LiveData<List<WifiListItem>?> get() = items

    fun setNetworks(networks: List<WifiListItem>) {
        items.value = networks
    }

    fun clear() {
        items.value = null
    }
}
