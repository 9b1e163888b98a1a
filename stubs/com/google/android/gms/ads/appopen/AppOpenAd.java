// Stand-in for AdMob AppOpenAd: load succeeds on the main looper with a plain ad; showing is
// FullScreenAdStandIn's.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAdStandIn {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        // Always succeeds, ignoring unit id and request; AdMob can report a load failure.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }
}
