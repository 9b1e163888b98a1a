/*
 * Forwards configuration updates to a lazily built ConfigManager and refresh requests to a
 * ServiceHelper, typically through the instance returned by current().
 */
package app.utility

class UtilityConfigRefresher {

    val helper: ServiceHelper = ServiceHelper()

    /**
     * Created on first access rather than when the refresher is constructed.
     */
    val configManager: ConfigManager by lazy {
        ConfigManager()
    }

    fun updateConfiguration(configuration: UtilityServiceConfiguration) {
        configManager.updateConfiguration(configuration)
    }

    fun refresh() {
        helper.refresh()
    }

    companion object {
        @Volatile
        private var instance: UtilityConfigRefresher = UtilityConfigRefresher()

        @JvmStatic
        fun current(): UtilityConfigRefresher = instance
    }
}
