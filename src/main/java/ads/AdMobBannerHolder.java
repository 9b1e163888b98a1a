/*
 * Shows an anchored adaptive AdMob banner inside a FrameLayout supplied by the caller. initBanner
 * must run first: through setupAdView it creates the AdView, sets its unit id and paid-event
 * listener, adds it to the container and reserves its height. Until then, loadBanner, hideAd and
 * the pause, resume and destroy methods return without acting. updateVisibility then either starts
 * one load, guarded by adLoadStarted, or pauses and hides the banner. Failed loads are logged,
 * then passed to the NoFillListener on no fill, or retried up to three times for other codes
 * except invalid request.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.lanbelix.n.obfuscation.TerraObfuscator;
import com.yandex.metrica.AdType;

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker;
import app.sdk.SdkBootstrap;

public class AdMobBannerHolder {

    /**
     * Set when loadBanner starts a load and cleared by hideAd, so repeated updateVisibility calls
     * issue at most one load until the banner is hidden again.
     */
    private boolean adLoadStarted;
    private final Context context;

    private AdView adView;

    private FrameLayout container;
    private NoFillListener noFillListener;
    /**
     * Counts reloads issued from onAdFailedToLoad; nothing in this class resets it, so the holder
     * makes at most three retries over its whole life.
     */
    private int retryCount;

    private final AdContext host;

    public AdMobBannerHolder(Context context,
                             AdContext host) {
        this.context = context;
        this.host = host;
    }

    public interface NoFillListener {
        void onNoFill();
    }

    /**
     * Returns early before setupAdView has run or while a load is already started. Each started
     * load builds a new tracker and sets a new listener on the view, replacing the previous ones.
     */
    private void loadBanner() {
        if (container == null || adView == null) {
            return;
        }
        if (adLoadStarted) {
            return;
        }
        adLoadStarted = true;

        adView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        // Reverses the pause applied by hideAd when a hidden banner is shown again.
        adView.resume();

        AdRequest adRequest = AdRequestFactory.createAdRequestBuilder(this.context).build();
        adView.loadAd(adRequest);

        final AdEventTracker tracker = new AdEventTracker(SdkBootstrap.getInstance().getSharedPrefs());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                int responseCode = adError.getCode();

                Bundle bundle = new Bundle();
                bundle.putInt("error_code", responseCode);
                SdkBootstrap.getInstance().getSharedPrefs().logEvent("failed_load_banner", bundle);

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                // Only a known, disconnected network stops the retry
                if (activeNetwork != null && !activeNetwork.isConnected()) {
                    return;
                }

                // No fill is never retried; instead the listener passed to initBanner, if any, is
                // told.
                if (responseCode == AdRequest.ERROR_CODE_NO_FILL) {
                    if (noFillListener != null) {
                        noFillListener.onNoFill();
                    }
                    return;
                }

                // Invalid-request errors end here too. For other codes, failures at retryCount 0,
                // 1 and 2 each reload and log, which leaves the count at 3, so a fourth failure
                // only logs the event.
                if (responseCode != AdRequest.ERROR_CODE_INVALID_REQUEST) {
                    if (retryCount < 3) {
                        AdRequest adRequest = AdRequestFactory.createAdRequestBuilder(context).build();
                        adView.loadAd(adRequest);
                        Log.d("TerraSDK", "Retrying to load banner " + retryCount + " time");
                        retryCount++;
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                tracker.logImpression(AdEventTracker.AdType2.BANNER, adView.getAdUnitId(), "");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                tracker.logClick(AdEventTracker.AdType2.BANNER, adView.getAdUnitId(), "");
            }
        });

    }

    /**
     * Runs from the paid-event listener with the unit id captured in setupAdView and the response
     * info of the view's latest load.
     */
    private void reportPaidEvent(final String adUnitId, AdValue adValue) {
        host.getRevenueReporter().reportPaidImpression(adUnitId, "", AdType.BANNER, adValue, adView.getResponseInfo());
    }

    /**
     * Converts the display width from pixels to dp for the adaptive size; e.g. 1080 px at density
     * 2.75 is 392.7, truncated to 392 dp.
     */
    private AdSize createAdSize() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, adWidth);
    }

    /**
     * Only a started load is paused and hidden, and the view stays in the container.
     * isFromDestroy also hides the container, and every caller shown passes true.
     */
    private void hideAd(boolean isFromDestroy) {
        if (container == null) {
            return;
        }
        if (adView == null) {
            return;
        }
        if (adLoadStarted) {
            adLoadStarted = false;
            // Paused, not destroyed: loadBanner reuses this view.
            adView.pause();
            adView.setVisibility(View.GONE);
        }
        if (isFromDestroy) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Destroys the view, then hideAd(true) hides the container and, if a load had started, clears
     * adLoadStarted and hides the view.
     */
    public void destroyAd() {
        if (adView == null) {
            return;
        }
        adView.destroy();
        hideAd(true);
    }

    public void pauseAd() {
        if (adView == null) {
            return;
        }
        adView.pause();
    }

    /**
     * Each call creates a new AdView and adds it to the given container; the container's minimum
     * height is set to the adaptive height in pixels, so the space is reserved before an ad
     * arrives.
     */
    public void setupAdView(FrameLayout container) {
        this.container = container;
        this.adView = new AdView(this.context);

        String adUnitId = new TerraObfuscator().admobDecode(SdkBootstrap.getInstance().getRequestHandler().getBannerAdmob(), context);
        // Every revenue report of the paid-event listener carries this unit id.
        adView.setOnPaidEventListener(adValue -> reportPaidEvent(adUnitId, adValue));
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        container.setMinimumHeight(adSize.getHeightInPixels(this.context));
    }

    /**
     * Does nothing when isCreated is false, and shouldOnlyHideBanner takes precedence over
     * isBannerAllowed: (true, false, true) starts a load, while (true, true, true) and (true,
     * false, false) hide the banner and its container.
     */
    public void updateVisibility(boolean isCreated, boolean shouldOnlyHideBanner, boolean isBannerAllowed) {
        if (!isCreated) {
            return;
        }
        if (shouldOnlyHideBanner) {
            hideAd(true);
            return;
        }
        if (isBannerAllowed) {
            loadBanner();
        } else {
            hideAd(true);
        }
    }

    /**
     * Loads start only from updateVisibility, so this listener is in place before any failure
     * callback can fire.
     */
    public void initBanner(FrameLayout adContainer, NoFillListener noFillListener) {
        setupAdView(adContainer);
        this.noFillListener = noFillListener;
    }

    public void resumeAd() {
        if (adView == null) {
            return;
        }
        adView.resume();
    }
}
