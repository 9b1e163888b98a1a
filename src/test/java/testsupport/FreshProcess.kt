/*
 * A Robolectric lifecycle plugin that runs just before the application is set up. It uses
 * reflection to null the static singleton fields of several app and library classes, and it resets
 * the process lifecycle owner's counters, flags and registry. Doing this before the application is
 * created means the next onCreate builds every singleton again instead of finding the ones left by
 * an earlier test.
 */
package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts like a new app process: before Robolectric creates the application (CmuApp),
 * the process-wide singletons the app keeps (WorkManager, the SDK hub, the user's flags) are
 * cleared, so CmuApp.onCreate runs whole again.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Both WorkManagerImpl instance fields are cleared, so WorkManager can be initialized
        // again for the new application.
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", "sDefaultInstance")
        clear("app.sdk.SdkBootstrap", "instance")
        clear("app.offer.core.UserPrefs", "instance")
        clear("analytics2.AcquisitionTracker", "instance")
        clear("com.google.firebase.remoteconfig.FirebaseRemoteConfig", "instance")
        clear("app.language.LanguageList", "instance")
        clear("androidx.startup.AppInitializer", "sInstance")
        // ProcessLifecycleOwner is a JVM-wide final instance: it starts again with no activity and no observers.
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        // Zero counters, with pause and stop both marked as sent, describe an owner with no
        // started activity. A new LifecycleRegistry drops every earlier observer.
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
                "handler" to null, "registry" to androidx.lifecycle.LifecycleRegistry(owner))) {
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        // Resetting the initialized flag lets LifecycleDispatcher register its callbacks with the
        // new application.
        androidx.lifecycle.LifecycleDispatcher::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .let { (it.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false) }
    }

    private fun clear(className: String, vararg fields: String) {
        // Loads each class with the context class loader and initializes it. A missing class or
        // field throws, and only static fields can be set with a null owner.
        val owner = Class.forName(className, true, Thread.currentThread().contextClassLoader)
        for (name in fields) {
            owner.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
