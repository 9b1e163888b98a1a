/*
 * Ties an AppLovin MAX banner to a lifecycle owner, handling only destroy, which releases the
 * MaxAdView and then hides the banner views.
 */
package com.lanbelix.sdk.ads_new.applovin

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.applovin.mediation.ads.MaxAdView

import ui.ViewComponent

@Suppress("MemberVisibilityCanBePrivate")
class ApplovinBannerComponent : ViewComponent(), DefaultLifecycleObserver {
    private var adView: MaxAdView? = null
    private var container: FrameLayout? = null

    private var hidePending = false

    /**
     * Hides both the ad view and its container every time, so the only lasting effect of the
     * pending-flag branch is clearing the flag.
     */
    fun hideBanner() {
        if (hidePending) {
            hidePending = false;adView?.visibility = View.GONE
        }
        adView?.visibility = View.GONE
        container?.visibility = View.GONE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        adView?.destroy()
        hideBanner()
    }
}
