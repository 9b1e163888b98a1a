/*
 * Drives a splash screen's progress bar and decides whether an interstitial ad follows it.
 * showInter starts a slow 25-second progress animator. Its start callback notifies the listener
 * and either subscribes to the model's after-splash ad or jumps straight to a fast finish. Ad
 * readiness or a load failure replaces the slow animator with a 50 ms speed animator that runs
 * from the current progress to 100. Lifecycle pause and resume pause and resume both animators,
 * clear cancels them, and detach releases the model's after-splash ad.
 */
package com.alterel.ultra.cmu_utilits.splash_ads

import F1DpvqH9VBSaLIvPmY3sxVELP.SplashScenarioLogger
import logging.Logcat
import analytics2.BannerPrefs
import ads.InterstitialAdController
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdViewModel
import app.sdk.SdkBootstrap
import splash.SplashAdsListener
import splash.SplashAdsDelegate

class CmuSplashApplovinAdsDelegate(
    private val activity: ComponentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: SplashAdsListener
) : DefaultLifecycleObserver, SplashAdsDelegate {

    /**
     * Created eagerly and set to null once the speed animation takes over or clear runs; the end
     * listener in showInter checks for that null.
     */
    private var progressAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f)
    private var speedAnimator: ValueAnimator? = null
    /**
     * Last whole-number progress reported to the callback. The speed animator starts from it so
     * the bar never jumps back.
     */
    private var progress = 0
    private var animationDisabled = false
    private var interSharedModel: AdViewModel? = null

    private val adListener = object : InterstitialAdController.InterstitialListener {
        override fun onReadyToShow() {
            Logcat.tag("inter_issue").info("onBeforeAdShowed")
            // Passes false so the speed animator does not finish the splash while the ad is ready
            // to show; in this path, onAdClosed finishes the splash instead.
            startSpeedAnimation(false)
        }

        override fun onLoadStarted() {
            Logcat.tag("inter_issue").info("onStartLoading")
            callback.onAdShown(callback.source(), callback.sessionBundle())
        }

        override fun onLoadFailed(errorCode: Int, errorMessage: String) {
            Logcat.tag("inter_issue").info("inter is failed: $errorMessage")
            Logcat.tag("animation").debug("inter is failed")
            SdkBootstrap.getInstance().getAnalytics().logEvent("ad_load_error", Bundle().apply { putString("error", errorMessage) })
            // Finishing is left on, so a failed load ends the splash as soon as the 50 ms speed
            // animation completes.
            startSpeedAnimation()
        }

        override fun onAdShowed() = run {
            Logcat.tag("inter_issue").info("onAdShowed")
            Logcat.tag("animation").debug("onAdShowed")
        }

        override fun onAdClosed() {
            Logcat.tag("inter_issue").info("onAdClosed")
            callback.onSplashFinished(callback.source(), callback.sessionBundle())
        }
    }

    init {
        // Registering at construction makes onPause and onResume pause and resume the animators
        // with the owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeAnimators()
    }

    private fun resumeAnimators() = run {
        if (animationDisabled) return@run
        progressAnimator?.resume()
        speedAnimator?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pauseAnimators()
    }

    fun pauseAnimators() {
        progressAnimator?.pause()
        speedAnimator?.pause()
    }

    /**
     * The ad is shown only when both clearBannerShowing and canShowSplash return true; any other
     * case goes straight to a closing speed animation. Null values emitted by the observed data
     * are ignored.
     */
    private fun observeInterModel(interSharedModel: AdViewModel) {
        if (BannerPrefs.clearBannerShowing(activity)) {
            if (callback.canShowSplash()) {
                interSharedModel.getAfterSplashAd().observe(lifecycleOwner) {
                    it?.show(true, adListener)
                }
            } else {
                startSpeedAnimation()
            }
        } else {
            startSpeedAnimation()
        }
    }

    // Drops the slow progress animation and quickly runs the progress up to 100,
    // optionally closing the splash when it ends.
    private fun startSpeedAnimation(shouldClose: Boolean = true) = run {
        Logcat.tag("inter_issue").info("speedAnimation")
        // Listeners are removed before cancel because cancelling an animator also fires
        // onAnimationEnd, which would otherwise finish the splash from the slow animator.
        progressAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        progressAnimator = null
        // For example, at progress 37 this animates 37 to 100 in 50 ms.
        speedAnimator = ValueAnimator.ofFloat(progress.toFloat(), 100f)
        speedAnimator?.run {
            duration = 50
            addUpdateListener {
                // The float is truncated, so 99.6 reports 99; the final frame reports 100.
                val value = (it.animatedValue as Float).toInt()
                progress = value
                callback.onProgress(value)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    Logcat.tag("animation").debug("animation end in speed")
                    Logcat.tag("inter_issue").info("speedAnimation: onAnimationEnd")
                    if (shouldClose) {
                        callback.onSplashFinished(callback.source(), callback.sessionBundle())
                    }
                }
            })
            start()
        }
    }

    override fun showInter(model: AdViewModel) {
        interSharedModel = model
        // With a linear interpolator over 25 seconds, progress rises one point every 250 ms, so it
        // reads 40 at 10 seconds.
        progressAnimator?.duration = 25_000
        progressAnimator?.interpolator = LinearInterpolator()
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Logcat.tag("animation").debug("start animation")
                // Splash start and ad observation are tied to the animation start, so they run
                // only once start is called.
                callback.onSplashStarted(callback.source(), callback.sessionBundle())
                observeInterModel(model)
                val prefs = activity.getSharedPreferences("SplashInterPrefs", Context.MODE_PRIVATE)
                // One-time flag: on the first run the code waits for app settings, logs the event
                // and stores true; later runs only log.
                val hasChecked = prefs.getBoolean("referrer_settings_has_checked", false)
                if (hasChecked) {
                    Logcat.tag("animation").debug("check anything consent")
                } else {
                    SdkBootstrap.getInstance().getAppSettings().whenReady {
                        Logcat.tag("animation").debug("check first consent")
                        SplashScenarioLogger.logSplashEvent("parser_callback_invoked", callback.sessionBundle())
                        prefs.edit().putBoolean("referrer_settings_has_checked", true).apply()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                Logcat.tag("inter_issue").info("startAnimation: onAnimationEnd")
                // A null animator means the speed animation or clear has taken over, so this end
                // must not finish the splash a second time.
                if ((progressAnimator == null)) {
                    return
                }
                callback.onSplashFinished(callback.source(), callback.sessionBundle())
            }
        })
        progressAnimator?.addUpdateListener {
            val value = (it.animatedValue as Float).toInt()
            progress = value
            callback.onProgress(value)
        }
        progressAnimator?.start()
    }

    /**
     * Both animators lose their listeners before cancel, so no progress or finish callbacks arrive
     * after clearing.
     */
    override fun clear() = run {
        progressAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        progressAnimator = null
        speedAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        speedAnimator = null
    }

    override fun detach() {
        // Asks the model to clear its after-splash ad before the reference is dropped.
        interSharedModel?.clearAfterSplashAd()
        interSharedModel = null
    }

    /**
     * Always reports consent as checked.
     */
    override fun isConsentChecked() = true

    companion object
}
