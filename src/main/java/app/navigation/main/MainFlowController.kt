/*
 * Drives fragment navigation for one activity through a simple-stack Navigator. The init block
 * installs a one-key history chosen from UserPrefs, and each later backstack change arrives in
 * handleStateChange, which passes it to FragmentStateChanger and then reports completion.
 * FragmentStateChanger reports the shown fragment back through onFragmentChanged, and both notices
 * go out through FlowCallback. Most query and show methods read the backstack bound to the
 * activity, so they depend on install having run. showKey and showKeyWithBundle recreate the
 * activity when no backstack with a state changer is available.
 */
package app.navigation.main

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.alterel.ultra.cmu_navigations.black_flow.CmuMainBlackKey
import com.alterel.ultra.cmu_navigations.white_flow.CmuMainWhiteKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.StateChange
import com.zhuinden.simplestack.StateChanger
import F1DpvqH9VBSaLIvPmY3sxVELP.SplashScenarioLogger
import com.zhuinden.simplestack.navigator.Navigator
import app.offer.core.UserPrefs
import app.sdk.SdkBootstrap

class MainFlowController(
    private val activity: AppCompatActivity,
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager,
    private val callback: FlowCallback
) : StateChanger, FragmentStateChanger.Listener {

    interface FlowCallback {
        fun onNavigationDone()
        fun onFragmentSelected(fragment: Fragment?)
    }

    /**
     * Declared before init so it already exists when install, called in init, hands state changes
     * to this controller.
     */
    private val fragmentNavigator =
        FragmentStateChanger(fragmentManager, container.id, this)

    init {
        Navigator.configure()
            .setStateChanger(this)
            .install(activity, container, History.single(initialHistory()))
    }

    /**
     * Paid traffic starts on the black main key; a null UserPrefs instance or unpaid traffic
     * starts on the white main key.
     */
    private fun initialHistory(): CmuBaseKey {
        val prefs = UserPrefs.getInstance()
        val start: CmuBaseKey = when {
            prefs != null && prefs.isPaidTraffic -> CmuMainBlackKey.create()
            else -> CmuMainWhiteKey.create()
        }
        return start
    }

    override fun onFragmentChanged(fragment: Fragment?) {
        callback.onFragmentSelected(fragment)
    }

    /**
     * Completion is signalled on both paths so the change does not stay pending and isBusy returns
     * false again; onNavigationDone fires only when fragments were actually swapped.
     */
    override fun handleStateChange(stateChange: StateChange, completionCallback: StateChanger.Callback) {
        // Nothing to switch when the top key stays the same
        if (stateChange.isTopNewKeyEqualToPrevious()) {
            completionCallback.stateChangeComplete()
            return
        }
        fragmentNavigator.applyStateChange(stateChange)
        completionCallback.stateChangeComplete()
        callback.onNavigationDone()
    }

    /**
     * Casts the top entry to CmuBaseKey, so a key of any other type in the history makes this
     * throw.
     */
    fun getCurrentKey(): CmuBaseKey =
        Navigator.getBackstack(activity).getHistory<Any>().top<Any>() as CmuBaseKey

    fun isAtRoot(): Boolean =
        Navigator.getBackstack(activity).getHistory<Any>().size <= 1

    // False at the root, where the activity handles back itself.
    fun goBack(): Boolean {
        if (isAtRoot()) return false
        // Jumps straight to the root key rather than popping one entry, so with three keys in
        // history back returns to the first.
        Navigator.getBackstack(activity).jumpToRoot(StateChange.BACKWARD)
        return true
    }

    fun getCurrentFragment(): Fragment? {
        // Takes the last history entry, which is the top key, and looks its fragment up by the
        // describe() tag; returns null when no fragment carries that tag.
        val key = Navigator.getBackstack(activity).getHistory<Any>()[
            Navigator.getBackstack(activity).getHistory<Any>().size - 1
        ] as CmuBaseKey
        return fragmentManager.findFragmentByTag(key.describe())
    }

    fun isNonMainKey(): Boolean {
        return getCurrentKey() !is CmuMainBlackKey && getCurrentKey() !is CmuMainWhiteKey
    }

    fun showKeyWithBundle(key: CmuBaseKey, sessionBundle: Bundle? = null) {
        // Log the attempt with the session bundle, or bare when there is none
        sessionBundle?.let {
            SplashScenarioLogger.logSplashEvent("try_show_result_fragment", it)
        }
        if (sessionBundle == null) {
            SdkBootstrap.getInstance().sharedPrefs.logEvent("try_show_result_fragment")
        }

        var nav: Backstack? = null
        // A NullPointerException from the lookup is recorded and leaves nav null, which sends
        // control to the recreate branch.
        try {
            nav = Navigator.getBackstack(activity)
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        if (nav != null && nav.hasStateChanger()) {
            val history = nav.getHistory<Any>()
            // With more than one entry the top is replaced in the forward direction; with only the
            // root the key is pushed. Example: [main, A] plus B gives [main, B], and [main] plus B
            // also gives [main, B].
            if (history.size > 1) nav.replaceTop(key, 1)
            else nav.goTo(key)
        } else {
            try {
                // Recreating rebuilds the activity; it is skipped while the activity is finishing,
                // and any failure is only recorded.
                if (!activity.isFinishing) activity.recreate()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun showKey(key: CmuBaseKey) {
        var nav: Backstack? = null
        try {
            nav = Navigator.getBackstack(activity)
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        if (nav != null && nav.hasStateChanger()) {
            // The flag is set only on the path that navigates; the recreate path leaves it
            // unchanged.
            UserPrefs.getInstance()?.isUserDefined = true
            val history = nav.getHistory<Any>()
            if (history.size > 1) nav.replaceTop(key, 1)
            else nav.goTo(key)
        } else {
            try {
                if (!activity.isFinishing) activity.recreate()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun hasNavigator(): Boolean = Navigator.isNavigatorAvailable(activity)

    /**
     * True between a queued state change and its stateChangeComplete call in handleStateChange.
     */
    fun isBusy(): Boolean = Navigator.getBackstack(activity).isStateChangePending()
}
