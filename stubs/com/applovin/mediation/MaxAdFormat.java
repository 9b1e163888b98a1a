// Stand-in for AppLovin MAX MaxAdFormat: the formats as constants; the adaptive banner size is the
// screen width by 50 dp.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat();
    public static final MaxAdFormat REWARDED = new MaxAdFormat();
    public static final MaxAdFormat REWARDED_INTERSTITIAL = new MaxAdFormat();
    public static final MaxAdFormat NATIVE = new MaxAdFormat();

    private MaxAdFormat() {
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Height is always 50 here; MAX computes the adaptive height from the width.
        return new AppLovinSdkUtils.Size((int) (metrics.widthPixels / metrics.density), 50);
    }
}
