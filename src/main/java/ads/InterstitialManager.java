/*
 * Loads and shows one AdMob interstitial at a time, wrapping each phase in an RxJava Completable
 * run on the main thread. startActionAds builds a load Completable with a timeout and a retry
 * policy; LoadCallback stores the loaded ad through the static accessors and completes it, and the
 * listener in loadActions is then told the outcome. showInterstitial wraps display in a
 * Completable that ShowCallback completes on dismissal or fails on a show error, clearing the
 * stored ad either way. A non-null loadDisposable or showDisposable marks a phase in progress, and
 * release disposes both and drops the ad and the pending listeners.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanbelix.sdk.ads.AdLoadingException;
import com.lanbelix.sdk.ads.PendingActionsHolder;
import com.yandex.metrica.AdType;

import org.reactivestreams.Publisher;

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker;
import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import telemetry.TelemetryHolder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class InterstitialManager {

    /**
     * Retries allowed after the first failed attempt, so with 3 a load makes at most four
     * attempts.
     */
    private static final int MAX_RETRIES = 3;

    /**
     * Retries made in the current load; reset to 0 when a new load starts, then read by
     * shouldRetry and passed to onRetry.
     */
    private int retryCount;
    private final AdEventTracker adEventReporter;
    private final AdRevenueReporter revenueReporter;
    private final Analytics analytics;
    private final String adUnitId;
    private final PendingActionsHolder<ActionListener> loadActions;
    private final PendingActionsHolder<ShowListener> showActions;
    /**
     * Seconds allowed for each load attempt; -1 selects the 25-second default in startActionAds.
     */
    private final int timeoutSeconds;

    /**
     * Subscription of the load in progress; while it is non-null, startActionAds joins that load
     * instead of starting another.
     */
    @Nullable
    private Disposable loadDisposable;

    /**
     * Subscription of the show in progress; while it is non-null, showInterstitial returns at
     * once.
     */
    @Nullable
    private Disposable showDisposable;

    /**
     * Set by LoadCallback on a successful load and cleared by ShowCallback on dismissal or show
     * failure, so a new load is needed after each show.
     */
    @Nullable
    private InterstitialAd interstitialAd;

    public InterstitialManager(
        String adUnitId,
        AdRevenueReporter revenueReporter,
        Analytics analytics,
        AdEventTracker adEventReporter,
        int timeoutSeconds
    ) {
        this.adUnitId = adUnitId;
        this.revenueReporter = revenueReporter;
        this.analytics = analytics;
        this.adEventReporter = adEventReporter;
        this.timeoutSeconds = timeoutSeconds;

        loadActions = new PendingActionsHolder<>();
        showActions = new PendingActionsHolder<>();
    }

    /**
     * Disposing a pending load or show means its completion handlers never run, so the registered
     * listeners get no final callback; the callbacks also ignore SDK events once their emitter is
     * disposed.
     */
    public void release() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        if (showDisposable != null) {
            showDisposable.dispose();
            showDisposable = null;
        }

        interstitialAd = null;
        loadActions.clear();
        showActions.clear();
    }

    /**
     * Returns without calling the listener when no ad is loaded or a show is already running. The
     * emitter is handed to ShowCallback, so the Completable ends on dismissal or show failure, and
     * either outcome resets showDisposable and clears showActions.
     */
    public void showInterstitial(
        ComponentActivity activity,
        String placementTag,
        ShowListener showListener
    ) {
        if (interstitialAd == null) {
            return;
        }

        if (showDisposable != null) {
            return;
        }

        showActions.attach(activity);
        showActions.setValue(showListener);

        showDisposable = Completable.create(emitter -> doShow(placementTag, showListener, activity, emitter))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> handleShowComplete(showListener), e -> handleShowFailure(showListener, e));
    }

    /**
     * With an ad already loaded, onAdLoaded is called at once and onStart is skipped. Otherwise
     * the listener is registered and started before the in-progress check, so a caller arriving
     * during a load waits on that load rather than starting a second one.
     */
    public void startActionAds(ComponentActivity activity, @NonNull ActionListener listener) {
        Logger.getInstance().tag("TerraAnalytics")
            .debug("start action ads");

        if (interstitialAd != null) {
            listener.onAdLoaded();
            return;
        }


        loadActions.attach(activity);
        loadActions.setValue(listener);
        listener.onStart();


        if (loadDisposable != null) {
            return;
        }


        // Each new load gets the full retry budget again.
        retryCount = 0;
        Completable loadTask;
        // A timeout of -1 means 25 seconds. The timeout wraps a single attempt, and withRetry
        // resubscribes that wrapped task, so every attempt gets its own limit rather than sharing
        // one.
        if (timeoutSeconds == -1) {
            loadTask = startLoadAction(activity).timeout(25, TimeUnit.SECONDS);
        }
        else {
            loadTask = startLoadAction(activity).timeout(timeoutSeconds, TimeUnit.SECONDS);
        }

        logAdEvent("ad_inter_load");
        loadDisposable = withRetry(loadTask, activity)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleLoadComplete, this::handleLoadFailure);
            
    }

    /**
     * These static methods let LoadCallback and ShowCallback reach the private state and logging
     * of the manager they were built with.
     */
    static void attachPaidListener(InterstitialManager interstitialManager, Context context, ResponseInfo responseInfo) {
        interstitialManager.setPaidEventListener(context, responseInfo);
    }

    static AdEventTracker getAdEventReporter(InterstitialManager interstitialManager) {
        return interstitialManager.adEventReporter;
    }

    static String getAdUnitId(InterstitialManager interstitialManager) {
        return interstitialManager.adUnitId;
    }

    static void logEvent(InterstitialManager interstitialManager, String eventName) {
        interstitialManager.logAdEvent(eventName);
    }

    static void logAdFailure(InterstitialManager interstitialManager, String eventName, int errorCode, String errorMessage) {
        interstitialManager.logFailureEvent(eventName, errorCode, errorMessage);
    }

    static void setInterstitialAd(InterstitialManager interstitialManager, InterstitialAd interstitialAd) {
        interstitialManager.interstitialAd = interstitialAd;
    }

    /**
     * Called right after the ad is stored; the listener captures this load's context and response
     * info, so each paid event is reported against that load.
     */
    private void setPaidEventListener(Context context, ResponseInfo responseInfo) {
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(paidEvent -> onPaidEvent(context, responseInfo, paidEvent));
        }
    }

    /**
     * Each paid event sends a telemetry bundle naming the adapter and unit, then passes the value
     * and response info to the revenue reporter as an interstitial impression.
     */
    private void onPaidEvent(Context context, ResponseInfo responseInfo, AdValue adValue) {
        Bundle params = new Bundle();
        params.putString("adAdapter", "admob");
        params.putString("unitId", adUnitId);
        TelemetryHolder.sendEvent(context, params);

        revenueReporter.reportPaidImpression(adUnitId, "", AdType.INTERSTITIAL, adValue, responseInfo);
    }

    private Completable startLoadAction(Context context) {
        final AdRequest adRequest = AdRequestFactory.createAdRequestBuilder(context).build();
        Logger.getInstance().tag("TerraAnalytics")
            .debug("loading action admob start");

        // create defers the request until subscription, so every retry resubscription issues a
        // fresh load with the same AdRequest.
        return Completable.create(emitter -> loadInterstitial(context, adRequest, emitter));
    }

    private void loadInterstitial(
        Context context,
        AdRequest adRequest,
        CompletableEmitter emitter
    ) throws Exception{
        // Both throttle rejections fail with code 531, which shouldRetry excludes, so a throttled
        // load ends without retrying; recordRequest is reached only when a real request goes out.
        LoadThrottle loadThrottle = LoadThrottle.INSTANCE;
        if (loadThrottle.isTooFast(context) && !emitter.isDisposed()) {
            LoadAdError loadAdError = new LoadAdError(531, "Too fast request", "", null, null);

            logAdEvent("ad_load_skip_delay");
            emitter.onError(new AdLoadingException(loadAdError));
            return;
        }
        if (loadThrottle.isTooMany(context) && !emitter.isDisposed()) {
            LoadAdError loadAdError = new LoadAdError(531, "Too much request", "", null, null);

            logAdEvent("ad_load_skip_throttling");
            emitter.onError(new AdLoadingException(loadAdError));
            return;
        }
        loadThrottle.recordRequest(context);
        // LoadCallback completes or fails the emitter when the SDK reports the result.
        InterstitialAd.load(context, adUnitId, adRequest, new LoadCallback(this, emitter, context));
    }

    private void logAdEvent(String eventName) {
        Bundle params = new Bundle();
        params.putString("ad_unit", adUnitId);
        params.putString("ad_adapter", "admob");

        analytics.logEvent(eventName, params);
    }

    private void logFailureEvent(String eventName, int errCode, @Nullable String errMessage) {
        Bundle params = new Bundle();
        params.putInt("error_code", errCode);
        params.putString("error_message", errMessage);
        params.putString("ad_unit", adUnitId);
        params.putString("ad_adapter", "admob");

        analytics.logEvent(eventName, params);
    }

    private void doShow(
        String placementTag,
        ShowListener showListener,
        ComponentActivity activity,
        CompletableEmitter emitter
    ) throws Exception{
        // The content callback is set before showing so the emitter ends on dismissal or failure;
        // the show itself is run through showActions.whenResumed, which calls onStart just before
        // it.
        interstitialAd.setFullScreenContentCallback(new ShowCallback(this, placementTag, emitter, showListener));
        showActions.whenResumed(listener -> showAd(activity, listener));
    }

    private void showAd(ComponentActivity activity, ShowListener listener) {
        listener.onStart();
        interstitialAd.show(activity);
    }

    /**
     * Clearing showDisposable allows the next showInterstitial; the listener is notified last.
     */
    private void handleShowComplete(ShowListener listener) throws Exception{
        showDisposable = null;
        showActions.clear();
        listener.onComplete();
    }

    /**
     * Same reset as on completion, so a failed show does not block later ones.
     */
    private void handleShowFailure(ShowListener showListener, Throwable t) throws Exception{
        showDisposable = null;
        showActions.clear();
        showListener.onError(t);
    }

    /**
     * Clearing loadDisposable lets the next startActionAds start a new load; the registered
     * listener gets the outcome through loadActions.whenResumed, and the holder is cleared after
     * it is notified.
     */
    private void handleLoadComplete() throws Exception{
        loadDisposable = null;
        loadActions.whenResumed(this::completeLoadActions);
    }

    private void handleLoadFailure(Throwable t) throws Exception{
        loadDisposable = null;
        loadActions.whenResumed(listener -> notifyLoadFailure(t, listener));
    }

    private void notifyLoadFailure(Throwable t, ActionListener listener) {
        listener.onError(t);
        loadActions.clear();
    }

    private void completeLoadActions(ActionListener listener) {
        listener.onAdLoaded();
        loadActions.clear();
    }

    /**
     * retryWhen resubscribes the load each time the Flowable from recoverLoadError emits, and ends
     * the load with the error when that Flowable errors.
     */
    private Completable withRetry(@NonNull Completable loadTask, Context context) {
        return loadTask.retryWhen(errors -> recoverLoadError(context, errors));
    }

    private Publisher<Integer> recoverLoadError(Context context, Flowable<Throwable> errors) throws Exception {
        return errors.flatMap(e -> handleLoadException(context, e));
    }

    /**
     * Only an AdLoadingException on a connected network can retry, and only when shouldRetry
     * allows it. With MAX_RETRIES 3, failures at retryCount 0, 1 and 2 retry and raise it to 3;
     * the fourth failure fails shouldRetry and propagates. Timeouts are logged as
     * failed_load_inter with code -1 and never retried; other errors, or any failure while
     * offline, propagate at once.
     */
    private Flowable<Integer> handleLoadException(Context context, Throwable t) throws Exception {
        if (t instanceof AdLoadingException && isNetworkAvailable(context)) {
            LoadAdError error = ((AdLoadingException) t).loadError;

            if (shouldRetry(error.getCode())) {
                retryCount++;
                // The listener is told of each retry with the already incremented count.
                loadActions.whenAvailable(listener -> notifyRetry(t, listener));

                Bundle params = new Bundle();
                params.putString("retry", String.valueOf(retryCount));

                analytics.logEvent("inter_retrying_to_load", params);

                logDebug("Loading is failed. Message: " + error.getMessage() + "; retry: " + retryCount);
                return Flowable.just(1);
            }
        }
        else if (t instanceof TimeoutException) {
            logDebug("Loading is failed by timeout");
            logFailureEvent("failed_load_inter", -1, "timeout");
        }

        return Flowable.error(t);
    }

    private void notifyRetry(Throwable t, ActionListener listener) {
        listener.onRetry(retryCount, t);
    }

    // 531 marks requests skipped by the local load throttle.
    private boolean shouldRetry(int errorCode){
        // Retrying stops once the budget is used or the error is a throttle skip, an invalid
        // request or no fill.
        return retryCount < MAX_RETRIES &&
            errorCode != 531 &&
            errorCode != AdRequest.ERROR_CODE_INVALID_REQUEST &&
            errorCode != AdRequest.ERROR_CODE_NO_FILL;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline
     * here.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Intentionally a no-op.
    private static void logDebug(String message) {}

    /**
     * Load callbacks: onStart when a load is started or joined, onRetry with the new count for
     * each retry, then onAdLoaded or onError.
     */
    public interface ActionListener {
        void onStart();
        void onRetry(int retry, Throwable t);
        void onAdLoaded();
        void onError(Throwable t);
    }

    /**
     * Show callbacks: onStart just before display, onShown once displayed, then onComplete after
     * dismissal or onError.
     */
    public interface ShowListener {
        void onShown();
        void onStart();
        void onComplete();
        void onError(Throwable t);
    }

    /**
     * Implements every load callback as empty, for callers that want no notifications.
     */
    public static class NoOpActionListener implements ActionListener {
        @Override
        public void onStart() {}

        @Override
        public void onRetry(int retry, Throwable t) {}

        @Override
        public void onAdLoaded() {}

        @Override
        public void onError(Throwable t) {}
    }
}
