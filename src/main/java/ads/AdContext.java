package ads;

import android.app.Activity;

import com.lanbelix.sdk.ads.ApplovinValueCollector;

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker;
import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics;
import app.sdk.SdkBootstrap;

/**
 * Bundles the activity with three trackers that all share the single Analytics instance from
 * SdkBootstrap, so every ad type reports through the same config.
 */
public class AdContext {
    private final Activity activity;
    private final Analytics config;
    private final AdEventTracker valueCollector;
    private final AdRevenueReporter lifecycle;
    private final ApplovinValueCollector collector;

    public AdContext(Activity context) {
        this.activity = context;
        config = SdkBootstrap.getInstance().getSharedPrefs();
        this.valueCollector = new AdEventTracker(config);
        this.lifecycle = new AdRevenueReporter(config);
        this.collector = new ApplovinValueCollector(config);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the AdEventTracker, which is also handed to the ad holders as their loader.
     */
    public AdEventTracker getLoader() {
        return valueCollector;
    }

    public ApplovinValueCollector getValueCollector() {
        return collector;
    }

    public Analytics getConfig() {
        return config;
    }

    public AdRevenueReporter getLifecycle() {
        return lifecycle;
    }
}
