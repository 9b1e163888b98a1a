package ads;

import android.app.Activity;

import com.lanbelix.sdk.ads.ApplovinValueCollector;

import F1DpvqH9VBSaLIvPmY3sxVELP.AdEventTracker;
import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics;
import app.sdk.SdkBootstrap;

/**
 * Bundles the activity with three trackers that all share the single Analytics instance from
 * SdkBootstrap, so every ad type reports through the same analytics.
 */
public class AdContext {
    private final Activity activity;
    private final Analytics analytics;
    private final AdEventTracker eventTracker;
    private final AdRevenueReporter revenueReporter;
    private final ApplovinValueCollector applovinValueCollector;

    public AdContext(Activity activity) {
        this.activity = activity;
        analytics = SdkBootstrap.getInstance().getSharedPrefs();
        this.eventTracker = new AdEventTracker(analytics);
        this.revenueReporter = new AdRevenueReporter(analytics);
        this.applovinValueCollector = new ApplovinValueCollector(analytics);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns the AdEventTracker, which is also handed to the ad holders.
     */
    public AdEventTracker getEventTracker() {
        return eventTracker;
    }

    public ApplovinValueCollector getValueCollector() {
        return applovinValueCollector;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public AdRevenueReporter getRevenueReporter() {
        return revenueReporter;
    }
}
