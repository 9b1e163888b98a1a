// Stand-in for AppLovin MAX MaxAdView: a plain view showing the text "Ad"; loadAd succeeds on the
// main looper (onAdLoaded, onAdDisplayed, then the revenue listener with 0.001 USD).
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setText("Ad");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        // Kept but never read here; MAX applies such parameters to the ad request.
        extraParameters.put(key, value);
    }

    public void loadAd() {
        // One load and one display per call; MAX also refreshes banners on its own.
        handler.post(() -> {
            MaxAd ad = MaxInterstitialAd.plainAd(adUnitId, MaxAdFormat.BANNER);
            if (listener != null) {
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
