// Stand-in for AdMob OnPaidEventListener: receives the plain AdValue of a shown ad.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
