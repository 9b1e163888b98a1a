/*
 * Runs a nine-second progress animation from 0 to 100, passing each value to an
 * AdProgressListener, then either shows an after-action interstitial or releases the listener.
 * Construction registers the delegate as a lifecycle observer and creates the animator, but
 * nothing runs until bind sets it up and starts it. Lifecycle pause and resume pause and resume
 * the animator. The interClosed flag is shared between the ad listener and refresh, which together
 * decide when a release happens after a failed load or a closed ad.
 */
package com.alterel.ultra.cmu_utilits.action_ads

import app.ads.AdController
import app.ads.AdProgressListener
import app.ads.AdViewModel
import ads.InterstitialAdController
import analytics2.BannerPrefs
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alterel.ultra.cmu_activities.CmuMainActivity
import logging.Logger
import app.sdk.SdkBootstrap

class CmuActionApplovinAdsDelegate(
    val activity: CmuMainActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val placementId: String,
    private val callback: AdProgressListener,
    private val hasShowing: Boolean
) : DefaultLifecycleObserver, AdController {
    private var interModel: AdViewModel? = null
    private var animator: ValueAnimator? = null
    /**
     * Set true on load failure or ad close and reset to false before each show attempt; refresh
     * reads it.
     */
    private var interClosed: Boolean = false
    /**
     * Last animated value truncated to an integer, from 0 to 100.
     */
    private var progress = 0

    private val adListener = object : InterstitialAdController.InterstitialListener {
        override fun onLoadStarted() {}
        override fun onLoadFailed(errorCode: Int, errorMessage: String) {
            Logger.tag("animation").log("inter is failed")

            val params = Bundle()
            params.putString("error", errorMessage)
            SdkBootstrap.getInstance().getSharedPrefs().logEvent("ad_load_error", params)
            // A failed load both releases now and lets a later refresh release again once the
            // animation is at 100.
            interClosed = true
            callback.release()
        }

        override fun onReadyToShow() {}
        override fun onAdShowed() {
            Logger.tag("animation").log("inter is showed")
            // The listener is released when the ad appears, not when it closes.
            callback.release()
        }

        override fun onAdClosed() {
            interClosed=true
        }
    }


    override fun bind(interSharedModel: AdViewModel) {

        interModel = interSharedModel
        // Every setup call goes through animator?, so after clear has nulled the animator, bind
        // only stores the model.
        animator?.setDuration(9000)
        animator?.interpolator = LinearInterpolator()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                Logger.tag("animation").log("start animation")
            }

            // When the progress animation ends, show the interstitial if allowed, otherwise release.
            override fun onAnimationEnd(p0: Animator) {
                if (hasShowing && BannerPrefs.clearBannerShowing(activity)) {
                    interSharedModel.getAfterActionAd()
                        .observe(lifecycleOwner, Observer { ad ->
                            interClosed = false
                            // A null ad shows nothing and releases nothing.
                            ad?.showAtPlacement(true, adListener, placementId)
                        })
                }else {
                    callback.release()
                }
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}

        })
        animator?.addUpdateListener {
           // The float is truncated, so 99.7 becomes 99, which already satisfies isAdLoaded.
           val value = (it.animatedValue as Float).toInt()
            progress = value
            callback.setProgress(value)
        }
        animator?.start()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        if(!callback.isLoaded()) {
            refresh()
        }
    }

    override fun refresh() {
        animator?.resume()
        if(interClosed){
            // Release needs both a closed or failed ad and an animation at exactly 100f, its final
            // value.
            val reachedEnd = animator?.animatedValue?.equals(100f)
            if(reachedEnd == true){
                callback.release()
            }

        }
    }

    override fun pause() {
        animator?.pause()
    }

    override fun clear() {
        animator?.let {
            // Listeners are removed before cancel because cancel would otherwise fire
            // onAnimationEnd and start an ad show.
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
            animator = null
        }
    }

    override fun isAdLoaded(): Boolean = progress>=99

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        pause()
    }
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        animator = ValueAnimator.ofFloat(0f, 100f)

    }
    companion object
}
