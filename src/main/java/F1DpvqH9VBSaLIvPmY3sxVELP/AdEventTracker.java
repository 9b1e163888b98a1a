/*
 * Builds a parameter bundle for an ad click or impression and passes it to the injected analytics
 * sink under a fixed event name; the two methods differ only in that name.
 */
package F1DpvqH9VBSaLIvPmY3sxVELP;

import android.os.Bundle;

public class AdEventTracker {
    private final Analytics eventSink;
    public enum AdType2 {
        INTERSTITIAL,
        REWARDED,
        NATIVE,
        BANNER,
        APP_OPEN
    }

    public AdEventTracker(Analytics eventSink) {
        this.eventSink = eventSink;
    }

    /**
     * A null adType throws on toString() before anything is logged.
     */
    public void logClick(AdType2 adType, String placementId, String adUnitName) {
        Bundle bundle = new Bundle();
        bundle.putString("adType", adType.toString());
        bundle.putString("placementId", placementId);
        // The ad unit name is stored under the key "action", not under a key of its own.
        bundle.putString("action", adUnitName);

        eventSink.logEvent("ad_click_mine", bundle);
    }
    public void logImpression(AdType2 adType, String placementId, String adUnitName) {
        Bundle bundle = new Bundle();
        bundle.putString("adType", adType.toString());
        bundle.putString("placementId", placementId);
        bundle.putString("action", adUnitName);

        eventSink.logEvent("ad_impression_mine", bundle);
    }
}
