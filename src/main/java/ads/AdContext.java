package ads;

import android.app.Activity;

import com.lanbelix.sdk.ads.ApplovinValueCollector;

/**
 * Bundles the activity with three trackers that all share the single Analytics instance from
 * SdkBootstrap, so every ad type reports through the same config.
 */
public class AdContext {
    private final Activity activity;
    private final Tracking.Analytics config;
    private final Tracking.AdEventTracker valueCollector;
    private final AdRevenueReporter lifecycle;
    private final ApplovinValueCollector collector;

    public AdContext(Activity context) {
        this.activity = context;
        config = CoreUtils.SdkBootstrap.getInstance().getSharedPrefs();
        this.valueCollector = new Tracking.AdEventTracker(config);
        this.lifecycle = new AdRevenueReporter(config);
        this.collector = new ApplovinValueCollector(config);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the AdEventTracker, which is also handed to the ad holders as their loader.
     */
    public Tracking.AdEventTracker getLoader() {
        return valueCollector;
    }

    public ApplovinValueCollector getValueCollector() {
        return collector;
    }

    public Tracking.Analytics getConfig() {
        return config;
    }

    public AdRevenueReporter getLifecycle() {
        return lifecycle;
    }
}
