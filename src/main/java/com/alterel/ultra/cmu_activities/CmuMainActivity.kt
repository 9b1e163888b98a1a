/*
 * Runs the main screen: it inflates a layout that holds a splash overlay, a toolbar, a banner
 * container and a fragment frame driven by a Navigator, and it coordinates ads, consent, an offer
 * countdown and flows launched from notifications around that screen. Lifecycle callbacks record
 * their steps in a session Bundle kept by getBundleState and getSubBundle, and each step passes
 * that bundle to SplashScenarioLogger. onCreate runs the splash path through completeSplash.
 * onResume runs it again when more than five minutes have passed since onPause. A
 * SplashAdsDelegate reports progress and completion through splashListener, which hides the
 * overlay and refreshes the banner. Back presses go through the navigator stack and the current
 * fragment before reaching the system back or a back dialog. onDestroy releases ads, timers, jobs
 * and receivers, and after an ad adapter change it kills the process so the app starts again.
 */
package com.alterel.ultra.cmu_activities

import ads.AdDisplayPolicy
import ads.AdManager
import ads.MaxBannerHolder as BannerController
import ads.ConsentManager
import analytics2.ConsentCallback
import app.offer.core.ActionWrapper
import F1DpvqH9VBSaLIvPmY3sxVELP.SplashScenarioLogger
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BaseActivity
import com.alterel.ultra.R
import com.alterel.ultra.cmu_app.CmuApp
import com.alterel.ultra.cmu_fragments.black_flow.stepper.StepperFragment as CmuBlackStepperFragment
import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork
import com.alterel.ultra.cmu_navigations.CmuBaseKey
import com.alterel.ultra.cmu_navigations.black_flow.stepper.CmuActionStepKey
import com.alterel.ultra.cmu_navigations.general_flow.CmuOfferKey
import com.alterel.ultra.cmu_navigations.general_flow.CmuSubsKey
import com.alterel.ultra.cmu_utilits.splash_ads.CmuSplashAdmobAdsDelegate
import com.alterel.ultra.cmu_utilits.splash_ads.CmuSplashApplovinAdsDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.AdsState
import analytics2.ActionDialogFragment as BackDialog
import analytics2.BackPressHandler
import analytics2.DebugLog
import analytics2.OfferTimer
import analytics2.InAppReviewHelper as ReviewHelper
import app.mediation.remoteconfig.MediationConfigStore
import app.mediation.remoteconfig.RemoteConfigManager
import ads.ConsentManager as ConsentController
import app.ui.binding.PlaybackBinding as ActivityMainBinding
import app.offer.core.ActionWrapper as ActionCallback
import app.offer.core.UserPrefs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.sdk.SdkBootstrap
import logging.Logger
import app.navigation.main.BaseFragment as CmuBaseTopFragment
import app.navigation.main.MainFlowController as Navigator
import app.navigation.main.ScreenConfig as TopBarState
import app.dashboard.AppFunction as NotificationAction
import solvalor.ScanCategory as ProcessType
import app.offer.core.buildPushBundle
import splash.SplashAdsDelegate
import splash.SplashAdsListener
import tracking.ActivityTracker
import kotlinx.coroutines.Dispatchers
import app.ads.AdViewModel as InterViewModel
import app.ads.AdViewModelFactory as InterViewModelFactory

/**
 * Implements Navigator.FlowCallback so the navigator can report selected fragments and finished
 * navigation. Implements AdDisplayPolicy so ad code can ask canShowAd before showing a unit.
 */
class CmuMainActivity :
    BaseActivity(),
    Navigator.FlowCallback,
    AdDisplayPolicy {

    /**
     * Holds the coroutine started by handleNotificationAction. onDestroy cancels it and clears the
     * reference.
     */
    private var actionJob: Job? = null
    private var remoteConfigManager: RemoteConfigManager? = null
    private var bannerReady = false
    private var offerTimer: OfferTimer? = null
    /**
     * packageReceiver sets this just before finish(). onDestroy reads it to start
     * CmuGetDataActivity and kill the current process.
     */
    private var restartOnDestroy = false
    /**
     * Becomes true after the first onSplashFinished. From then on, onResume drops the splash
     * delegate and canShowAd refuses the "afterSplash" unit.
     */
    private var splashShown = false
    /**
     * Started by onPause and cancelled by onResume, so at most one close-after-timeout job waits
     * at a time.
     */
    private var pauseJob: Job? = null
    lateinit var interModel: InterViewModel
    private var languagePrefs: SharedPreferences? = null
    private var reviewHelper: ReviewHelper? = null
    private var buttonState: TopBarState? = null
    private var adManager: AdManager? = null
    private var broadcastManager: LocalBroadcastManager? = null
    private var adViewModelFactory: InterViewModelFactory? = null
    /**
     * handleIntent sets this to true for notification or widget launches. While it is true,
     * isSplashPending returns false. handleBack and clearFlowState set it back to false.
     */
    private var stepperWasActive = false
    /**
     * The session Bundle that every SplashScenarioLogger call receives. It starts null, and
     * getBundleState builds it on first use.
     */
    private var bundleState: Bundle? = null
    private var navController: Navigator? = null
    /**
     * Is false from onPause until onResume. canShowAd returns this flag, so ad units are refused
     * while the activity is paused.
     */
    private var interDismissed = false
    private var splashAdsDelegate: SplashAdsDelegate? = null
    private var remoteConfigReady = false
    private var backDialog: BackDialog? = null
    private var _binding: ActivityMainBinding? = null
    /**
     * Throws if read before onCreate inflates the layout, so every view access must come after
     * that point.
     */
    private val binding: ActivityMainBinding
        get() = _binding!!
    /**
     * Stays zero until the first onPause. isPauseExpired treats zero as "never paused".
     */
    private var pausedAt: Long = 0L
    private var splashAnimator: ValueAnimator? = null
    /**
     * Holds the last splash source, such as "start_flow_consent" or "onresume".
     * splashListener.source() hands it back to the delegate.
     */
    private var actionText = ""
    /**
     * onCreate registers this on the application and onDestroy unregisters it, so it is active
     * only while the activity exists.
     */
    private val lifecycleCallbacks = ActivityTracker.LifecycleCallbacks(this)

    /**
     * Handed to the splash delegate created in onCreate. It mirrors delegate progress on the
     * overlay and ends the splash when the delegate reports it finished.
     */
    private val splashListener = object : SplashAdsListener {
        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Int) {
            binding.progressBar.progress = progress
            // For example, a progress value of 42 shows as "42 %" under the bar.
            binding.subtitleView.text = "$progress %"
        }

        override fun onAdShown(source: String, sessionBundle: Bundle) {
        }

        override fun onSplashStarted(source: String, sessionBundle: Bundle) {
            showSplash()
        }

        // Allows a splash only for non-premium users who did not launch from a PNC notification
        // and are not in a notification or widget stepper flow.
        override fun canShowSplash(): Boolean = isSplashPending()

        override fun sessionBundle(): Bundle = getSubBundle()

        override fun source(): String = actionText

        override fun onSplashFinished(source: String, sessionBundle: Bundle) {
            // This guard means the interstitial and hide step runs once per activity instance,
            // even if the delegate reports finished more than once.
            if (!splashShown) {
                showSplashInterstitial(source, adManager?.isPremium() == true)
                splashShown = true
            }
        }
    }

    /**
     * Registered through LocalBroadcastManager in setupBroadcast, so only broadcasts sent inside
     * this process reach it. A matching action marks the activity for restart and finishes it.
     */
    private var packageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "fcm.remote.ad.adapter.changed") {
                restartOnDestroy = true
                finish()
            }
        }
    }

    /**
     * Creates the helper on first use and reuses the same instance afterwards.
     */
    private fun getReviewHelper(): ReviewHelper {
        if (reviewHelper == null) {
            reviewHelper = ReviewHelper(this)
        }
        return reviewHelper!!
    }

    /**
     * Acts only while the splash overlay is hidden. "Leave" runs handleBack. "Continue" opens the
     * stepper with JUNK when a permission is missing, otherwise MEMORY, both with the values 1 and
     * 1.
     */
    private fun showBackDialog() {
        val splashGroup: View = binding.contentLayout
        if (splashGroup.visibility != View.VISIBLE) {
            val dialog = BackDialog()
            backDialog = dialog
            val messageResId = if (SdkBootstrap.getInstance().permissionState.isPermissionMissed()) {
                R.string.dialog_get_data_title
            } else {
                R.string.dialog_data_excellent_text
            }
            // The permission state is read again when the button is clicked, so the chosen process
            // type reflects the state at click time, not when the dialog opened.
            val onContinue = ActionCallback {
                mainFlowController?.showKey(
                    CmuActionStepKey.create(
                        CmuBlackStepperWork.ProcessData(
                            if (SdkBootstrap.getInstance().permissionState.isPermissionMissed()) {
                                ProcessType.JUNK
                            } else {
                                ProcessType.MEMORY
                            },
                            1,
                            1
                        )
                    )
                )
                backDialog = null
            }
            val onLeave = ActionCallback {
                handleBack()
                backDialog = null
            }
            // Dismissing runs nothing, so backDialog keeps its reference until a later
            // showBackDialog or handleNotificationAction replaces or releases it.
            val onDismiss = ActionCallback {}
            dialog.configure(
                messageResId,
                R.string.dialog_yes_and_end,
                R.string.dialog_change_mind_windows,
                onLeave,
                onContinue,
                onDismiss
            )
            backDialog?.show(supportFragmentManager, "back_dialog_main")
        }
    }

    /**
     * The order matters: the ad manager and splash delegate are created before the first session
     * bundle, and the navigator is created before handleIntent and the splash path read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offerTimer = OfferTimer(this)
        setTheme(R.style.MainTheme)
        languagePrefs = getSharedPreferences("MyLanguage", Context.MODE_PRIVATE)
        // On the first launch the flag is absent and reads as false, so onFirstLaunch runs once
        // and "has_visited" is then stored as true.
        if (languagePrefs?.getBoolean("has_visited", false) == false) {
            SdkBootstrap.getInstance().launchConfig.onFirstLaunch()
            languagePrefs?.let {
                val editor = it.edit()
                editor?.putBoolean("has_visited", true)?.apply()
            }
        }
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Splash binding
        binding.contentLayout.visibility = View.GONE

        // The mediation check chooses both the AdManager variant (the extra true argument is used
        // on the AdMob path) and the matching splash delegate. banner setup below uses the same
        // check.
        if (CmuApp.isNonApplovinMediation(this)) {
            adManager = AdManager(this, this, true)
            splashAdsDelegate = CmuSplashAdmobAdsDelegate(this, this, splashListener)
        } else {
            adManager = AdManager(this, this)
            splashAdsDelegate = CmuSplashApplovinAdsDelegate(this, this, splashListener)
        }
        // adManager was assigned in both branches above, so the assertion holds here.
        // ViewModelProvider uses the factory only when no InterViewModel exists yet for this
        // activity.
        val factory = InterViewModelFactory(adManager!!)
        adViewModelFactory = factory
        interModel = ViewModelProvider(this, factory)[InterViewModel::class.java]

        // The first call builds the session bundle. Because adManager is already set, "is_premium"
        // records its real value.
        getBundleState(true)?.putBoolean("on_create", true)
        SplashScenarioLogger.logSplashEvent("main_activity_on_create", bundleState)
        binding.toolbar.setTitle(R.string.app_name)
        setSupportActionBar(binding.toolbar)
        initConsent()
        Logger.tag("wad").log(AdsState.isAdsEnabled(this).toString())
        // The banner container is hidden for premium users or when ads are disabled, and shown
        // otherwise.
        if (adManager?.isPremium() == true || !AdsState.isAdsEnabled(this)) {
            binding.container.visibility = View.GONE
        } else {
            binding.container.visibility = View.VISIBLE
        }
        startOfferTimer()
        // Clears the container before exactly one banner implementation attaches to it.
        binding.container.removeAllViews()
        if (CmuApp.isNonApplovinMediation(this)) {
            // Falls back to the other banner if the AdMob one can't be shown
            adManager?.bannerAd?.initBanner(binding.container) {
                onAdmobBannerFailed()
            }
        } else {
            adManager?.maxBanner?.attachContainer(binding.container)
        }
        SdkBootstrap.getInstance().launchConfig.onMainCreated()
        // handleNotificationAction may also create the navigator, so creation is guarded on null
        // in both places.
        if (navController == null) initNavigator()
        binding.iconView.setOnClickListener { view ->
            onToolbarButtonClick(view)
        }
        binding.textView.setOnClickListener { view ->
            onPremiumClick(view)
        }
        handleIntent(intent)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        logFlowType()
        // completeSplash asserts buttonState is non-null, so a fragment must already have been
        // reported through onFragmentSelected by this point.
        showSplashOnCreate()

        initRemoteConfig()

        Logger.tag("cmu_animation")
            .log("mediation ${MediationConfigStore(this).mediation}")

        setupBroadcast()
    }

    /**
     * Listens for the ad-adapter-changed action. Receiving it finishes the activity, and onDestroy
     * then restarts the app.
     */
    private fun setupBroadcast() {
        broadcastManager = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter().apply {
            addAction("fcm.remote.ad.adapter.changed")
        }
        broadcastManager?.registerReceiver(packageReceiver, filter)
    }

    /**
     * Runs in lifecycleScope on the main thread, so the work is cancelled with the activity.
     * Remote config updates trigger showWidgetDialog.
     */
    private fun initRemoteConfig() {
        lifecycleScope.launch(Dispatchers.Main) {
            remoteConfigManager = RemoteConfigManager(this@CmuMainActivity)
            remoteConfigManager?.whenFetched(RemoteConfigListener(this@CmuMainActivity))
            remoteConfigManager?.listenForUpdates(ActionCallback { showWidgetDialog() })
        }
    }

    /**
     * Records the pause time, blocks ads through interDismissed, starts the five-minute close job
     * and pauses the AdMob banner before super.onPause.
     */
    override fun onPause() {
        pausedAt = System.currentTimeMillis()
        interDismissed = false
        startPauseJob()
        if (adManager?.bannerAd != null) {
            adManager?.bannerAd?.pauseAd()
        }
        SplashScenarioLogger.logSplashEvent("main_activity_on_pause", bundleState)
        super.onPause()
    }

    /**
     * Re-enables ads, clears app notifications, runs health and standby checks, stops the pause
     * job, then decides from the pause length whether to run the splash again.
     */
    override fun onResume() {
        super.onResume()
        DebugLog.logDebug("MainActivity.onResume()")
        interDismissed = true

        // Cancels every notification this app has posted, on each resume.
        val context = SdkBootstrap.getInstance().applicationContext
        if (context != null) {
            NotificationManagerCompat.from(context).cancelAll()
        }

        checkAppHealth()

        logStandbyBucket()

        // Once the splash has finished, the delegate is cleared, detached and dropped. Later safe
        // calls on it, such as showInter or the check in onConsentUpdated, then do nothing.
        if (splashShown) {
            splashAdsDelegate?.clear()
            splashAdsDelegate?.detach()
            splashAdsDelegate = null
        }
        Logger.tag("pauseJob").log("cancel")
        pauseJob?.cancel()
        pauseJob = null
        // onStart has already called getBundleState(true) after a stop, so this call normally
        // returns the bundle started there.
        val sessionBundle = getBundleState(true)!!
        // After onNewIntent, the new intent's action and extras overwrite the values captured when
        // the bundle was built.
        if (sessionBundle.getBoolean("on_newintent") && intent != null) {
            getSubBundle().putString("action", intent.action)
            getSubBundle().putBundle("extras", intent.extras)
        }
        getSubBundle().putBoolean("on_resume", true)
        SplashScenarioLogger.logSplashEvent("main_activity_on_resume", bundleState)
        if (adManager!!.bannerAd != null) {
            adManager!!.bannerAd?.resumeAd()
        }
        SdkBootstrap.getInstance().sessionTracker.checkRetention()
        // Example: a pause that lasted 360000 ms is 6 minutes, which is more than 5, so the splash
        // runs. A pause of 330000 ms truncates to 5 minutes, which is not more than 5, so it does
        // not.
        if (isPauseExpired(pausedAt)) {
            SdkBootstrap.getInstance().analytics.logEvent("show_splash_inter_onresume")
            getSubBundle().putString("sub_scenario", "a")
            SplashScenarioLogger.logSplashEvent("show_splash_onresume", bundleState)
            // Splash
            showSplash()
            completeSplash("onresume")
        } else {
            // Writes "b" only when no scenario is set yet, so an earlier "-" or "a" in the same
            // bundle is kept.
            if (getSubBundle().getString("sub_scenario") == null) {
                getSubBundle().putString("sub_scenario", "b")
            }
            SplashScenarioLogger.logSplashEvent("dont_show_splash_inter_onresume", bundleState)
        }
    }

    /**
     * Flags on_start before super.onStart. It then sends the attribution postback while it is
     * still pending.
     */
    override fun onStart() {
        val sessionBundle = getBundleState(true)!!
        sessionBundle.putBoolean("on_start", true)
        super.onStart()
        // On success, markSent stops later starts from resending. On failure the event is only
        // logged, so the next onStart tries again while the postback is still pending.
        if (SdkBootstrap.getInstance().postbackManager.isPending()) {
            SdkBootstrap.getInstance().preferenceStore.trackAttribution(
                SdkBootstrap.getInstance().sessionManager.conversionId,
                SdkBootstrap.getInstance().sessionManager.srvId,
                "event1",
                {
                    onPostbackSucceeded()
                },
                {
                    onPostbackFailed()
                }
            )
        }
    }

    override fun onStop() {
        getSubBundle().putBoolean("on_stop", true)
        SplashScenarioLogger.logSplashEvent("main_activity_on_stop", bundleState)
        super.onStop()
    }

    private fun onPostbackSucceeded() {
        SdkBootstrap.getInstance().analytics.logEvent("postback_succeeded")
        SdkBootstrap.getInstance().postbackManager.markSent()
    }

    private fun onPostbackFailed() {
        SdkBootstrap.getInstance().analytics.logEvent("postback_failed")
    }

    /**
     * The local isPremium also counts "ads disabled", but the isPremiumUser parameter is passed
     * through only to the hide-splash log entry.
     */
    private fun showSplashInterstitial(source: String, isPremiumUser: Boolean) {
        actionText = source
        val isPremium =
            adManager?.isPremium() == true || !AdsState.isAdsEnabled(this)
        val canShowBanner = buttonState?.canShowBanner == true
        updateBanner(true, isPremium, canShowBanner, null)
        hideSplash(source, isPremiumUser)
    }

    /**
     * Logs the hide step with its source and premium flag, nested under "add_hide_splash" in the
     * session bundle, then hides the overlay.
     */
    private fun hideSplash(source: String, isPremiumUser: Boolean) {
        SdkBootstrap.getInstance().analytics.logEvent("hide_splash")
        val hideBundle = Bundle().apply {
            putString("source", source)
            putBoolean("premium", isPremiumUser)
        }
        getSubBundle().putBundle("add_hide_splash", hideBundle)
        SplashScenarioLogger.logSplashEvent("hide_splash", bundleState)
        binding.contentLayout.visibility = View.GONE // hide the splash group
    }

    /**
     * The second callback runs onConsentUpdated when consent changes. The first callback does
     * nothing.
     */
    private fun initConsent() {
        adManager?.consentController?.requestConsent(
            ConsentCallback(getSubBundle(), ActionWrapper {}, ActionWrapper { onConsentUpdated() })
        )
    }

    /**
     * Sets sub_scenario to "-" to mark the on-create path. onResume later writes "a" over it, or
     * "b" only if the value is missing.
     */
    private fun showSplashOnCreate() {
        SdkBootstrap.getInstance().analytics.logEvent("show_splash_inter_oncreate")
        SplashScenarioLogger.logSplashEvent("show_splash_oncreate", bundleState)
        getSubBundle().putString("sub_scenario", "-")
        completeSplash("start_flow_consent")
    }

    private fun isSplashPending(): Boolean {
        val manager = adManager
        return manager != null && !manager.isPremium() && !isFromPncNotification() && !stepperWasActive
    }

    private fun logFlowType() {
        val flow = UserPrefs.getInstance()
        if (flow != null && !flow.isUserDefined) {
            SdkBootstrap.getInstance().analytics.setUserProperty("flowType", "unknown")
        }
    }

    // Reuses the current bundle unless a reset is requested after the activity was stopped or destroyed
    private fun getBundleState(resetNeeded: Boolean): Bundle? {
        // With resetNeeded false, the existing bundle is returned even after on_stop, so
        // getSubBundle keeps writing into it.
        if (bundleState == null) {
            bundleState = getSessionBundle()
        } else if (resetNeeded && (bundleState!!.getBoolean("on_stop") || bundleState!!.getBoolean("on_destroy"))) {
            bundleState = getSessionBundle()
        }
        return bundleState
    }

    /**
     * Never replaces the bundle. getBundleState creates one when it is null, so the assertion
     * holds.
     */
    private fun getSubBundle(): Bundle {
        return getBundleState(false)!!
    }

    /**
     * Captures premium and consent state plus the current intent at creation time. For example, a
     * hashCode of 255 is stored as activity_id "ff".
     */
    private fun getSessionBundle(): Bundle {
        val sessionBundle = Bundle()
        sessionBundle.putLong("timestamp", System.currentTimeMillis())
        sessionBundle.putBoolean("is_premium", adManager?.isPremium() ?: false)
        sessionBundle.putBoolean(
            "consent_was_given",
            ConsentManager.isConsentGiven(this)
        )
        if (intent != null) {
            sessionBundle.putString("action", intent.action)
            sessionBundle.putBundle("extras", intent.extras)
        }
        sessionBundle.putInt("step", 0)
        sessionBundle.putInt("from_hide", 0)
        sessionBundle.putString("activity_id", Integer.toHexString(hashCode()))
        return sessionBundle
    }

    /**
     * Resets progress to 0 and makes the overlay and its progress views visible. The splash
     * delegate then drives progress through onProgress.
     */
    @SuppressLint("SetTextI18n")
    private fun showSplash() {
        binding.progressBar.progress = 0
        binding.subtitleView.text = "0 %"
        binding.contentLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.subtitleView.visibility = View.VISIBLE
    }

    /**
     * Sets interDismissed before handing the view model to the delegate, so canShowAd answers true
     * for the interstitial while splashShown is still false.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    private fun showInterAfterSplash() {
        interDismissed = true
        SplashScenarioLogger.logSplashEvent("enter_inter_after_splash", bundleState)
        val model = interModel
        splashAdsDelegate?.showInter(model)
    }

    /**
     * Shows the premium text view. Its label is refreshed only while the offer countdown runs.
     */
    private fun showPremiumGroup() {
        binding.textView.visibility = View.VISIBLE
        if (offerTimer?.isRunning() == true) {
            updatePremiumGroup()
        }
    }

    /**
     * Visibility follows the current screen config. The label becomes the premium text for premium
     * users, the offer text while the countdown runs, and otherwise stays unchanged.
     */
    private fun updatePremiumGroup() {
        binding.textView.isVisible = getBannerState().canShowPremiumIcon
        if (adManager?.isPremium() == true) {
            binding.textView.setText(R.string.ad_optimization)
        } else if (offerTimer?.isRunning() == true) {
            binding.textView.setText(R.string.get_offer)
        }
    }

    /**
     * Reads the standby bucket only on Android 12 and later, and logs an event with the bucket
     * number whenever it is not the active bucket.
     */
    private fun logStandbyBucket() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val bucket = usageStatsManager.appStandbyBucket
            if (bucket != UsageStatsManager.STANDBY_BUCKET_ACTIVE) {
                val sessionBundle = Bundle().apply {
                    putInt("bucket", bucket)
                }
                SdkBootstrap.getInstance().analytics.logEvent("app_is_in_not_active_bucket", sessionBundle)
            }
        }
    }

    /**
     * Skipped for premium users. Otherwise it shows the premium group and starts the countdown
     * only if none is running.
     */
    private fun startOfferTimer() {
        if (adManager?.isPremium() == true) return

        showPremiumGroup()
        if (offerTimer?.isRunning() == false) {
            offerTimer?.startCountdown(binding.textView) { onOfferTimerFinished() }
        }
    }

    private fun onOfferTimerFinished() {
        showPremiumGroup()
    }

    /**
     * Attaches the MAX banner to the same container when the AdMob banner fails, and switches
     * updateBanner to MAX from then on.
     */
    private fun onAdmobBannerFailed() {
        adManager?.maxBanner?.attachContainer(binding.container)
        bannerReady = true
    }

    /**
     * At the navigator root this runs the screen's left toolbar action if it has one. Anywhere
     * else it behaves like the back button.
     */
    private fun onToolbarButtonClick(view: View) {
        if (navController?.isAtRoot() == true) {
            if (buttonState?.leftToolbarClickListener != null) {
                buttonState?.leftToolbarClickListener?.run()
            }
        } else {
            onBackPressed()
        }
    }

    /**
     * The click is ignored while a consent controller exists and consent has not been checked.
     * With no offer timer, isNearlyExpired yields null, which is not false, so the subscription
     * screen opens.
     */
    private fun onPremiumClick(view: View) {
        val consentController = adManager?.consentController
        if (consentController != null && !ConsentManager.isConsentChecked(this)) {
            return
        }
        if (offerTimer?.isNearlyExpired() == false) {
            navController?.showKey(CmuOfferKey.create())
        } else {
            navController?.showKey(CmuSubsKey.create())
        }
    }

    /**
     * Skipped while the activity is finishing. Any exception during show is recorded to
     * Crashlytics instead of being thrown.
     */
    private fun showWidgetDialog() {
        try {
            if (!isFinishing) {
                val listener = DialogInterface.OnClickListener { dialog, which -> onWidgetDialogClick(dialog, which) }
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setMessage(resources.getString(R.string.dialog_widget_message))
                    .setPositiveButton(resources.getString(R.string.dialog_widget_add), listener)
                    .setNegativeButton(resources.getString(R.string.dialog_widget_decline), listener)
                    .show()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only the decline button acts: it records the decline and turns the prompt off. The add
     * button does nothing here.
     */
    private fun onWidgetDialogClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            SdkBootstrap.getInstance().analytics.logEvent("widget_closed")
            SdkBootstrap.getInstance().widgetPrefs.markDeclined()
            SdkBootstrap.getInstance().widgetPrefs.setPromptEnabled(false)
        }
    }

    override fun onNavigationDone() {
        updateToolbarButton()
    }

    /**
     * Clears the stepper flag first, so the splash may run again once the flow is left.
     */
    private fun handleBack() {
        if (stepperWasActive) {
            stepperWasActive = false
        }
        // Order of handling: navigator stack, then the current screen's BackPressHandler, and only
        // then the system back, which can finish the activity.
        if (navController?.goBack() == true) {
            updateToolbarButton()
        } else {
            val screen: Fragment? = navController?.getCurrentFragment()
            if (screen is BackPressHandler && screen.onBackPressed()) {
                updateToolbarButton()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The stepper screen uses handleBack. Other screens first try their own handler and then the
     * navigator stack. At the root, paid-traffic users get the back dialog. If no navigator
     * exists, nothing happens.
     */
    override fun onBackPressed() {
        val currentFragment = navController?.getCurrentFragment()
        if (currentFragment is CmuBlackStepperFragment) {
            handleBack()
        } else if (currentFragment !is BackPressHandler || !currentFragment.onBackPressed()) {
            val navigator = navController
            if (navigator != null && !navigator.goBack()) {
                val flow = UserPrefs.getInstance()
                if (flow != null && flow.isPaidTraffic) {
                    showBackDialog()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * A banned state finishes this activity and opens CmuShowNewAppActivity, passing the cached
     * app info as an extra.
     */
    private fun checkAppHealth() {
        if (SdkBootstrap.getInstance().healthManager.isBanned()) {
            SdkBootstrap.getInstance().analytics.logEvent("app_banned_main_finished")
            finish()
            Intent(this, CmuShowNewAppActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("app_health", SdkBootstrap.getInstance().healthManager.cachedAppInfo)
                startActivity(this)
            }
        }
    }

    /**
     * The AdMob banner's updateVisibility takes no placement callback, so the callback is passed
     * only on the MAX paths.
     */
    private fun updateBanner(
        consentHasBeenChecked: Boolean,
        isPremiumUser: Boolean,
        canShowBanner: Boolean,
        callback: BannerController.BannerPlacement?
    ) {
        // bannerReady is set only after the AdMob banner failed and the fallback was attached.
        // From then on, updates always go to maxBanner.
        if (bannerReady) {
            adManager?.maxBanner
                ?.updateVisibility(consentHasBeenChecked, isPremiumUser, canShowBanner, callback)
            return
        }
        if (CmuApp.isNonApplovinMediation(this)) {
            adManager?.bannerAd?.updateVisibility(consentHasBeenChecked, isPremiumUser, canShowBanner)
        } else {
            adManager?.maxBanner?.updateVisibility(consentHasBeenChecked, isPremiumUser, canShowBanner, callback)
        }
    }

    /**
     * Example: after the splash has finished, "afterSplash" is refused even while resumed. Every
     * other unit key follows interDismissed alone.
     */
    override fun canShowAd(unitKey: String?): Boolean {
        return if (unitKey == "afterSplash") interDismissed && !splashShown else interDismissed
    }

    /**
     * The cast throws if the fragment is null or not a CmuBaseTopFragment. The screen config it
     * returns drives the banner, toolbar icon, toolbar visibility and premium label.
     */
    override fun onFragmentSelected(fragment: Fragment?) {
        val topFragment = fragment as CmuBaseTopFragment
        binding.footerView.setText(topFragment.getTitleResId())
        buttonState = topFragment.getScreenConfig()
        val isPremium =
            adManager?.isPremium() == true || !AdsState.isAdsEnabled(this)
        val canShowBanner = buttonState?.canShowBanner == true
        updateBanner(true, isPremium, canShowBanner, null)
        // Every fragment change hides the splash overlay, whatever the splash state.
        hideSplash("ontopfragmentchange", false)
        updateToolbarButton()
        updateToolbarVisibility()
    }

    private fun updateToolbarVisibility() {
        if (getBannerState().canShowToolbar) {
            binding.toolbar.visibility = View.VISIBLE
        } else {
            binding.toolbar.visibility = View.GONE
        }
    }

    /**
     * A leftToolbarIcon of 0 means the screen set none, so a default drawable is used.
     */
    private fun updateToolbarButton() {
        if (getBannerState().leftToolbarIcon == 0) {
            binding.iconView.setImageResource(R.drawable.ic_bug_repot_more)
        } else {
            binding.iconView.setImageDrawable(ContextCompat.getDrawable(this@CmuMainActivity, getBannerState().leftToolbarIcon))
        }
        updatePremiumGroup()
    }

    /**
     * Before any fragment is selected, this returns a config with every flag false, icon 0 and no
     * click listener.
     */
    private fun getBannerState(): TopBarState {
        return buttonState ?: TopBarState(false, false, false, 0, null)
    }

    private fun handleIntent(intent: Intent) {
        DebugLog.logDebug("onNewIntent()")

        // Only notification and PNC launches are handled here
        if (!intent.hasExtra("notification_action") && !intent.hasExtra("fromPncNotification")) {
            return
        }
        // Intents that pass the filter above are also handed to the SDK bootstrap's notification
        // handling.
        SdkBootstrap.getInstance().handleNotificationIntent(this, intent)

        // Marks the stepper flow so isSplashPending refuses the splash. This happens only when the
        // navigator exists and is not busy.
        if (intent.hasExtra("fromNotification") || intent.hasExtra("fromWidget")) {
            val navigator = navController
            if (navigator != null && !navigator.isBusy()) {
                stepperWasActive = true
            }
        }

        if (intent.hasExtra("notification_action")) {
            val action = intent.getStringExtra("notification_action")
            // The extra is removed so a later handleIntent on the same intent does not run the
            // action again.
            intent.removeExtra("notification_action")
            // A null or empty action falls through to the PNC check below.
            if (!action.isNullOrEmpty()) {
                try {
                    handleNotificationAction(action)
                } catch (e: Exception) {
                    SdkBootstrap.getInstance().analytics.logEvent("step_from_widget_error")
                }
                return
            }
        }

        val flow = UserPrefs.getInstance()
        // Paid-traffic PNC clicks are routed to the Junk action, and the extra is removed so they
        // run only once.
        if (flow != null && flow.isPaidTraffic && intent.getBooleanExtra("fromPncNotification", false)) {
            intent.removeExtra("fromPncNotification")
            SdkBootstrap.getInstance().analytics.logEvent("pnc_push_click")
            handleNotificationAction(NotificationAction.Junk.name)
        }
    }

    /**
     * Returns early while the navigator is busy. Otherwise it releases any back dialog, starts the
     * action coroutine, tints the status bar and logs push starts.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun handleNotificationAction(action: String) {
        if (navController == null) initNavigator()
        if (navController?.isBusy() == true) return
        // Releases any open back dialog's binding before the action flow takes over the screen.
        backDialog?.releaseBinding()
        backDialog = null
        val featureRef = Ref.ObjectRef<ProcessType?>()
        // The action is routed to its feature's flow (or apps-manager scanning, or closing the
        // widget) on the UI thread. onDestroy cancels actionJob.
        actionJob = GlobalScope.launch {
            DoIntentActionCoroutine(featureRef, action, this@CmuMainActivity).invoke(this)
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_900)
        if (intent.hasExtra("fromNotification")) {
            val pushBundle = buildPushBundle(intent, intent.getStringExtra("push_type").orEmpty())
            SdkBootstrap.getInstance().analytics.logEvent("push_start", pushBundle)
        }
    }

    private fun isFromPncNotification(): Boolean {
        return intent.getBooleanExtra("fromPncNotification", false)
    }

    /**
     * The navigator places fragments into frameLayout through supportFragmentManager and calls
     * back into this activity.
     */
    private fun initNavigator() {
        val container: FrameLayout = binding.frameLayout
        navController = Navigator(this, container, supportFragmentManager, this)
    }

    fun getConsentController(): ConsentController? = adManager?.consentController

    val mainFlowController: Navigator?
        get() = navController

    /**
     * Shows the rate dialog only when the launch config enables reviews. The helper is created on
     * first use.
     */
    fun requestReview() {
        if (SdkBootstrap.getInstance().launchConfig.isReviewEnabled()) {
            getReviewHelper().showRateDialog(this)
        }
    }

    /** A finished check leaves the notification / widget flow: the splash may show again. */
    fun clearFlowState() {
        stepperWasActive = false
    }

    /**
     * Writes into footerView, the same view onFragmentSelected fills from the fragment's title.
     */
    fun setToolbarTitle(title: Int) {
        binding.footerView.setText(title)
    }

    /**
     * Releases ad objects only while adManager is set, then stops the animator, timer and action
     * job and unregisters callbacks and the receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        SplashScenarioLogger.logSplashEvent("main_activity_on_destroy", bundleState)
        if (adManager != null) {
            splashAdsDelegate?.clear()
            splashAdsDelegate = null
            interModel.release()
            adManager?.bannerAd?.destroyAd()
            adManager?.onDestroyed()
            adManager = null
        }
        splashAnimator?.removeAllListeners()
        splashAnimator?.cancel()
        splashAnimator = null
        offerTimer?.stop()
        offerTimer = null
        // Marks the bundle as destroyed, so the next getBundleState(true) builds a fresh one.
        getSubBundle().putBoolean("on_destroy", true)
        actionJob?.cancel()
        actionJob = null
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        broadcastManager?.unregisterReceiver(packageReceiver)
        // Relaunch the app from scratch after the ad adapter changed
        if (restartOnDestroy) {
            restartOnDestroy = false
            val intentMain = Intent(this, CmuGetDataActivity::class.java)
            startActivity(intentMain)
            // Kills the current process right after starting CmuGetDataActivity, so the app comes
            // back in a new process.
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * setIntent runs before getBundleState, so a rebuilt bundle captures the new intent's action
     * and extras. The assertion below throws on a null intent.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
        val sessionBundle = getBundleState(true)!!
        sessionBundle.putBoolean("on_newintent", true)
        SplashScenarioLogger.logSplashEvent("main_activity_on_new_intent", bundleState)
        handleIntent(newIntent!!)
    }

    /**
     * A "from_splash" extra routes to the interstitial after the splash, and removing it makes
     * that happen once. Otherwise it goes straight to showSplashInterstitial.
     */
    private fun completeSplash(source: String) {
        actionText = source
        val isPremium =
            adManager?.isPremium() == true || !AdsState.isAdsEnabled(this)
        updateBanner(true, isPremium, buttonState!!.canShowBanner, null)
        if (intent.hasExtra("from_splash")) {
            intent.removeExtra("from_splash")
            showInterAfterSplash()
        } else {
            showSplashInterstitial(source, adManager?.isPremium() == true)
        }
    }

    /**
     * Gives outside callers access to the overlay, the remote config manager and the ready flag,
     * all of which are private to the activity.
     */
    companion object {
        fun setLoadingVisible(activity: CmuMainActivity, visible: Boolean) {
            if (visible) activity.showSplash() else activity.binding.contentLayout.visibility = View.GONE
        }

        fun setRemoteConfigReady(activity: CmuMainActivity, ready: Boolean) {
            activity.remoteConfigReady = ready
        }

        fun getRemoteConfigManager(activity: CmuMainActivity): RemoteConfigManager? = activity.remoteConfigManager
    }

    /**
     * Returns true only when a pause was recorded and more than five whole minutes have passed
     * since it.
     */
    fun isPauseExpired(whenPaused: Long): Boolean {
        return whenPaused != 0L && TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - whenPaused) > 5L
    }

    // Closes the task if the activity stays paused for five minutes
    private fun startPauseJob() {
        // delay suspends the coroutine, so cancelling it in onResume ends it before
        // finishAndRemoveTask runs.
        pauseJob = lifecycleScope.launch {
            try {
                Logger.tag("pauseJob").log("start")
                val timeout = TimeUnit.MINUTES.toMillis(5L)
                delay(timeout)
                SdkBootstrap.getInstance().analytics.logEvent("forcibly_close_activity")
                Logger.tag("pauseJob").log("well done")
                finishAndRemoveTask()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing once the splash delegate has been dropped, because consent state is read from
     * that delegate.
     */
    fun onConsentUpdated() {
        val delegate = splashAdsDelegate
        if (delegate != null) {
            updateBanner(
                delegate.isConsentChecked(),
                adManager?.isPremium() == true,
                buttonState?.canShowBanner == true,
                null
            )
        }
    }

    /**
     * Returns the same instance as getAdsConfig. Both become null after onDestroy.
     */
    fun getAdManager(): AdManager? = adManager

    fun getAdsConfig(): AdManager? = adManager

    /**
     * Returns whatever getAdPolicy gives, or null when no ad manager exists.
     */
    fun getBillingManager(): billing.BillingManager? = adManager?.getAdPolicy()
}
