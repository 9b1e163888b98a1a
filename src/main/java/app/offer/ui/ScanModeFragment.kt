/*
 * Turns taps on three cards into one of three named modes, and opens a mode only once the app may
 * write system settings. A click records the mode in pendingMode and calls launchMode. If
 * permission is missing, launchMode asks for it and keeps the pending mode. onResume then retries
 * that mode once permission exists. Subclasses supply the binding and the hooks.
 */
package app.offer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import solvalor.BatterySaverManager
import app.offer.core.UserPrefs
import app.sdk.SdkBootstrap
import app.ui.binding.TimelineItemBinding
import com.alterel.ultra.cmu_activities.CmuMainActivity

abstract class ScanModeFragment : Fragment(), View.OnClickListener {

    /**
     * Wall-clock time of the last accepted click; the initial 0 lets the first click through.
     */
    private var lastClickTime = 0L

    /**
     * A subclass must set this before onViewCreated runs, or no card gets a click listener.
     */
    var binding: TimelineItemBinding? = null

    var batterySaverManager: BatterySaverManager? = null
        private set

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        // Ignore clicks that come within a second of the previous one
        if (System.currentTimeMillis() - lastClickTime < 1000L) return
        lastClickTime = System.currentTimeMillis()

        UserPrefs.getInstance()?.isUserDefined = true

        // The layout's three cards: normal (clean), ultra (optimize) and extreme (security) mode.
        when (view) {
            binding?.contentLayout -> {
                pendingMode = "normal"
                launchMode("normal")
            }
            binding?.detailLayout -> {
                pendingMode = "ultra"
                launchMode("ultra")
            }
            binding?.footerLayout -> {
                pendingMode = "extreme"
                launchMode("extreme")
            }
        }
    }

    /**
     * Returns silently if the host is not a CmuMainActivity, leaving pendingMode set for a later
     * resume.
     */
    private fun launchMode(mode: String) {
        val act = activity as CmuMainActivity? ?: return
        if (!batterySaverManager!!.canWriteSettings()) {
            batterySaverManager?.requestWriteSettings(act)
        } else {
            // Cleared before opening, so the next onResume does not launch the same mode again.
            pendingMode = null
            openMode(act, mode)
        }
    }

    open fun onContentReady() {}
    open fun openMode(act: CmuMainActivity, mode: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here so that onResume, which follows onViewCreated, finds it non-null.
        batterySaverManager = SdkBootstrap.instance.features.batterySaverManager
        binding?.detailLayout?.setOnClickListener(this)
        binding?.contentLayout?.setOnClickListener(this)
        binding?.footerLayout?.setOnClickListener(this)
        onContentReady()
    }

    override fun onResume() {
        super.onResume()
        if (batterySaverManager!!.canWriteSettings()) {
            // Retry the mode chosen before the permission was requested, posted: no screen change inside the resume pass
            pendingMode?.let { mode -> android.os.Handler(android.os.Looper.getMainLooper()).post { launchMode(mode) } }
        }
    }

    companion object {
        /**
         * A companion field, so every instance shares the pending choice, which outlasts this
         * fragment being recreated while the settings screen is shown.
         */
        private var pendingMode: String? = null
    }
}
