// Stand-in for Mintegral's MBridgeSDK: the consent status and do-not-track flag are accepted and ignored.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    public void setConsentStatus(Context context, int status) {
    }

    public void setDoNotTrackStatus(boolean status) {
    }
}
