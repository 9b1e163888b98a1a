// Stand-in for Play Billing BillingClientStateListener: connection set-up and loss.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
