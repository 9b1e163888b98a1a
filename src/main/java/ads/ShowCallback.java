/*
 * Relays AdMob full-screen events for one show to the manager's show Completable and analytics.
 * Dismissal completes the emitter and a show failure errors it, each first clearing the manager's
 * stored ad; shown, click and impression events go to event logging, the show listener and the
 * event tracker, tagged with the placement.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanbelix.sdk.ads.AdShowingException;

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker;
import io.reactivex.CompletableEmitter;

class ShowCallback extends FullScreenContentCallback {

    final InterstitialManager manager;
    final String placementTag;
    final CompletableEmitter emitter;
    final InterstitialManager.ShowListener showListener;


    ShowCallback(InterstitialManager manager, String placementTag, CompletableEmitter emitter, InterstitialManager.ShowListener showListener) {
        this.manager = manager;
        this.placementTag = placementTag;
        this.emitter = emitter;
        this.showListener = showListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Once the show subscription is disposed by release, a later dismissal leaves the
        // manager's state untouched.
        if (emitter.isDisposed()) return;

        InterstitialManager.setInterstitialAd(manager, null);
        emitter.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        if (emitter.isDisposed()) return;

        InterstitialManager.logAdFailure(manager, "failed_show_inter", adError.getCode(), adError.getMessage());

        InterstitialManager.setInterstitialAd(manager, null);
        emitter.onError(new AdShowingException(adError));
    }

    /**
     * Not gated on the emitter, so it logs and notifies the listener even after the show was
     * disposed.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialManager.logEvent(manager, "ad_inter_show");
        showListener.onShown();
    }

    /**
     * Click and impression reports carry the placement tag passed to showInterstitial.
     */
    @Override
    public void onAdClicked() {
        InterstitialManager.getAdEventReporter(manager).logClick(AdEventTracker.AdType2.INTERSTITIAL, InterstitialManager.getAdUnitId(manager), placementTag);
    }

    @Override
    public void onAdImpression() {
        InterstitialManager.getAdEventReporter(manager).logImpression(AdEventTracker.AdType2.INTERSTITIAL, InterstitialManager.getAdUnitId(manager), placementTag);
    }
}
