// Stand-in for Play Billing PurchasesUpdatedListener: receives the flow result (purchases null unless purchased).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
