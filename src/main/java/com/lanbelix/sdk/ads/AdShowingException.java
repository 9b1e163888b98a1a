/*
 * Unchecked exception that keeps the ad-showing error in a public final field for callers to
 * inspect.
 */
package com.lanbelix.sdk.ads;

import com.google.android.gms.ads.AdError;

public class AdShowingException extends RuntimeException{

    public final AdError showError;

    /**
     * No message goes to the superclass, so getMessage() returns null.
     */
    public AdShowingException(AdError showError) {
        this.showError = showError;
    }

}
