// Stand-in for Google Play Billing BillingClient. It answers as for an unpaid user: connecting succeeds,
// product details come back for the ids asked with a plain price, purchase queries return no purchases and
// launchBillingFlow reports USER_CANCELED to the PurchasesUpdatedListener. All answers come on the main looper.
// Test-only hook: setTestPurchase(productId) makes the next flows and the purchase queries report a
// purchased Purchase of that product; setTestPurchase(null) clears it. Nothing in the app calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static String testProductId;
    private static long testPurchaseTime;
    private static boolean testAcknowledged;

    /** Test only: from now on the flows and purchase queries report a purchase of productId (null: none). */
    public static synchronized void setTestPurchase(String productId) {
        testProductId = productId;
        testPurchaseTime = System.currentTimeMillis();
        testAcknowledged = false;
    }

    private static synchronized List<Purchase> testPurchases() {
        if (testProductId == null) return new ArrayList<>();
        return new ArrayList<>(Collections.singletonList(new Purchase(testProductId, "test-token-" + testProductId,
                "GPA.test-" + testProductId, testPurchaseTime, testAcknowledged)));
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No listener check here; Play Billing's build throws when no PurchasesUpdatedListener was
         * set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    /**
     * Empty here: unlike Play Billing, the client keeps answering after it, and callbacks already
     * posted still arrive.
     */
    public void endConnection() {
    }

    /**
     * Every feature reports OK here; Play Billing answers by what the installed store supports.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId));
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = testPurchases();
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * No purchase screen is shown and the activity and params are ignored, while Play Billing
     * opens its purchase UI.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> purchases = testPurchases();
        handler.post(() -> {
            if (purchases.isEmpty()) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            else listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
        });
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (BillingClient.class) {
            if (testProductId != null && params.purchaseToken.equals("test-token-" + testProductId)) testAcknowledged = true;
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }
}
