/*
 * Shows an AppLovin MAX adaptive banner in a FrameLayout supplied by the caller and serves as the
 * view's own ad listener. attachContainer must run first: it builds the MaxAdView through
 * getAdView, adds it, reserves its pixel height and sets attached, which updateVisibility
 * requires. updateVisibility then either starts one load through showBanner, guarded by
 * adLoadStarted, or hides the banner and its container. Failed loads are logged and, unless the
 * error is no fill or the network is known to be down, retried up to three times; impressions,
 * clicks and revenue go to the tracker and the value collector.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker;
import app.sdk.SdkBootstrap;

public class MaxBannerHolder implements MaxAdViewAdListener {

    private final Context context;

    private final AdContext adContext;
    private final AdEventTracker eventTracker;
    private final String adUnitId;

    private MaxAdView adView;

    private FrameLayout container;
    private boolean adLoadStarted = false;
    private int adHeight;
    /**
     * Set only by attachContainer; until then updateVisibility ignores every call.
     */
    private boolean attached = false;

    /**
     * Not reset in this class, so all loads of this holder share the three retries.
     */
    private int retryCount = 0;

    public MaxBannerHolder(Context context,
                           AdContext adContext,
                           AdEventTracker adEventTracker,
                           String adUnitId) {
        this.context = context;
        this.adContext = adContext;
        this.eventTracker = adEventTracker;
        this.adUnitId = adUnitId;
    }

    /**
     * A non-null container means attachContainer has already created adView. With hideContainer false, only
     * the ad view is hidden and the container keeps its space.
     */
    private void hideBanner(boolean hideContainer) {
        if (container == null) {
            return;
        }
        if (adLoadStarted) {
            adLoadStarted = false;
            hideAdView();
        }
        if (hideContainer) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Receives each ad from the view's revenue listener and hands it to the value collector under
     * the label banner.
     */
    private void reportRevenue(MaxAd maxAd){
        adContext.getValueCollector().collect(maxAd, "banner");
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    /**
     * Zero until getAdView has built the view; after that, the adaptive banner height in pixels.
     */
    public int getAdHeight() {
        return adHeight;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        eventTracker.logImpression(AdEventTracker.AdType2.BANNER, adView.getAdUnitId(), "banner");
    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        eventTracker.logClick(AdEventTracker.AdType2.BANNER, adView.getAdUnitId(), "banner");
    }

    /**
     * Requires getAdView to have run, since adView is used without a null check.
     */
    public void hideAdView() {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        int responseCode = error.getCode();

        Bundle bundle = new Bundle();
        bundle.putInt("error_code", responseCode);
        SdkBootstrap.getInstance().getSharedPrefs().logEvent("failed_load_banner", bundle);

        ConnectivityManager cm = (ConnectivityManager) adContext.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // Only a known, disconnected network stops the retry
        if (activeNetwork != null && !activeNetwork.isConnected()) {
            return;
        }

        // No fill ends the attempt with only the logged event. Otherwise, failures at retryCount
        // 0, 1 and 2 each reload, and a fourth failure only logs.
        if (responseCode != MaxErrorCode.NO_FILL){
            if (retryCount < 3) {
                adView.loadAd();
                Log.d("TerraSDK", "Retrying to load banner " + retryCount + " time");
                retryCount++;
            }
        }
    }

    /**
     * Builds the view once and returns the same instance afterwards. The adaptive height in dp is
     * converted to pixels, e.g. 50 dp at density 3 gives about 150 px, and is used as the layout
     * height.
     */
    public View getAdView() {
        if (adView == null) {
            adView = new MaxAdView(adUnitId, adContext.getActivity());
            adView.setListener(this);
            adView.setRevenueListener(ad -> reportRevenue(ad));

            final int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(adContext.getActivity()).getHeight();
            adHeight = AppLovinSdkUtils.dpToPx(adContext.getActivity(), heightDp);
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adHeight));

            adView.setExtraParameter("adaptive_banner", "true");
            adView.setBackgroundColor(Color.BLACK);
        }
        return adView;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    public interface BannerPlacement {
    }

    /**
     * The container is shown on every call, but the view is shown and loaded only once until
     * hideBanner clears adLoadStarted.
     */
    public void showBanner(@Nullable BannerPlacement placement) {
        if (container == null) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (!adLoadStarted) {
            adLoadStarted = true;
            adView.setVisibility(View.VISIBLE);
            adView.loadAd();
        }
    }

    public void updateVisibility(boolean isCreated, boolean shouldOnlyHideBanner, boolean isBannerAllowed, @Nullable BannerPlacement placement) {
        if (!attached) {
            return;
        }
        if (!isCreated) {
            return;
        }
        if (shouldOnlyHideBanner) {
            hideBanner(true);
            return;
        }
        if (isBannerAllowed) {
            showBanner(placement);
        } else {
            hideBanner(true);
        }
    }

    /**
     * Adds the view and sets the container's minimum height to adHeight so the space stays
     * reserved while the banner loads; attached is set last.
     */
    public void attachContainer(FrameLayout container) {
        this.container = container;
        final View adView = getAdView();
        container.addView(adView);
        container.setMinimumHeight(getAdHeight());
        attached = true;
    }
}
