/*
 * Implements seven Application.ActivityLifecycleCallbacks methods with empty bodies, so a subclass
 * can be registered on the Application while ignoring every other event.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** No-op base for lifecycle callbacks, so subclasses override only the events they need. */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    /**
     * savedInstanceState is null on a fresh launch and non-null when the activity is recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Values a subclass puts in outState come back as savedInstanceState in onActivityCreated.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
