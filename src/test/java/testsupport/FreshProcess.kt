package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts like a new app process: before Robolectric creates the application (CmuApp),
 * the process-wide singletons the app keeps (WorkManager, the SDK hub, the user's flags) are
 * cleared, so CmuApp.onCreate runs whole again.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", "sDefaultInstance")
        clear("app.sdk.SdkBootstrap", "instance")
        clear("app.offer.core.UserPrefs", "instance")
        clear("analytics2.AcquisitionTracker", "instance")
        clear("com.google.firebase.remoteconfig.FirebaseRemoteConfig", "instance")
        clear("app.language.LanguageList", "instance")
    }

    private fun clear(className: String, vararg fields: String) {
        val owner = Class.forName(className, true, Thread.currentThread().contextClassLoader)
        for (name in fields) {
            owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
