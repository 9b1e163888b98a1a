// Stand-in for AppLovin MAX MaxInterstitialAd: loadAd succeeds on the main looper with a plain ad;
// showAd calls onAdDisplayed, the revenue listener (0.001 USD), then onAdHidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * Every load fills here; MAX can fail through onAdLoadFailed, for example with no fill.
     */
    public void loadAd() {
        handler.post(() -> {
            ad = plainAd(adUnitId, MaxAdFormat.INTERSTITIAL);
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) return;
        ad = null;
        handler.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
        });
        handler.post(() -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }

    static MaxAd plainAd(String adUnitId, MaxAdFormat format) {
        return new MaxAd() {
            public String getAdUnitId() { return adUnitId; }
            public MaxAdFormat getFormat() { return format; }
            // Fixed network and revenue for every ad; MAX reports the serving network and its own
            // estimate.
            public String getNetworkName() { return "AppLovin"; }
            public double getRevenue() { return 0.001; }
            public String getRevenuePrecision() { return "estimated"; }
        };
    }
}
