/*
 * Builds and holds one instance of each app service, all given the same Context, so callers reach
 * every service through this single container.
 */
package solvalor

import android.content.Context

/**
 * Each service is created eagerly, once per container, in declaration order.
 */
class ServiceContainer(appContext: Context) {
    /**
     * Every service gets the same appContext passed to the constructor.
     */
    val thermalMonitor = ThermalMonitor(appContext)
    val memoryBooster = MemoryBooster(appContext)
    val batterySaverManager = BatterySaverManager(appContext)
    val junkCleaner = JunkCleaner(appContext)
    val securityScanner = SecurityScanner(appContext)
    val solvaLorManager = SolvaLorManager(appContext)
    val jalvoDexManager = JalvoDexManager(appContext)
    val wifiSettings = WifiWidgetSettings(appContext)
    val antivirusSettings = AntivirusSettings(appContext)
}
