/*
 * Turns Wi-Fi network data into DiffItem rows for diff-based lists. buildItems maps each network
 * to one row, and the network's encryption level picks that row's risk label resource and tint
 * colour. buildDetails turns one NetworkInfo into label/value rows, in a fixed order. The object
 * keeps no state, and each call returns a new list.
 */
package app.wifi2

import android.content.Context
import android.graphics.Color
import app.wifi.EncryptionType
import app.wifi.NetworkInfo
import app.wifi.WifiListItem as WifiNetwork
import com.alterel.ultra.R
import itemdiff.DiffItem
import itemdiff.DiffItemBase

object WifiItemMapper {

    fun buildItems(state: List<WifiNetwork>): List<DiffItem> {
        val items = mutableListOf<DiffItem>()

        // Each element is read back through state[index], which is the same element as item. An
        // empty input gives an empty list.
        state.forEachIndexed{ index, item ->
            val id = state[index].toString()
            val name = state[index].name
            // This when has no else, so its three branches must cover every EncryptionType value
            // for it to compile.
            val description = when(state[index].encryption){
                EncryptionType.DANGEROUS -> R.string.enneryption_wifi_hight_risk
                EncryptionType.RISKILY -> R.string.enneryption_wifi_middle_risk
                EncryptionType.SAFELY -> R.string.enneryption_wifi_low_risk
            }
            val isCheck = state[index].isConnected
            // Each branch pairs with the matching label branch above, so a row's colour always
            // goes with its risk label. The colour is parsed again on every iteration.
            val color = when(state[index].encryption){
                EncryptionType.DANGEROUS -> Color.parseColor("#EB5757")
                EncryptionType.RISKILY -> Color.parseColor("#FF9549")
                EncryptionType.SAFELY -> Color.parseColor("#27AE60")
            }

            items.add(
                WifiListItem(
                    id = id,
                    name = name,
                    labelResId = description,
                    checked = isCheck,
                    color = color
                )
            )
        }
        return items
    }

    /**
     * The id and checked values are private, and callers read checked through isChecked(). The
     * generated equals still compares all five fields.
     */
    data class WifiListItem(
        private val id: String,
        val name: String,
        val labelResId: Int,
        private val checked: Boolean,
        val color: Int,
    ) : DiffItemBase() {
        fun isChecked(): Boolean = checked
        override fun toString(): String =
            "WiFiListItem(id=$id, name=$name, description=$labelResId, isCheck=$checked, color=$color)"
        /**
         * Diff identity is the network's toString text, passed in as id; networks with equal
         * text share an id.
         */
        override fun getItemId(): String = id
    }

    /**
     * The key is the label resource id as text, so a row's diff identity comes from its label and
     * not its value.
     */
    data class WifiDetailsItem(
        private val key: String,
        val labelResId: Int,
        val value: String
    ) : DiffItemBase() {

        override fun toString(): String =
            "WiFiDeTailsList(id=$key, name=$labelResId, description=$value)"
        override fun getItemId(): String = key
    }

    fun buildDetails(context: Context, state: NetworkInfo): List<DiffItem> {

        val itemsNetwork = mutableListOf<DiffItem>()

        // mapOf keeps insertion order, so rows appear in the order written here. A null
        // isOpenNetwork counts as not open, and a strength of 75 shows as "75 %".
        val fieldNameToLabel = mapOf(
            R.string.current_ssid_name to state.name,
            R.string.security_type to if(state.isOpenNetwork == true) context.getString(R.string.no_security_open_network)
                                        else  context.getString(R.string.security_available),
            R.string.encryption to state.encryption,
            R.string.device_ip to state.deviceIp,
            R.string.router_ip to state.hotspotIp,
            R.string.signal_strength_wifi to state.strength.toString() + " %",
            R.string.wifi_speed to state.speedDown.toString() + " Mbps"
        )

        fieldNameToLabel.forEach { (fieldName, value) ->
            itemsNetwork.add(
                WifiDetailsItem(
                    key = fieldName.toString(),
                    labelResId = fieldName,
                    value = value
                )
            )
        }
        return itemsNetwork
    }
}
