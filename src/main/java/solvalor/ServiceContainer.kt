package solvalor

import android.content.Context
import appinfo.AppInfoCache

/**
 * Each service is created eagerly, once per container, in declaration order; only the first
 * receives the cache.
 */
class ServiceContainer(appContext: Context, cache: AppInfoCache) {
    val appInfo: ThermalMonitor = ThermalMonitor(appContext, cache)
    val securityChecker = MemoryBooster(appContext)
    val emulatorChecker = BatterySaverManager(appContext)
    val debugChecker = JunkCleaner(appContext)
    val tamperChecker = SecurityScanner(appContext)
    val solvaLorManager = SolvaLorManager(appContext)
    val hookChecker = HookChecker(appContext)
    val signatureChecker = WifiWidgetSettings(appContext)
    val antivirusSettings = AntivirusSettings(appContext)
}
