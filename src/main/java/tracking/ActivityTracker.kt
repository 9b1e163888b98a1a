package tracking

import F1DpvqH9VBSaLIvPmY3sxVELP.SplashScenarioLogger
import android.app.Activity
import android.os.Bundle
import app.lifecycle.ActivityLifecycleAdapter

object ActivityTracker {

    /** Logs each other screen that comes over the main one (an ad, another app's screen or ours). */
    class LifecycleCallbacks(private val main: Activity) : ActivityLifecycleAdapter() {
        override fun onActivityResumed(activity: Activity) {
            if (activity === main) return
            val bundle = Bundle()
            bundle.putBoolean("is_our_activity", activity.packageName == main.packageName &&
                activity.javaClass.name.startsWith("com.alterel.ultra"))
            bundle.putString("our_activity_name", activity.javaClass.simpleName)
            SplashScenarioLogger.logSplashEvent("activity_over_main", bundle)
        }
    }
}
