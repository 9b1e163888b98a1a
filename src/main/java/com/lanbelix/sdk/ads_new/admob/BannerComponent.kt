/*
 * Ties an AdMob banner to a lifecycle owner: resume and pause are passed on to the AdView, and
 * destroy releases the ad and then hides the banner views.
 */
package com.lanbelix.sdk.ads_new.admob

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.ads.AdView

import ui.ViewComponent

@Suppress("MemberVisibilityCanBePrivate")
class BannerComponent : ViewComponent(), DefaultLifecycleObserver {

    private var adView: AdView? = null
    private var container: FrameLayout? = null

    private var hidePending = false

    /**
     * Always hides the container, but hides the AdView only while the pending flag is set, and
     * clears that flag when it does.
     */
    fun hideBanner() {
        if (hidePending) {
            hidePending = false;adView?.visibility = View.GONE
        }
        container?.visibility = View.GONE
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        adView?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        adView?.destroy()
        hideBanner()
    }
}
