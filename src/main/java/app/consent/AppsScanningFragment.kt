/*
 * Loads the installed-app list from the security scanner in a coroutine when the view is created,
 * caches it in apps, and then routes to a work screen if any app is risky or to a congratulations
 * screen otherwise. When ads are enabled or traffic is not paid, routing runs after a fixed delay.
 * Otherwise an ad delegate is created, and its release callback does the routing with the cached
 * list. The back dialog sets backPressed, which the callback reports through isLoaded. View
 * teardown clears the delegate, and fragment destruction cancels the scan job.
 */
package app.consent

import analytics2.BackPressHandler
import analytics2.BannerPrefs
import analytics2.ActionDialogFragment as ExitDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.AdController
import app.ads.AdProgressListener
import app.navigation.main.BaseFragment
import app.navigation.main.ScreenConfig
import app.offer.core.ActionWrapper
import app.offer.core.UserPrefs
import app.sdk.SdkBootstrap
import app.ui.binding.EmptyStateBinding
import solvalor.AppPermissionInfo as ScannedApp
import com.alterel.ultra.R
import com.alterel.ultra.cmu_app.CmuApp
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.alterel.ultra.cmu_navigations.black_flow.apps_manager.CmuAppsManagerBlackWorkKey
import com.alterel.ultra.cmu_navigations.general_flow.apps_manager.CmuAppsManagerCongratulationsKey
import com.alterel.ultra.cmu_navigations.white_flow.apps_manager.CmuAppsManagerWhiteWorkKey
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionAdmobAdsDelegate
import com.alterel.ultra.cmu_utilits.action_ads.CmuActionApplovinAdsDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.Logger
import io.reactivex.Single

class AppsScanningFragment : BaseFragment(), BackPressHandler {
  private var _binding: EmptyStateBinding? = null
  /**
   * Non-null accessor that throws if read before onCreateView assigns _binding.
   */
  private val binding get() = _binding!!
  private var backPressed = false
  private var scanJob: Job? = null
  /**
   * Null until the scan finishes, so a release callback that comes earlier does nothing.
   */
  private var apps: List<ScannedApp>? = null

  private var adsDelegate: AdController? = null
  /**
   * Routing for the ad path: release processes the cached list, and isLoaded returns true while
   * the back dialog is showing.
   */
  private val adCallback = object : AdProgressListener {
    override fun release() {
      apps?.let { processApps(it) }
    }

    override fun setProgress(p: Int) {}

    override fun isLoaded() = backPressed
  }

  override fun getScreenConfig(): ScreenConfig {
    return ScreenConfig(false, true, false)
  }

  override fun getTitleResId(): Int = R.string.apps_manager_title

  override fun onBackPressed(): Boolean {
    Logger.instance.log("back_home")
    // Only paid traffic gets the confirmation dialog, and returning true consumes the press. A
    // null UserPrefs counts as unpaid and returns false, leaving the press to default handling.
    if (UserPrefs.getInstance()?.isPaidTraffic == true) {
      backPressed = true
      showBackDialog()
      return true
    }
    return false
  }

  // Pauses the ad and asks whether to leave the scan
  private fun showBackDialog() {
    adsDelegate?.pause()
    ExitDialog().also { exitDialog ->
      exitDialog.configure(
        R.string.str_scanning_running,
        R.string.str_no_helps_threats,
        R.string.str_cancel,
        ActionWrapper {
          // Every action clears backPressed. This one navigates back, and the other two resume the
          // ad delegate with refresh.
          backPressed = false
          mainActivity?.mainFlowController?.goBack()
        },
        ActionWrapper {
          backPressed = false
          adsDelegate?.refresh()
        },
        ActionWrapper {
          backPressed = false
          adsDelegate?.refresh()
        }
      )
    }.show(
      childFragmentManager, "back_dialog_apps_scanning")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Logger.instance.log("start")
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, state: Bundle?
  ): View {
    _binding = EmptyStateBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    // A cancelled scan makes the catch rethrow CancellationException, so leaving the screen logs
    // no failure.
    scanJob?.cancel()
    scanJob = null
    super.onDestroy()
  }

  override fun onDestroyView() {
    // The delegate was built with this fragment, so it is released together with the view.
    adsDelegate?.clear()
    adsDelegate = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    scanJob = lifecycleScope.launch(Dispatchers.Main) {
      try {
        val appsDeferred = SdkBootstrap
            .getInstance()
            .features
            .securityScanner
            .loadAppsAsync()
            .toDeferred(this)
        val apps = appsDeferred.await()

        this@AppsScanningFragment.apps = apps

        // Both values are only logged. requireActivity throws when the fragment is detached, which
        // sends the flow to the catch.
        val apps_scanning_enable = mainActivity?.getAdManager()?.isAdEnabled
        val banner_enable = BannerPrefs.isBannerShowing(requireActivity())

        Logger.tag("ApplovinAds")
          .log("scip scanning ${apps_scanning_enable} &&  ${banner_enable}")

        // Ads enabled waits 9000 ms and then routes. If ads are not enabled but isPaidTraffic is
        // false, it also waits 9000 ms. Paid traffic, or a null UserPrefs, falls through to the ad
        // delegate.
        when {
          mainActivity?.getAdManager()?.isAdEnabled == true -> {
            delay(9000)
            this@AppsScanningFragment.apps?.let { processApps(it) }
          }

          UserPrefs.getInstance()?.isPaidTraffic == false -> {
            delay(9000)
            this@AppsScanningFragment.apps?.let { processApps(it) }
          }

          else -> initAds()
        }
      } catch (ex: Exception) {
        // Leaving the screen cancels the scan: no failure.
        if (ex is CancellationException) throw ex
        // Any other failure, such as an error from the scanner Single surfacing at await, records
        // an event and leaves the screen.
        SdkBootstrap.getInstance().sharedPrefs.logEvent("scanning_is_broken")
        mainActivity?.mainFlowController?.goBack()
      }
    }
  }

  private fun initAds() {
    // Without an activity no delegate is created, and adsDelegate stays null.
    adsDelegate = mainActivity?.let {
      if(CmuApp.isNonApplovinMediation(it)) {
        CmuActionAdmobAdsDelegate(it, this, "apps", adCallback, true)
      } else {
        CmuActionApplovinAdsDelegate(it, this, "apps", adCallback, true)
      }
    }
    // The delegate is bound to interModel only when the activity provides one.
    mainActivity?.interModel?.let { adsDelegate?.bind(it) }
  }

  private fun processApps(apps: List<ScannedApp>) {
    // The user is marked as defined before routing, whatever the scan found.
    UserPrefs.getInstance()?.isUserDefined = true

    // Any flagged app leads to the work screen
    val hasThreats = apps.any { it.isRisky() }
    // For example, an empty list makes any return false, so the user goes to congratulations.
    if (hasThreats) {
      navigateToWorkFlow()
    } else {
      navigateToCongratulations()
    }
  }

  private fun navigateToWorkFlow() {
    Logger.instance.log("list")
    // Paid traffic opens the black work key. False or a null UserPrefs opens the white one.
    val key: CmuBaseKey = if (UserPrefs.getInstance()?.isPaidTraffic == true) {
      CmuAppsManagerBlackWorkKey.create()
    } else {
            CmuAppsManagerWhiteWorkKey.create()
    }

    mainActivity?.mainFlowController?.showKey(key)
  }

  private fun navigateToCongratulations() {
    mainActivity?.mainFlowController
            ?.showKey(CmuAppsManagerCongratulationsKey.create())
  }

  /**
   * Runs await inside scope, so a Single failure surfaces at appsDeferred.await() and reaches the
   * catch below.
   */
  private fun <T> Single<T>.toDeferred(scope: CoroutineScope): Deferred<T> =
    scope.async { this@toDeferred.await() }
}
