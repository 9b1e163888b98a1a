// Stand-in for AppLovinPrivacySettings: the consent and do-not-sell flags are accepted and ignored.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
