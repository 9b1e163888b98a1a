/*
 * Drives a progress bar from 0 to 100 while an interstitial loads, then shows that ad or a
 * fallback ad and releases the listener. bind() starts a 25 s run. As that run starts, it either
 * asks the interstitial to load through InterLoadCallback or switches straight to the speed run.
 * Either load result also switches to the speed run, and the end of that run calls showAd().
 * showAd() uses adLoaded and noFill to pick the interstitial, the fallback or an immediate
 * release. Both runs share progress, and lifecycle callbacks pause and resume whichever run
 * exists.
 */
package com.alterel.ultra.cmu_utilits.action_ads

import logging.Logger
import analytics2.BannerPrefs
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdController
import app.ads.AdProgressListener
import app.ads.AdViewModel
import app.sdk.SdkBootstrap
import com.alterel.ultra.cmu_activities.CmuMainActivity
import com.lanbelix.sdk.ads.AdLoadingException
import ads.InterstitialAdController
import ads.InterstitialManager

/**
 * bind() must run for anything to start, because it is the only place that configures and starts
 * animator.
 */
class CmuActionAdmobAdsDelegate(
    val activity: CmuMainActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val placementId: String,
    private val callback: AdProgressListener,
    private val hasShowing: Boolean
) : DefaultLifecycleObserver, AdController {

    /**
     * Bar value, truncated from the animated float (42.7 becomes 42). Both runs write it, and
     * startSpeedAnimation() starts from it.
     */
    private var progress = 0
    /**
     * Set only by a load error with a code in 0..540 and never reset, so later calls to showAd()
     * keep choosing the fallback.
     */
    private var noFill = false
    /**
     * Set by onAdLoaded(). Cleared by a load error and when the main run plays to its end.
     */
    private var adLoaded = false
    private var speedAnimator: ValueAnimator? = null
    /**
     * Stored by bind() so the end handler of the speed run can reach showAd(). While it is null,
     * that handler does nothing.
     */
    private var interModel: AdViewModel? = null


    private val loadCallback = InterLoadCallback()
    private var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f)

    init {
        // Registers for onPause and onResume so the runs stop and continue with the owner.
        lifecycleOwner.lifecycle.addObserver(this)
    }


    override fun bind(interSharedModel: AdViewModel) {
        interModel = interSharedModel
        animator?.apply {
            duration = 25000L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    Logger.tag("cmu_animation").d("start animation")
                    // The interstitial load is requested only in this branch. Otherwise the speed
                    // run replaces the main run at once, starting from progress 0.
                    if (hasShowing && BannerPrefs.clearBannerShowing(activity)) {
                        // Each non-null value delivered to this observer starts a load that
                        // reports to loadCallback.
                        interSharedModel.getInterstitialAd().observe(lifecycleOwner) {
                            it?.startActionAds(activity, loadCallback)
                        }
                    } else {
                        startSpeedAnimation()
                    }
                }
                override fun onAnimationEnd(p0: Animator) {
                    // Reached only when the main run plays its full 25 s, because
                    // startSpeedAnimation() and clear() remove this listener before they cancel.
                    // The flow then releases without showing an ad.
                    if (animator != null) {
                        adLoaded = false
                        callback.release()
                    }
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })

            addUpdateListener {
                progress = (it.animatedValue as Float).toInt()
                callback.setProgress(progress)
                callback.isLoaded()
            }
            start()
        }
    }

    private fun showAd(interSharedModel: AdViewModel) {
        Logger.tag("cmu_animation").d("is showing $hasShowing")
        // The same check as in bind(). If it fails here, or no ad loaded and no fallback is due,
        // the flow is released without showing anything.
        if (hasShowing && BannerPrefs.clearBannerShowing(activity)) {
            // A loaded interstitial is chosen over the fallback even when an earlier error set
            // noFill.
            if (adLoaded) {
                Logger.tag("cmu_animation").d("admob if is loaded")
                interSharedModel.getInterstitialAd()
                    .observe(lifecycleOwner) {
                        it?.showInterstitial(
                            activity,
                            placementId,
                            AdShowCallback(interSharedModel)
                        )
                    }
            } else if (noFill) {
                Logger.tag("cmu_animation").d("applovin try show")
                interSharedModel.getAfterActionAd()
                    .observe(lifecycleOwner) {
                        Logger.tag("cmu_animation").d("applovin if is loaded")
                        // showCallback releases the flow when the fallback closes or fails to
                        // load.
                        it?.showAtPlacement(true, showCallback, placementId)
                    }

            } else {
                callback.release()
            }
        } else {
            callback.release()
        }
    }

    /**
     * Only one of the two fields is non-null at a time, so this pauses whichever run exists.
     */
    override fun pause() {
        animator?.pause()
        speedAnimator?.pause()
    }

    /**
     * Judged by the bar, not by adLoaded: this is true once progress reaches 99.
     */
    override fun isAdLoaded(): Boolean = progress >= 99


    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!callback.isLoaded()) {
            refresh()
        }
    }
    /**
     * Listener for the fallback ad that showAd() shows when noFill is set.
     */
    private val showCallback = object : InterstitialAdController.InterstitialListener {
        override fun onLoadStarted() {
            Logger.tag("cmu_animation").d("start applovin")
        }
        override fun onAdShowed() {
            Logger.tag("cmu_animation").d("showed applovin")
        }
        override fun onAdClosed() {
            callback.release()
        }
        override fun onReadyToShow() {}
        override fun onLoadFailed(errorCode: Int, errorMessage: String?) {
            Logger.tag("cmu_animation").d("failed applovin")
            callback.release()
        }
    }

    override fun refresh() {
        if (!callback.isLoaded()) {
            // resume() does nothing on an animator that is not paused.
            animator?.resume()
            speedAnimator?.resume()
        }
    }

    /**
     * Listeners are removed before cancel() so the end handlers neither release the callback nor
     * call showAd(). Afterwards both fields are null.
     */
    override fun clear() {
        animator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        animator = null
        speedAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        speedAnimator = null
    }

    // Replaces the main progress run with a shorter one that finishes the bar and then tries to show the ad
    private fun startSpeedAnimation() {
        // currentPlayTime is a Long in ms, so the division below truncates. For example, 12000 /
        // 25000 gives 0, so time is 1 and the duration is 9000 ms. A full 25000 gives 9000 * 0 =
        // 0.
        val playtime = animator?.currentPlayTime ?: 0
        // Removing listeners first keeps this cancel from reaching the main run's onAnimationEnd,
        // which would release the callback.
        animator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        animator = null
        // Starting from the current progress keeps the bar from jumping back.
        speedAnimator = ValueAnimator.ofFloat(progress.toFloat(), 100f)
        speedAnimator?.apply {
            val endTime = playtime / 25000
            val time = 1 - endTime
            var newDuration = 9000 * time
            if (newDuration < 0) {
                newDuration = 9000
            }
            duration = newDuration
            addUpdateListener {
                progress = (it.animatedValue as Float).toInt()
                callback.setProgress(progress)
                callback.isLoaded()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    Logger.tag("cmu_animation").d("animation end in speed")
                    interModel?.let {
                        Logger.tag("cmu_animation").d("try to show")
                        showAd(it)
                    }
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            start()
        }
    }

    /**
     * Receives the result of the load requested in bind(). Both outcomes switch to the speed run,
     * and the flags they set decide what showAd() does when that run ends.
     */
    private inner class InterLoadCallback : InterstitialManager.ActionListener {
        override fun onStart() {}
        override fun onRetry(attempt: Int, throwable: Throwable?) {}
        override fun onError(throwable: Throwable?) {
            Logger.tag("cmu_animation").d("inter is failed $throwable")
            val bundle = Bundle()
            bundle.putString("error", throwable?.message)
            // Every load error is tracked, whatever its code.
            SdkBootstrap.getInstance().getSharedPrefs().track("ad_load_error", bundle)

            // Using -1 keeps non-AdLoadingException errors out of the fallback range below; so does
            // a null code (no load error).
            val errorCode = if (throwable is AdLoadingException) {
                throwable.loadError?.code
            } else {
                -1
            }


            // Codes in this range switch the next show to the fallback ad
            if (errorCode in 0..540) {
                SdkBootstrap.getInstance().getSharedPrefs().track("admob_no_fill_action")
                noFill = true
            }
            startSpeedAnimation()
            // Cleared after the speed run starts. showAd() runs only when that run ends, so it
            // still sees false.
            adLoaded = false
        }

        override fun onAdLoaded() {
            Logger.tag("cmu_animation").d("inter is load")
            adLoaded = true
            startSpeedAnimation()

        }

    }

    /**
     * Result of showing the interstitial. Both completion and error release the flow.
     */
    private inner class AdShowCallback(private val model: AdViewModel) :
        InterstitialManager.ShowListener {
        override fun onStart() {
        }

        override fun onShown() {}
        override fun onComplete() {
            callback.release()
            // Requests the next interstitial through the same model after the release.
            model.loadInterstitial(activity)
        }

        override fun onError(throwable: Throwable?) {
            callback.release()
        }
    }

    companion object
}
