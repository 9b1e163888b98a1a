/*
 * Shows a processing screen for one app chosen earlier, cycles status texts while it waits, then
 * runs the chosen action on that app's package. When the banner check returns false, the action
 * fires after a fixed nine-second delay. Otherwise an ad delegate is created, and the action runs
 * when the delegate calls the listener's release. Pressing back opens a confirmation dialog that
 * pauses ads and raises isDialogShown, which the listener reports through isLoaded. After the
 * action, the package name is emitted to fixedPackages and the work screen is shown.
 */
package com.alterel.ultra.cmu_fragments.black_flow.apps_manager

import com.alterel.ultra.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads.AdProgressListener
import app.ads.AdController
import app.consent.Analytics
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import com.alterel.ultra.cmu_app.CmuApp
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionAdmobAdsDelegate
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionApplovinAdsDelegate
import analytics2.BackPressHandler
import analytics2.BannerPrefs as CmuBannerPrefs
import analytics2.ActionDialogFragment as CmuMainActivityDialog
import app.sdk.SdkBootstrap
import app.ui.binding.LottieTextBinding as FragmentAppsProcessBlackBinding
import app.offer.core.ActionWrapper as DialogAction
import app.offer.core.createProvider
import com.alterel.ultra.cmu_navigations.black_flow.apps_manager.CmuAppsManagerBlackWorkKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import utils.openAppSettings
import utils.uninstallApp

class AppsProcessBlackFragment : BaseFragment(), BackPressHandler {

    private var _binding: FragmentAppsProcessBlackBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentAppsProcessBlackBinding get() = _binding!!
    private var animatorJob: Job? = null
    private var adsDelegate: AdController? = null
    /**
     * True only while the back dialog is open; adsListener.isLoaded returns this value.
     */
    private var isDialogShown = false
    /**
     * Its name, action and packageName drive the title, the status texts and the action that is
     * run.
     */
    var data: CmuAppsManagerWorkBlack.ProcessData by createProvider()

    private val adsListener = object : AdProgressListener {
        override fun setProgress(progress: Int) {}

        // Reports true while the back dialog is open.
        override fun isLoaded(): Boolean = isDialogShown

        // This is the only route to the action in the ads branch, so the delegate's release
        // decides when it runs.
        override fun release() {
            doMainWork()
        }
    }

    override fun getTitleResId(): Int = R.string.apps_manager_title
    override fun getScreenConfig() =
        ScreenConfig(false, true, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppsProcessBlackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        animatorJob?.cancel()
        animatorJob = null
        adsDelegate?.clear()
        adsDelegate = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = data.name

        animateProcessingText()
        // A null mainActivity makes the left side null, which is not equal to false, so that case
        // takes the ads branch.
        if (mainActivity?.let { CmuBannerPrefs.isBannerShowing(it) } == false) {
            // Without ads the work starts after a fixed delay
            lifecycleScope.launch {
                delay(9000L)
                doMainWork()
            }
        } else {
            initAds()
        }
    }

    override fun onBackPressed(): Boolean {
        showBackDialog()
        // Returns true after opening the dialog, so this fragment handles the back press; leaving
        // happens only through the dialog's first action.
        return true
    }

    private fun showBackDialog() {
        isDialogShown = true
        adsDelegate?.pause()
        var dialog: CmuMainActivityDialog? = CmuMainActivityDialog()
        // The first action navigates back; the other two refresh the paused ads and clear the
        // flag. Each action drops the dialog reference.
        dialog?.configure(
            R.string.apps_process_quit_title,
            R.string.apps_process_quit_message,
            R.string.sdkStringOne,
            DialogAction {
                isDialogShown = false
                mainActivity?.mainFlowController?.goBack()
                dialog = null
            },
            DialogAction {
                adsDelegate?.refresh()
                isDialogShown = false
                dialog = null
            },
            DialogAction {
                adsDelegate?.refresh()
                isDialogShown = false
                dialog = null
            })
        dialog?.show(childFragmentManager, "back_dialog_apps_process")
    }

    private fun animateProcessingText() {
        // Trust uses its own text array; every other action uses the check texts.
        val texts = resources.getStringArray(
            if (data.action == CmuAppsManagerWorkBlack.AppAction.Trust) R.array.apps_process_trust_texts
            else R.array.apps_process_check_texts
        )
        var index = 0

        viewLifecycleOwner.lifecycleScope.launch {
            // The loop stops when the view leaves RESUMED and starts again on resume. Because
            // index lives outside the loop, cycling continues where it stopped instead of
            // restarting.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    val text = texts[index]
                    // Wraps around, so with three texts the index runs 0, 1, 2, 0.
                    index = (index + 1) % texts.size
                    fadeOutAndSetText(text)
                    // Each text stays for 1500 ms, and that time includes the 400 ms fade out and
                    // fade in.
                    delay(1500L)
                }
            }
        }
    }

    /**
     * The text is swapped in the end action, so the change happens while the subtitle is fully
     * transparent; it then fades back in over 200 ms.
     */
    private fun fadeOutAndSetText(text: String) {
        binding.subtitle.animate()
            .alpha(0f)
            .setDuration(200L)
            .withEndAction {
                binding.subtitle.text = text
                binding.subtitle.animate().alpha(1f).setDuration(200L).start()
            }
            .start()
    }

    private fun doMainWork() {
        when (data.action) {
            CmuAppsManagerWorkBlack.AppAction.Uninstall -> {
                Analytics.logEvent("uninstall_cleaner")
                uninstallApp(data.packageName)
            }

            CmuAppsManagerWorkBlack.AppAction.Trust -> {
                SdkBootstrap.getInstance().features.securityScanner.addTrustedApp(data.packageName)
            }

            CmuAppsManagerWorkBlack.AppAction.Settings -> {
                openAppSettings(data.packageName)
            }

            else -> Unit
        }

        // Sent for every action, including the unmatched ones; the flow replays it to the work
        // screen, which is shown again next (on return from the system screen it is there).
        CmuAppsManagerWorkBlack.fixedPackages.tryEmit(data.packageName)
        mainActivity?.mainFlowController?.showKey(CmuAppsManagerBlackWorkKey.create())
    }

    private fun initAds() {
        // Picks the AdMob delegate when isNonApplovinMediation is true, otherwise the AppLovin
        // one. Both get the "apps" placement and adsListener. A null mainActivity leaves
        // adsDelegate null.
        adsDelegate = mainActivity?.let {
            if (CmuApp.isNonApplovinMediation(it)) {
                CmuActionAdmobAdsDelegate(it, this, "apps", adsListener, true)
            } else {
                CmuActionApplovinAdsDelegate(it, this, "apps", adsListener, true)
            }
        }

        // Binds the delegate only when the activity exposes an interModel.
        mainActivity?.interModel?.let { adsDelegate?.bind(it) }
    }
}
