// Stand-in for AdMob LoadAdError: the AdError of a failed load (the stand-in loads never fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        // Drops cause and responseInfo; the AdMob LoadAdError keeps both.
        super(code, message, domain);
    }
}
