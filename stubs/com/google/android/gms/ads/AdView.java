// Stand-in for AdMob AdView: a plain view showing the text "Ad". loadAd succeeds on the main looper
// (onAdLoaded, onAdImpression, then the paid event with 1000 micros USD); once destroyed it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }

    /**
     * No checks on ad size or unit id here; AdMob's loadAd throws when either is unset.
     */
    public void loadAd(AdRequest adRequest) {
        if (destroyed) return;
        // Every load fills here; AdMob can fail through onAdFailedToLoad.
        handler.post(() -> {
            responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(1, "USD", 1000L));
        });
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
