// Stand-in for AdMob FullScreenContentCallback: show/dismiss callbacks of a full-screen ad, empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
