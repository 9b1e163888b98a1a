/*
 * Wraps the Firebase Remote Config singleton. The constructor sets the fetch interval and starts
 * one fetchAndActivate, and whenFetched and fetch later hang listeners on its Task.
 * listenForUpdates reacts to real-time config pushes by activating them. getString reads whatever
 * values are active at the time of the call, and fetch also copies the "adAdapter" value into
 * MediationConfigStore.
 */
package app.mediation.remoteconfig

import android.content.Context
import logging.Logger
import app.offer.core.Action
import app.sdk.AppSettings
import app.sdk.SdkBootstrap
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfigSettings

class RemoteConfigManager(private val context: Context) {

    /**
     * A process-wide instance, so every manager shares the same values and listeners.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Set once in init. Every whenFetched call listens to this same startup fetch instead of
     * starting another one.
     */
    private var fetchTask: Task<Boolean>? = null

    init {
        val isDebug = AppSettings.isDebug()  // 获取是否是调试环境

        // Debug builds fetch from the backend on every call; otherwise a fetch within an hour of
        // the last one is served from cache.
        val configSettings = remoteConfigSettings {
            // 设置配置对象，根据是否是调试模式决定拉取间隔
            minimumFetchIntervalInSeconds = if (isDebug) {
                0L  // 调试模式下不限制拉取间隔
            } else {
                3600L  // 非调试模式下，最小拉取间隔为一小时
            }
        }

        // 设置 Remote Config 的配置
        remoteConfig.setConfigSettingsAsync(configSettings)

        // 启动拉取配置
        fetchTask = remoteConfig.fetchAndActivate()
        fetchTask?.addOnSuccessListener {
            // A failure is not logged here; whenFetched reports it as null.
            Logger.tag("RemoteConfig").info("Remote config was fetched")
        }
    }

    // 监听远程配置更新
    fun listenForUpdates(onUpdate: Action?) {
        // Each call adds another listener, so calling this twice runs onUpdate twice per change.
        remoteConfig.addOnConfigUpdateListener(object : com.google.firebase.remoteconfig.ConfigUpdateListener {
            override fun onUpdate(configUpdate: com.google.firebase.remoteconfig.ConfigUpdate) {
                Logger.tag("RemoteConfig").info("Updated keys: ${configUpdate.updatedKeys}")
                // Received values stay inactive until activation succeeds; onUpdate runs only
                // then, and a failed activation is dropped without a log.
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task?.isSuccessful == true) {
                        // sharedPrefs is the analytics hub, so every activated push is counted as
                        // an event.
                        SdkBootstrap.getInstance().sharedPrefs.logEvent("remote_config_update")
                        onUpdate?.invoke()
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.tag("RemoteConfig").error("Config update error with code: ${error.code}")
            }
        })
    }

    // 获取远程配置
    fun whenFetched(listener: ConfigListener) {
        // Listeners attached after the startup fetch has finished still run once, so this can be
        // called at any time; a failed fetch yields null instead of the config.
        fetchTask?.addOnSuccessListener {
            // Task listeners run on the main thread, and only one of the two fires, because the
            // task either succeeds or fails.
            listener.onResult(remoteConfig)
        }
        fetchTask?.addOnFailureListener {
            listener.onResult(null)
        }
    }

    /**
     * Stores the fetched ad network ("adAdapter") unless a push set it, for the next start; then
     * tells whether the fetch worked. RemoteConfigListener does the same with a live switch.
     */
    fun fetch(onReady: (Boolean) -> Unit) {
        whenFetched(object : ConfigListener {
            override fun onResult(config: FirebaseRemoteConfig?) {
                val store = MediationConfigStore(context)
                val adapter = config?.getString("adAdapter")
                // Example: a fetched "X" with no push flag and a stored "Y" stores "X". An empty
                // value, a push flag or the same value leaves the store as it is.
                if (!adapter.isNullOrEmpty() && !store.isPush && adapter != store.mediation) store.mediation = adapter
                // True whenever the fetch worked, even if nothing was stored.
                onReady(config != null)
            }
        })
    }

    // 根据 key 获取配置值
    fun getString(key: String): String {
        // Reads the currently active value, which is a default until the startup fetch has been
        // activated.
        return remoteConfig.getString(key)
    }

    // 配置监听器接口
    interface ConfigListener {
        /**
         * config is null when the startup fetch failed.
         */
        fun onResult(config: FirebaseRemoteConfig?)
    }
}
