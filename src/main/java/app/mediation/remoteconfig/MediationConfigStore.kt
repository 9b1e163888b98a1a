/*
 * Stores the selected ad mediation source and a push flag in a private SharedPreferences file,
 * with "admob" and false as defaults when nothing is saved. Setting mediation also logs an
 * "ad_adapter" event that includes the stored push flag, so set isPush first if the event should
 * carry its new value.
 */
package app.mediation.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import app.sdk.SdkBootstrap

class MediationConfigStore(val context: Context) {

    // 使用 context.getSharedPreferences 来获取应用的 SharedPreferences 实例
    private var preferences: SharedPreferences? =
        context.getSharedPreferences("mediation_remote_config", Context.MODE_PRIVATE)

    var mediation: String
        // 获取已保存的广告聚合源
        get() = preferences?.getString("mediation_remote_config_value", "admob") ?: "admob"  // 默认为 "admob"
        // 设置广告聚合源并上报事件
        set(value) {
            preferences?.edit {
                putString("mediation_remote_config_value", value)
            }
            val bundle = Bundle()
            bundle.putString("mediation", value)
            // This reads isPush back from preferences, so it reports whatever flag was last saved.
            bundle.putBoolean("is_push", isPush)  // 标记是否为推送
            SdkBootstrap.getInstance().sharedPrefs.logEvent("ad_adapter", bundle)
        }

    var isPush: Boolean
        // 读取推送标志
        get() = preferences?.getBoolean(
            "mediation_remote_config_value_push",
            false
        ) == true  // 默认为 false
        // 设置推送标志
        set(value) {
            preferences?.edit {
                putBoolean("mediation_remote_config_value_push", value)
            }
        }
}
