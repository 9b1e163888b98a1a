/*
 * Unchecked exception carrying the ad-loading error object, whose text it prefixes with a fixed
 * label in toString.
 */
package com.lanbelix.sdk.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

public class AdLoadingException extends RuntimeException {
    public final LoadAdError loadError;

    public AdLoadingException(LoadAdError loadError) {
        this.loadError = loadError;
    }

    @NonNull
    @Override
    public String toString() {
        // Building it with a null error makes this line throw a NullPointerException.
        return "Ad exception: " + loadError.toString();
    }
}
