/*
 * Runs the splash progress bar and decides whether an app-open ad, a fallback interstitial or no
 * ad is shown before the splash ends. showInter starts a 25-second load animator, and the start of
 * that animator triggers the consent request; the consent callback then requests the app-open ad
 * or goes straight to a shorter timeout animator. Ad load, failure and fallback callbacks feed
 * into startTimeoutAnimatorNow, which swaps the load animator for a timeout animator that
 * continues from the shared progress value. When the timeout ends, the ad is shown if it loaded
 * and is allowed; otherwise onSplashFinished is reported.
 */
package com.alterel.ultra.cmu_utilits.splash_ads

import app.offer.core.ActionWrapper
import ads.AppOpenComponent
import ads.InterstitialAdController
import ads.ConsentManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.sdk.AppLovinPrivacySettings
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.lanbelix.sdk.ads.AdLoadingException
import analytics2.BannerPrefs
import analytics2.ConsentCallback as SplashConsentCallback
import app.sdk.SdkBootstrap
import logging.Logcat
import app.ads.AdViewModel
import F1DpvqH9VBSaLIvPmY3sxVELP.SplashScenarioLogger
import splash.SplashAdsListener
import splash.SplashAdsDelegate

/**
 * Registers itself as a lifecycle observer in init, so the owner's pause and resume pause and
 * resume whichever animator is live.
 */
class CmuSplashAdmobAdsDelegate(
    val activity: CmuMainActivity,
    lifecycleOwner: LifecycleOwner,
    private val callback: SplashAdsListener
) : SplashAdsDelegate, DefaultLifecycleObserver {

    /**
     * Set only by the app-open onLoaded callback and reset on load failures or when the load
     * animator ends; showAdOrProceedNow shows the ad only when it is true.
     */
    private var adLoaded = false

    /**
     * Lets the fallback interstitial run at most once per delegate; a later failure with a code in
     * 0..540 goes straight to the timeout.
     */
    private var noFillShown = false

    /**
     * True while the consent dialog is up, so a lifecycle resume during the dialog leaves the
     * animators paused until doNext clears it.
     */
    private var paused = false

    /**
     * Last percent (0..100) sent to onProgress; the timeout animator starts from it so the bar
     * does not jump back when the animators are swapped.
     */
    private var progress = 0

    private var appOpenAd: AppOpenComponent? = null

    private var afterSplashAd: InterstitialAdController? = null

    private var loadAnimator: ValueAnimator? = null

    private var timeoutAnimator: ValueAnimator? = null

    private var consentFlow: ConsentManager.ConsentCallback? = null

    private var consentManager: ConsentManager? = null

    /**
     * Both a load and a load failure lead into the timeout, while closing the ad or failing to
     * show it ends the splash.
     */
    private val admobListener = object : AppOpenComponent.EmptyCallback() {
        override fun onLoadFailed(error: Throwable) {
            val bundle = Bundle().also { it.putString("error", error.message) }
            SdkBootstrap.getInstance().sharedPrefs.logEvent("ad_open_load_error", bundle)

            // Any other exception, or a missing load error, gives -1 or null, which falls outside
            // 0..540 and goes straight to the timeout.
            val code = if (error is AdLoadingException) error.loadError?.code else -1
            Logcat.tag("cmu_animation").log("error admob $code")

            // Codes 0..540 fall back once to the AppLovin ad
            when (code) {
                in 0..540 -> {
                    if (!noFillShown) {
                        noFillShown = true
                        SdkBootstrap.getInstance()
                            .sharedPrefs
                            .logEvent("admob_no_fill_splash")
                        afterSplashAd?.show(true, applovinListener)
                    } else {
                        startTimeoutAnimatorNow()
                    }
                }

                else -> startTimeoutAnimatorNow()
            }

            // Runs after either branch, so even after the fallback the timeout's end finishes the
            // splash instead of showing the app-open ad.
            adLoaded = false
        }

        override fun onLoaded() {
            adLoaded = true
            startTimeoutAnimatorNow()
        }

        override fun onClosed() {
            callback.onSplashFinished(callback.source(), callback.sessionBundle())
        }

        override fun onShowFailed(error: Throwable) {
            callback.onSplashFinished(callback.source(), callback.sessionBundle())
        }
    }

    /**
     * Becoming ready only starts the timeout and leaves adLoaded untouched, so showAdOrProceedNow
     * never shows the app-open ad on this path.
     */
    private val applovinListener = object : InterstitialAdController.InterstitialListener {
        override fun onAdClosed() {
            callback.onSplashFinished(callback.source(), callback.sessionBundle())
        }

        override fun onLoadFailed(errorCode: Int, message: String?) {
            adLoaded = false
            startTimeoutAnimatorNow()
        }

        override fun onAdShowed() {
            Logcat.tag("cmu_animation").log("showed applovin")
        }

        override fun onReadyToShow() {
            Logcat.tag("cmu_animation").log("loaded applovin")
            startTimeoutAnimatorNow()
        }

        override fun onLoadStarted() {
            Logcat.tag("cmu_animation").log("start loading applovin")
        }
    }

    init {
        // Throws if refAds or its appOpenAd is null, so both must exist before this delegate is
        // built.
        appOpenAd = activity.getAdManager()?.appOpenAd!!
        // When this is null, a 0..540 failure starts nothing, and the splash ends only when the
        // 25-second load animator runs out.
        afterSplashAd = activity.getAdManager()?.afterSplashAd

        consentManager = ConsentManager(activity, SdkBootstrap.getInstance().sharedPrefs)
        // consentShow freezes the splash while the consent dialog is shown; doNext unfreezes it,
        // picks the next step and applies the consent result to both ad SDKs.
        consentFlow = SplashConsentCallback(
            callback.sessionBundle(),
            consentShow = ActionWrapper {
                paused = true
                pauseAnimationsNow()
            },
            doNext = ActionWrapper {
                Logcat.tag("animation").log("start after consent ${callback.canShowSplash()}")
                paused = false
                resumeAnimationsNow()
                // The app-open ad is requested only when the banner flag and canShowSplash both
                // hold; in every other case the timeout's end finishes the splash without an ad.
                if (BannerPrefs.isBannerShowing(activity)) {
                    if (callback.canShowSplash()) {
                        appOpenAd?.requestAd(activity, admobListener)
                    } else startTimeoutAnimatorNow()
                } else startTimeoutAnimatorNow()

                // Consent given maps to consent granted and tracking allowed in both SDKs;
                // otherwise both are denied.
                if (ConsentManager.isConsentGiven(activity)) {
                    AppLovinPrivacySettings.setHasUserConsent(true, activity)
                    MBridgeSDKFactory.getMBridgeSDK()
                        .setConsentStatus(activity, 1)
                    MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)
                    AppLovinPrivacySettings.setDoNotSell(false, activity)
                } else {
                    AppLovinPrivacySettings.setHasUserConsent(false, activity)
                    MBridgeSDKFactory.getMBridgeSDK()
                        .setConsentStatus(activity, 0)
                    MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(true)
                    AppLovinPrivacySettings.setDoNotSell(true, activity)
                }
            }
        )
        lifecycleOwner.lifecycle.addObserver(this)
        // Its duration, listeners and start are all set by showInter, so nothing animates until
        // showInter is called.
        loadAnimator = ValueAnimator.ofFloat(0f, 100f)
    }

    /**
     * Listeners are removed before cancel, so cancelling does not fire the end handlers that
     * report onSplashFinished.
     */
    override fun clear() {
        loadAnimator?.removeAllUpdateListeners()
        loadAnimator?.removeAllListeners()
        loadAnimator?.cancel()
        loadAnimator = null
        timeoutAnimator?.removeAllUpdateListeners()
        timeoutAnimator?.removeAllListeners()
        timeoutAnimator?.cancel()
        timeoutAnimator = null
        consentManager?.clearCallback()
        consentFlow = null
        consentManager = null
    }

    private fun pauseAnimationsNow() {
        loadAnimator?.pause()
        timeoutAnimator?.pause()
    }

    /**
     * Kept apart from clear; afterwards the safe calls on appOpenAd and afterSplashAd do nothing.
     */
    override fun detach() {
        appOpenAd?.clear()
        appOpenAd = null
        afterSplashAd?.removeListener()
        afterSplashAd = null
    }

    /**
     * Each call builds a new timeoutAnimator and assigns it to the field.
     */
    private fun startTimeoutAnimatorNow() {
        // Read before the load animator is cancelled; once it has been nulled by an earlier call,
        // this is 0.
        val playTime = loadAnimator?.currentPlayTime ?: 0L
        // Listeners go first, so the cancel does not run the load animator's end handler, which
        // would finish the splash and clear everything.
        loadAnimator?.removeAllUpdateListeners()
        loadAnimator?.removeAllListeners()
        loadAnimator?.cancel()
        loadAnimator = null
        // Continues from the current progress; for example, 40 runs from 40 to 100 over the
        // timeout.
        timeoutAnimator = ValueAnimator.ofFloat(progress.toFloat(), 100f)
        // Falls back to the full 9 seconds when the computed time is negative
        timeoutAnimator?.duration = (9000 * (1 - playTime / 25000)).takeIf { it >= 0 } ?: 9000
        timeoutAnimator?.addUpdateListener {
            progress = (it.animatedValue as Float).toInt()
            callback.onProgress(progress)
        }
        timeoutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

            // When the banner flag is off, the ad step is skipped and the splash ends here.
            override fun onAnimationEnd(p0: Animator) {
                Logcat.tag("animation").log("animation end in speed")
                if (BannerPrefs.isBannerShowing(activity)) {
                    showAdOrProceedNow()
                } else callback.onSplashFinished(callback.source(), callback.sessionBundle())
            }

            override fun onAnimationCancel(p0: Animator) {

            }
        })
        timeoutAnimator?.start()
    }

    /**
     * False once clear has dropped consentManager.
     */
    override fun isConsentChecked(): Boolean = consentManager?.requested == true


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeAnimationsNow()
    }

    /**
     * Skipped while the consent dialog is open, so a lifecycle resume cannot restart the bar
     * behind the dialog.
     */
    private fun resumeAnimationsNow() {
        if (paused) return
        loadAnimator?.resume()
        timeoutAnimator?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseAnimationsNow()
    }

    /**
     * Without canShowSplash the splash ends at once; otherwise the 25-second load animator acts as
     * the overall limit unless an ad callback swaps in the timeout first.
     */
    override fun showInter(interSharedModel: AdViewModel) {
        if (callback.canShowSplash()) {
            loadAnimator?.duration = 25000
            loadAnimator?.interpolator = LinearInterpolator()
            loadAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    Logcat.tag("animation").log("start animation")
                    callback.onSplashStarted(callback.source(), callback.sessionBundle())
                    // SPLASH_CHECKED is false only on the first run: consent then waits for
                    // appSettings to be ready and the flag is stored, while later runs request
                    // consent immediately.
                    val sharedPrefs = activity.getSharedPreferences(SPLASH_INTER_PREFS, Context.MODE_PRIVATE)
                    if (sharedPrefs.getBoolean(SPLASH_CHECKED, false)) {
                        Logcat.tag("animation").log("check anything consent")
                        consentManager?.requestConsent(consentFlow)
                    } else {
                        SdkBootstrap.getInstance()
                            .appSettings
                            .whenReady {
                                Logcat.tag("animation").log("check first consent")
                                SplashScenarioLogger.logSplashEvent(
                                    "parser_callback_invoked",
                                    callback.sessionBundle()
                                )
                                sharedPrefs.edit().putBoolean(SPLASH_CHECKED, true).apply()
                                consentManager?.requestConsent(consentFlow)
                            }
                    }

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

                // Reached when the 25 seconds complete with no ad callback having swapped in the
                // timeout; it ends the splash and then releases the animators and consent state.
                override fun onAnimationEnd(p0: Animator) {
                    if (loadAnimator != null) {
                        adLoaded = false
                        callback.onSplashFinished(callback.source(), callback.sessionBundle())
                        clear()
                    }
                }

                override fun onAnimationCancel(p0: Animator) {

                }
            })

            loadAnimator?.addUpdateListener {
                progress = (it.animatedValue as Float).toInt()
                callback.onProgress(progress)
            }
            loadAnimator?.start()
        } else callback.onSplashFinished(callback.source(), callback.sessionBundle())
    }

    /**
     * Showing the app-open ad hands the end of the splash to admobListener's onClosed or
     * onShowFailed.
     */
    private fun showAdOrProceedNow() {
        if (adLoaded && callback.canShowSplash()) {
            appOpenAd?.showIfReady(activity)
        } else callback.onSplashFinished(callback.source(), callback.sessionBundle())
    }

    /**
     * SPLASH_CHECKED is the key in the SplashInterPrefs file that records that the first-run wait
     * for appSettings has happened.
     */
    companion object {
        private const val SPLASH_INTER_PREFS = "SplashInterPrefs"
        private const val SPLASH_CHECKED = "referrer_settings_has_checked"
    }
}
