/*
 * Drives one MAX interstitial for a single ad unit. The show, showAtPlacement and
 * showWithPlacement calls log an analytics event and then start a load or reuse one that is
 * pending or ready. The controller registers itself as the SDK listener, so the load, display,
 * click and hide callbacks drive a small state machine built on loading, showAfterLoad, timedOut
 * and retryCount. One handler holds the 30-second load timeout, and it is cleared when a load
 * succeeds or fails for good. When an ad closes or cannot be displayed, the optional listener is
 * told and the next ad is preloaded, except for the "afterSplash" key. Revenue callbacks go to
 * telemetry and to the host's value collector.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker;
import logging.Logger;
import telemetry.TelemetryHolder;

public class InterstitialAdController implements MaxAdListener {
   /**
    * These codes are passed to handleAdLoadingFailure when the display policy refuses a load and
    * when the load timeout fires.
    */
   int notResumedErrorCode;
   int timeoutErrorCode;
   /**
    * The timeout is armed only for requests made with showAfterLoad set.
    */
   private static final long loadTimeoutMillis = TimeUnit.SECONDS.toMillis(30L);
   private final MaxInterstitialAd interstitialAd;
   private final Handler handler;
   private final AdContext host;
   /**
    * The listener is replaced on every loadInterstitial call and cleared by removeListener, so
    * each use checks it for null first.
    */
   @Nullable
   private InterstitialAdController.InterstitialListener listener;
   /**
    * Counts retried SDK load failures in a row and is reset only in onAdLoaded, so at most three
    * retries happen between successful loads.
    */
   private int retryCount;
   private String placement;
   /**
    * Set when loadAd is called and cleared by onAdLoaded or onAdLoadFailed, so a second request
    * never starts a parallel load.
    */
   private boolean loading;
   private boolean showAfterLoad;
   /**
    * Set only by a timeout that fired while a listener was attached. The next SDK callback sees
    * the flag, skips its usual effect and clears it.
    */
   private boolean timedOut;
   private boolean autoShow;
   private final AdDisplayPolicy displayPolicy;
   private final String adUnitId;
   private final String adKey;
   private long loadStartTime;

   public InterstitialAdController(Context context, AdContext hostContext, AdDisplayPolicy displayPolicy, String adUnitId, String adKey) {
      this.notResumedErrorCode = -6603;
      this.timeoutErrorCode = -6604;
      this.handler = new Handler();
      this.placement = "";
      this.autoShow = true;
      Logger.getInstance().tag("inter_issue").log("ApplovinInterstitialAdUtil");
      this.host = hostContext;
      this.displayPolicy = displayPolicy;
      this.adUnitId = adUnitId;
      this.adKey = adKey;
      // The SDK needs the host activity here, while the plain context is used only for revenue
      // telemetry.
      this.interstitialAd = new MaxInterstitialAd(adUnitId, hostContext.getActivity());
      this.interstitialAd.setListener(this);
      this.interstitialAd.setRevenueListener((ad) -> {
         trackRevenue(adUnitId, context, hostContext, adKey, ad);
      });
   }

   /**
    * The policy check comes first. When the policy refuses, any pending timeout is dropped and a
    * failure is reported, and showAfterLoad keeps its old value. Otherwise a ready ad is shown at
    * once if requested, and a load in flight is left alone, because onAdLoaded reads showAfterLoad
    * when it finishes. Only an idle controller calls loadAd.
    */
   private void loadInterstitial(boolean showAfterLoad, @Nullable InterstitialAdController.InterstitialListener listener, boolean autoShow) {
      Logger.getInstance().tag("inter_issue").log("loadInterstitial");
      this.autoShow = autoShow;
      Bundle params = new Bundle();
      params.putString("ad_unit_id", this.adUnitId);
      params.putString("ad_adapter", "applovin");
      this.host.getAnalytics().logEvent("load_inter_started", params);
      this.timedOut = false;
      // The listener is overwritten even with null. For example, the background reload after a
      // close passes null, which detaches the caller's listener.
      this.listener = listener;
      Logger.getInstance().tag("inter_issue").log("loadInterstitial: mListener=" + this.listener);
      if (!this.displayPolicy.canShowAd(this.adKey)) {
         this.handler.removeCallbacksAndMessages(null);
         this.handleAdLoadingFailure(this.notResumedErrorCode, "app is NOT resumed");
      } else {
         this.showAfterLoad = showAfterLoad;
         Logger.getInstance().tag("inter_issue").log("loadInterstitial: showAfterLoaded=" + showAfterLoad);
         if (showAfterLoad) {
            // give up waiting for the ad after the timeout
            this.handler.postDelayed(() -> {
               this.onLoadTimeout(params);
            }, loadTimeoutMillis);
         }

         Logger.getInstance().tag("inter_issue").log("loadInterstitial: interstitialAd.isReady()=" + this.interstitialAd.isReady());
         Logger.getInstance().tag("inter_issue").log("loadInterstitial: isInterstitialLoading=" + this.loading);
         // If an ad is ready but showAfterLoad is false, nothing happens and the ad stays cached
         // for a later show call.
         if (this.interstitialAd.isReady() || this.loading) {
            if (this.interstitialAd.isReady() && showAfterLoad) {
               Logger.getInstance().tag("inter_issue").log("loadInterstitial: displayInterstitial()");
               this.displayInterstitial();
            }
         } else {
            this.loadStartTime = System.currentTimeMillis();
            this.host.getAnalytics().logEvent("load_inter_started_real", params);
            Logger.getInstance().tag("inter_issue").log("loadInterstitial: loadAd()");
            this.interstitialAd.loadAd();
            // The flag is set after loadAd, so an SDK that reports failure synchronously would see
            // loading still false and then have it set to true.
            this.loading = true;
            if (this.listener != null) {
               this.listener.onLoadStarted();
            }
         }

      }
   }

   private void notifyLoadFailed(int errorCode, String msg) {
      if (this.listener != null) {
         this.listener.onLoadFailed(errorCode, msg);
      }

   }

   /**
    * When no listener is attached, the timeout does nothing, timedOut stays false, and a later
    * onAdLoaded can still show the ad.
    */
   private void onLoadTimeout(Bundle params) {
      Logger.getInstance().tag("inter_issue").log("TIMEOUT, mListener = " + this.listener);
      if (this.listener != null) {
         this.timedOut = true;
         Bundle bundle = new Bundle();
         bundle.putString("ad_unit_id", this.adUnitId);
         bundle.putString("ad_adapter", "applovin");
         this.host.getAnalytics().logEvent("interstitial_timeout", bundle);
         this.handleAdLoadingFailure(this.timeoutErrorCode, "TIMEOUT");
      }

   }

   private void showOnUiThread() {
      this.host.getActivity().runOnUiThread(() -> {
         this.showAdNow();
      });
   }

   /**
    * Shared by onAdHidden, onAdDisplayFailed and the refused-show path of displayInterstitial. A
    * pending timeout flag absorbs exactly one such event. Otherwise the listener hears onAdClosed
    * and a silent reload starts.
    */
   private void handleAdDismissed() {
      Logger.getInstance().tag("inter_issue").log("afterAdClosed");
      if (this.timedOut) {
         this.timedOut = false;
      } else {
         Logger.getInstance().tag("inter_issue").log("afterAdClosed:mListener=" + this.listener);
         if (this.listener != null) {
            this.listener.onAdClosed();
         }

         this.retryLoad(false, null);
      }
   }

   // the delay is ignored; the runnable is posted right away
   private void postToMainThread(Runnable runnable, long delayMs) {
      (new Handler()).post(runnable);
   }

   /**
    * onReadyToShow fires before the policy check, so a listener can get ready and then closed with
    * no show in between. If the ad is not ready, retryLoad starts a load that shows itself when it
    * finishes.
    */
   private void displayInterstitial() {
      Logger.getInstance().tag("inter_issue").log("displayInterstitial");
      if (this.interstitialAd.isReady()) {
         if (this.listener != null) {
            this.listener.onReadyToShow();
         }

         if (this.displayPolicy.canShowAd(this.adKey)) {
            // Clearing the handler here keeps the timeout from reporting a failure after the ad
            // has started showing.
            this.handler.removeCallbacksAndMessages(null);
            this.postToMainThread(() -> {
               this.showOnUiThread();
            }, this.loadStartTime);
         } else {
            (new Handler()).postDelayed(() -> {
               this.handleAdDismissed();
            }, 100L);
         }
      } else {
         this.retryLoad(true, this.listener);
      }

   }

   /**
    * The logged message is cut to its first 10 characters, so "app is NOT resumed" becomes "app is
    * NOT" while "TIMEOUT" is kept whole. The listener callback is posted to the handler rather
    * than called directly.
    */
   private void handleAdLoadingFailure(int errorCode, String errorMessage) {
      Logger.getInstance().tag("inter_issue").log("handleAdLoadingFailure: errorMessage = " + errorMessage);
      Bundle params = new Bundle();
      params.putInt("error_code", errorCode);
      params.putString("error_message", errorMessage.substring(0, Math.min(10, errorMessage.length())));
      params.putString("ad_unit_id", this.adUnitId);
      params.putString("ad_adapter", "applovin");
      // Whole seconds: 2500 ms gives 2, and 400 ms gives 0, which is reported as 1.
      long elapsedSec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.loadStartTime);
      long latencySec = elapsedSec <= 0L ? 1L : elapsedSec;
      params.putLong("latency", latencySec);
      this.host.getAnalytics().logEvent("failed_load_inter", params);
      Logger.getInstance().tag("inter_issue").log("handleAdLoadingFailure: mListener = " + this.listener);
      if (this.listener != null) {
         this.postToMainThread(() -> {
            this.notifyLoadFailed(errorCode, errorMessage);
         }, this.loadStartTime);
      }

   }

   /**
    * For the "afterSplash" key this does nothing, so that key gets no automatic reload after a
    * close or a failure.
    */
   private void retryLoad(boolean showAfterLoad, @Nullable InterstitialAdController.InterstitialListener listener) {
      Logger.getInstance().tag("inter_issue").log("loadInterstitialAgain");
      if (!"afterSplash".equals(this.adKey)) {
         this.loadInterstitial(showAfterLoad, listener, this.autoShow);
      }

   }

   private void showAdNow() {
      this.interstitialAd.showAd();
   }

   /**
    * Static, and it receives everything as arguments, so the revenue lambda only needs the
    * constructor's parameters.
    */
   private static void trackRevenue(String adUnitId, Context context, AdContext host, String adKey, MaxAd ad) {
      Bundle params = new Bundle();
      params.putString("adAdapter", "admob");
      params.putString("unitId", adUnitId);
      TelemetryHolder.sendEvent(context, params);
      host.getValueCollector().collect(ad, adKey);
   }

   /**
    * Because the timeout acts only when a listener is attached, removing the listener also stops
    * timeout failures from being reported.
    */
   public void removeListener() {
      Logger.getInstance().tag("inter_issue").log("removeListener");
      this.listener = null;
   }

   /**
    * The placement is kept for the click and impression events logged by the SDK callbacks.
    */
   public void showWithPlacement(boolean showAfterLoad, @Nullable InterstitialAdController.InterstitialListener listener, boolean autoShow, String placement) {
      this.placement = placement;
      Bundle bundle = new Bundle();
      bundle.putString("adUnitId", this.adUnitId);
      bundle.putString("adUnitKey", this.adKey);
      bundle.putString("ad_adapter", "applovin");
      this.host.getAnalytics().logEvent("ad_inter_show", bundle);
      this.loadInterstitial(showAfterLoad, listener, autoShow);
   }

   /**
    * Keeps the current autoShow value and uses an empty placement.
    */
   public void show(boolean showAfterLoad, @Nullable InterstitialAdController.InterstitialListener listener) {
      this.showWithPlacement(showAfterLoad, listener, this.autoShow, "");
   }

   @Override
   public void onAdClicked(@NonNull MaxAd ad) {
      Logger.getInstance().tag("inter_issue").log("onAdClicked");
      if (!this.timedOut) {
         this.host.getEventTracker().logClick(AdEventTracker.AdType2.INTERSTITIAL, this.adUnitId, this.placement);
      }

      this.timedOut = false;
   }

   @Override
   public void onAdDisplayFailed(@NonNull MaxAd ad, MaxError error) {
      Logger.getInstance().tag("inter_issue").log("onAdDisplayFailed: mes = " + error.getMessage());
      this.handleAdDismissed();
   }

   @Override
   public void onAdDisplayed(MaxAd ad) {
      Logger.getInstance().tag("inter_issue").log("onAdDisplayed: unitId = " + ad.getAdUnitId());
      if (!this.timedOut) {
         this.host.getEventTracker().logImpression(AdEventTracker.AdType2.INTERSTITIAL, this.adUnitId, this.placement);
      }

      this.timedOut = false;
      if (this.listener != null) {
         this.listener.onAdShowed();
      }

   }

   @Override
   public void onAdHidden(@NonNull MaxAd ad) {
      Logger.getInstance().tag("inter_issue").log("onAdHidden");
      this.handleAdDismissed();
   }

   @Override
   public void onAdLoadFailed(@NonNull String adUnitId, MaxError error) {
      Logger.getInstance().tag("inter_issue").log("onAdLoadFailed: mes = " + error.getMessage() + ", code = " + error.getCode());
      // The timeout has already reported a failure, so this late failure only clears the flags and
      // any pending callbacks and reports nothing.
      if (this.timedOut) {
         this.timedOut = false;
         this.loading = false;
         this.handler.removeCallbacksAndMessages(null);
      } else {
         this.loading = false;
         // A null active network does not count as offline here.
         NetworkInfo netInfo = ((ConnectivityManager)this.host.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
         if (netInfo != null && !netInfo.isConnected()) {
            this.handler.removeCallbacksAndMessages(null);
            this.handleAdLoadingFailure(error.getCode(), error.getMessage());
         } else if (error.getCode() != MaxErrorCode.NO_FILL && this.retryCount < 3 && !"afterSplash".equals(this.adKey)) {
            // retry a limited number of times unless there is simply no fill
            Bundle params = new Bundle();
            params.putInt("error_code", error.getCode());
            params.putString("error_message", error.getMessage());
            params.putString("ad_unit_id", this.adUnitId);
            params.putString("ad_adapter", "applovin");
            long elapsedSec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.loadStartTime);
            long latencySec = elapsedSec <= 0L ? 1L : elapsedSec;
            params.putLong("latency", latencySec);
            this.host.getAnalytics().logEvent("failed_load_inter", params);
            // Example: the first three non-no-fill failures raise retryCount to 1, 2 and 3 and
            // reload. The fourth failure sees 3 and reports a final failure. The timeout is not
            // cleared, so one 30-second window covers every retry.
            ++this.retryCount;
            Bundle retryParams = new Bundle();
            retryParams.putInt("retry", this.retryCount);
            retryParams.putString("ad_unit_id", this.adUnitId);
            this.host.getAnalytics().logEvent("inter_retrying_to_load", retryParams);
            this.retryLoad(this.showAfterLoad, this.listener);
         } else {
            this.handler.removeCallbacksAndMessages(null);
            this.handleAdLoadingFailure(error.getCode(), error.getMessage());
         }

      }
   }

   @Override
   public void onAdLoaded(@NonNull MaxAd ad) {
      Logger.getInstance().tag("inter_issue").log("onAdLoaded");
      Bundle params = new Bundle();
      params.putString("ad_unit_id", this.adUnitId);
      params.putString("ad_adapter", "applovin");
      long elapsedSec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.loadStartTime);
      long latencySec = elapsedSec <= 0L ? 1L : elapsedSec;
      params.putLong("latency", latencySec);
      this.host.getAnalytics().logEvent("load_inter_success", params);
      this.loading = false;
      // A success resets the retry budget, so the next failure streak again gets three retries.
      this.retryCount = 0;
      this.handler.removeCallbacksAndMessages(null);
      if (this.showAfterLoad && !this.timedOut) {
         this.displayInterstitial();
      }

      this.timedOut = false;
   }

   /**
    * Same as show, but the given placement is recorded for click and impression logging.
    */
   public void showAtPlacement(boolean showAfterLoad, @Nullable InterstitialAdController.InterstitialListener listener, String placement) {
      this.showWithPlacement(showAfterLoad, listener, this.autoShow, placement);
   }

   /**
    * Every callback is delivered only while a listener is attached. onLoadFailed is posted through
    * the handler, while the others are called directly.
    */
   public interface InterstitialListener {
      void onLoadStarted();

      void onLoadFailed(int errorCode, String errorMessage);

      void onReadyToShow();

      void onAdClosed();

      void onAdShowed();
   }
}
