/*
 * Receives the AdMob interstitial load result for one attempt and turns it into the outcome of the
 * manager's load Completable. On success it stores the ad in the manager, attaches the paid-event
 * listener and logs the load before completing; on failure it logs the error and fails with an
 * AdLoadingException, which the manager's retry logic inspects.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanbelix.sdk.ads.AdLoadingException;

import io.reactivex.CompletableEmitter;

class LoadCallback extends InterstitialAdLoadCallback {

    final InterstitialManager manager;
    final CompletableEmitter emitter;
    final Context context;

    LoadCallback(InterstitialManager manager, CompletableEmitter emitter, Context context) {
        this.manager = manager;
        this.emitter = emitter;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A disposed emitter means the load was released or timed out, so a late result is
        // dropped.
        if (emitter.isDisposed()) return;

        InterstitialManager.logAdFailure(manager, "failed_load_inter", loadAdError.getCode(), loadAdError.getMessage());
        emitter.onError(new AdLoadingException(loadAdError));
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        if (emitter.isDisposed()) return;

        // The ad is stored first because attachPaidListener sets the listener on the stored ad.
        InterstitialManager.setInterstitialAd(manager, ad);

        InterstitialManager.attachPaidListener(manager, context, ad.getResponseInfo());
        InterstitialManager.logEvent(manager, "ad_inter_loaded");
        emitter.onComplete();
    }
}
