/*
 * Wraps the Play BillingClient for three subscription products: it connects with delayed retries,
 * then loads product details and current subscriptions. Purchases from the update listener or from
 * a query go through processPurchases. That step acknowledges them with Play, reports them to
 * SubscriptionApi and sets the loading flag in VerifySubscriptionRequest, which isReady returns.
 * Product details and formatted prices are cached in two maps, used by launchPurchaseFlow and
 * PurchaseListCallback. The RxJava chains subscribe on the io scheduler and deliver on the main
 * thread, and each keeps at most one Disposable in flight. start must run first, because
 * launchPurchaseFlow needs connected set and details cached.
 */
package billing;

import app.gaid.SubscriptionApi;

import F1DpvqH9VBSaLIvPmY3sxVELP.Analytics;
import F1DpvqH9VBSaLIvPmY3sxVELP.AttributionStore;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import logging.Logger;
import org.reactivestreams.Publisher;

import sdk.AdTracker;
import app.sdk.AppSettings;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.Flowable;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanbelix.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * start() begins the connection and dispose() tears down both Rx chains and the client; nothing
 * else in the tracker contract is implemented here.
 */
public class BillingManager implements AdTracker {
    private final Activity activity;
    private final BillingClient billingClient;

    /**
     * Wraps billingPrefs; purchase tokens recorded here decide whether a purchase is registered or
     * reported again.
     */
    private final RegisterSubscriptionRequest acknowledgedStore;
    private final SubscriptionApi paymentManager;
    private final Analytics logger;
    private final AttributionStore paymentConfig;

    private final VerifySubscriptionRequest billingPrefs;
    /**
     * Keyed by product id; only cacheProductDetails fills it, clearing it first, so it always
     * mirrors the last successful details query.
     */
    private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
    /**
     * Written only by ConnectionCallback through setConnected and read only by launchPurchaseFlow.
     */
    private boolean connected;
    @Nullable
    private Disposable connectionDisposable;
    @Nullable
    private Disposable queryDisposable;

    private PurchaseListCallback purchaseListCallback = null;
    /**
     * Becomes true after the first successful details load, so setPurchaseListCallback can deliver
     * at once to a callback registered late.
     */
    private boolean purchasesLoaded;
    /**
     * Both counters are the exponent of the next retry delay; ConnectionCallback resets the
     * connect one on setup and a successful details response resets the query one.
     */
    private int connectRetryCount = 0;
    private int queryRetryCount = 0;
    /**
     * One listener instance is reused for every acknowledgePurchase call; it only logs the result.
     */
    private final AcknowledgePurchaseResponseListener acknowledgeListener = this::onAcknowledged;

    /**
     * Static, so the product list is built once and shared by every instance.
     */
    private static final ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();

    static {
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("weekly")
                .setProductType("subs").build());
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("yearly")
                .setProductType("subs").build());
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("one_time_offer")
                .setProductType("subs").build());
    }

    public BillingManager(Activity activity, SubscriptionApi paymentManager, AttributionStore paymentConfig, Analytics logger) {
        this.activity = activity;
        this.paymentManager = paymentManager;
        this.paymentConfig = paymentConfig;
        this.logger = logger;

        billingPrefs = new VerifySubscriptionRequest(activity);
        acknowledgedStore = new RegisterSubscriptionRequest(billingPrefs);

        // Every purchase update from a launched billing flow lands in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> onPurchasesUpdated(billingResult, purchases))
                .build();
    }

    /**
     * Code 0 is OK. A non-OK result or a null or empty list, such as after a cancelled flow, falls
     * back to a full subscription query, so state follows what Play reports.
     */
    private void onPurchasesUpdated(BillingResult response, List<Purchase> purchases) {
        if (response.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
            processPurchases(purchases);
        } else {
            queryPurchases();
        }
    }

    private void notifyPurchasesUpdated() {
        billingPrefs.setLoading(true);
        // Iterates a copy, so a listener may add or remove listeners inside onUpdate without a
        // ConcurrentModificationException.
        for (UpdateListener listener : new ArrayList<>(updateListeners)) {
            listener.onUpdate();
        }
    }

    /**
     * Each purchase is handled first, then the flag is decided. For example, two purchases where
     * one is PURCHASED and its first product id is missing from getAll() set the flag and notify
     * listeners. If none qualifies, the flag is cleared.
     */
    private void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }

        // A query that finds no subscriptions clears the flag, so the stored state never outlives
        // the subscription.
        if (purchases.isEmpty()) {
            clearPaymentState();
        } else {
            Set<String> acknowledged = acknowledgedStore.getAll();
            boolean hasNew = false;

            for (Purchase p : purchases) {
                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                        && !acknowledged.contains(p.getProducts().get(0))) {
                    hasNew = true;
                }
            }

            if (hasNew) {
                notifyPurchasesUpdated();
            } else {
                clearPaymentState();
            }

            // Runs after the flag decision, on the same list.
            acknowledgeNewPurchases(purchases);
        }
    }

    /**
     * Two independent steps: acknowledge a PURCHASED (state 1) purchase that Play still lists as
     * unacknowledged, and register any purchase whose token the store does not hold. Play refunds
     * subscriptions that stay unacknowledged for three days.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1
                && !purchase.isAcknowledged()) {

            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.acknowledgePurchase(params, acknowledgeListener);
        }

        if (!acknowledgedStore.contains(purchase.getPurchaseToken())) {
            String conversionId = paymentConfig.getConversionId();
            String srvId = paymentConfig.getSrvId();

            // Purchase time comes in milliseconds and is truncated to whole seconds as an int;
            // 1,234,567 ms becomes 1234. The token is recorded only when the success callback
            // runs, so a failed registration is attempted again on the next pass.
            paymentManager.registerSubscription(
                    purchase.getOrderId(),
                    purchase.getProducts().get(0),
                    (int) (purchase.getPurchaseTime() / 1000),
                    purchase.getPurchaseToken(),
                    conversionId,
                    srvId,
                    () -> markAcknowledged(purchase)
            );
        }
    }

    private void markAcknowledged(Purchase purchase) {
        acknowledgedStore.add(purchase.getPurchaseToken());
    }

    /**
     * The token is stored before the call, so a pass that runs while the report is pending does
     * not send it twice; onAcknowledgeResult removes it again on failure.
     */
    private void acknowledgeNewPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (!acknowledgedStore.isStored(purchase.getPurchaseToken())) {
                acknowledgedStore.store(purchase.getPurchaseToken());
                String conversionId = paymentConfig.getConversionId();
                String srvId = paymentConfig.getSrvId();

                paymentManager.trackAttribution(purchase.getProducts().get(0), purchase.getPurchaseToken(),
                        conversionId,
                        srvId,
                        success -> onAcknowledgeResult(purchase, success));
            }
        }
    }

    private void onAcknowledgeResult(Purchase purchase, boolean success) {
        // Removing the token and querying again makes processPurchases attempt the report once
        // more.
        if (!success) {
            acknowledgedStore.remove(purchase.getPurchaseToken());
            queryPurchases();
        }
    }

    private void clearPaymentState() {
        billingPrefs.setLoading(false);
    }

    private void queryPurchases() {
        queryPurchasesAsync(this::processPurchases);
    }

    /**
     * Only subscriptions are queried; one-time products are never fetched.
     */
    private void queryPurchasesAsync(PurchasesCallback callback) {
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType("subs")
                        .build(),
                (billingResult, purchases) -> deliverPurchases(callback, billingResult, purchases)
        );
    }

    /**
     * The response code is not examined; the callback receives whatever list the client returned.
     */
    private static void deliverPurchases(PurchasesCallback callback, BillingResult result, List<Purchase> purchases) {
        callback.onPurchasesResult(purchases);
    }

    /**
     * Delivers the first product id of the first subscription. With no subscriptions the callback
     * still runs, with an empty value.
     */
    public void fetchFirstPurchaseToken(TokenCallback callback) {
        queryPurchasesAsync(purchases -> sendFirstPurchaseToken(callback, purchases));
    }

    private static void sendFirstPurchaseToken(TokenCallback callback, List<Purchase> purchases) {
        String token = purchases.size() > 0
                ? purchases.get(0).getProducts().get(0)
                : "";

        callback.onToken(token);
    }

    private void onAcknowledged(BillingResult result) {
        log("PaymentManager acknowledgePurchase: " + result.getResponseCode() + " " + result.getDebugMessage());
    }

    /**
     * Clearing both disposables lets a later start or details query begin again; pending retry
     * timers stop with them.
     */
    public void dispose() {
        if (connectionDisposable != null) {
            connectionDisposable.dispose();
            connectionDisposable = null;
        }

        if (queryDisposable != null) {
            queryDisposable.dispose();
            queryDisposable = null;
        }

        endConnection();
    }

    @Override
    public void start() {
        connect();
    }

    private void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Makes repeated start calls no-ops while an attempt or retry is pending. It is cleared on
     * success only, so after a final failure later start calls do nothing until dispose runs.
     */
    private void connect() {
        if (connectionDisposable != null) {
            return;
        }

        log("BillingManager connection started");

        // startConnection is itself asynchronous; ConnectionCallback finishes the Completable.
        connectionDisposable = Completable.create(this::startConnection)
                .retryWhen(this::withConnectRetry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnectionComplete, this::onConnectFailed);
    }

    private void startConnection(CompletableEmitter emitter) throws Exception {
        billingClient.startConnection(new ConnectionCallback(this, emitter));
    }

    private Publisher<Long> withConnectRetry(Flowable<Throwable> r) throws Exception {
        return r.flatMap(this::handleConnectRetry);
    }

    // Retries only "retry" failures, waiting 3^n seconds before attempt n.
    private Publisher<Long> handleConnectRetry(Throwable q) throws Exception {
        // The counter is pre-incremented, so delays run 3, 9, 27 seconds and so on (3^n times
        // 1.0), with no upper limit on attempts.
        final int retryDelay = 3;
        final double delaySec = 1.0;

        // Only the IllegalStateException with the exact message "retry" from ConnectionCallback is
        // retried; any other error goes straight to onConnectFailed.
        if (q instanceof IllegalStateException && Objects.equals(q.getMessage(), "retry")) {
            long delay = (long) (StrictMath.pow(retryDelay, ++connectRetryCount) * delaySec);
            return Flowable.timer(delay, TimeUnit.SECONDS);
        }

        return Flowable.error(q);
    }

    private void onConnectionComplete() throws Exception {
        // Both queries start only after setup succeeds and run independently, so purchases may be
        // processed before product details are cached.
        connectionDisposable = null;
        queryProducts();
        queryPurchases();
    }

    private void onConnectFailed(Throwable q) throws Exception {
        log("BillingManager connection failed completely");
    }

    private void queryProducts() {
        // The log runs before the guard, so it also appears when an in-flight query makes this
        // call a no-op.
        log("BillingManager querying Product details started");
        if (queryDisposable != null) {
            return;
        }

        queryDisposable = Single.create(this::queryProductDetails)
                .retryWhen(this::withQueryRetry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cacheProductDetails, this::onQueryProductsFailed);
    }

    private void queryProductDetails(SingleEmitter<List<ProductDetails>> emitter) throws Exception {
        final QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        params.setProductList(productList);

        billingClient.queryProductDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> onProductDetailsResponse(emitter, billingResult, skuDetailsList)
        );
    }

    /**
     * The isDisposed checks keep a late billing response from signalling a chain that was already
     * disposed.
     */
    private void onProductDetailsResponse(SingleEmitter<List<ProductDetails>> emitter, BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            log("BillingManager querying Product details success");
            queryRetryCount = 0;
            if (!emitter.isDisposed()) {
                emitter.onSuccess(skuDetailsList);
            }
        } else {
            log("BillingManager querying Product details failed");
            logger.log("query products failed: " + billingResult.getResponseCode());

            if (!emitter.isDisposed()) {
                // Any non-OK code becomes the "retry" error, so retryQueryOnError retries every
                // failed details query.
                emitter.onError(new IllegalStateException("retry"));
            }
        }
    }

    /**
     * Takes the first pricing phase of the first offer as the shown price; for an offer with a
     * free trial that is the trial phase. A product without subscription offer details would throw
     * here and reach onQueryProductsFailed.
     */
    private void cacheProductDetails(List<ProductDetails> skuDetailsList) throws Exception {
        productDetailsMap.clear();
        purchaseMap.clear();

        for (ProductDetails details : skuDetailsList) {
            productDetailsMap.put(details.getProductId(), details);
            purchaseMap.put(details.getProductId(), details.getSubscriptionOfferDetails()
                    .get(0).getPricingPhases().getPricingPhaseList()
                    .get(0)
                    .getFormattedPrice());
        }

        // The callback fires only on the first load; later reloads refresh the map without calling
        // it.
        if (!purchasesLoaded && purchaseListCallback != null) {
            Logger.Companion.tag("SampleSDK").debug("purchase list" + purchaseMap);
            purchaseListCallback.onPurchaseListLoaded(purchaseMap);
        }

        purchasesLoaded = true;
        // Clearing the disposable allows queryProducts to run again after the next connection.
        queryDisposable = null;
    }

    private void onQueryProductsFailed(Throwable q) throws Exception {
        log("BillingManager querying Product details failed completely");
        logger.log("query products completely failed");
    }

    private Publisher<Long> withQueryRetry(Flowable<Throwable> r) throws Exception {
        return r.flatMap(this::retryQueryOnError);
    }

    private Publisher<Long> retryQueryOnError(Throwable q) throws Exception {
        final int retryDelay = 3;
        final double delaySec = 1.0;

        // Same scheme as the connect retry, but with its own counter: 3, 9, 27 seconds, reset only
        // on a successful response.
        if (q instanceof IllegalStateException && Objects.equals(q.getMessage(), "retry")) {
            logger.log("query products try to retry");
            long delay = (long) (StrictMath.pow(retryDelay, ++queryRetryCount) * delaySec);
            return Flowable.timer(delay, TimeUnit.SECONDS);
        }

        return Flowable.error(q);
    }

    /** The stored purchase state: true (premium, no ads) only after a purchase was seen. */
    public boolean isReady() {
        // The value is logged only in debug builds, through log.
        log(String.valueOf(billingPrefs.isLoading()));
        return billingPrefs.isLoading();
    }

    private void log(String message) {
        if (AppSettings.isDebug()) {
            Log.d("SampleSDK", message);
        }
    }

    // Accessors used by ConnectionCallback.
    static void setConnectRetryCount(BillingManager manager, int count) {
        manager.connectRetryCount = count;
    }

    static void setConnected(BillingManager manager, boolean connected) {
        manager.connected = connected;
    }

    static void logMessage(BillingManager manager, String message) {
        manager.log(message);
    }

    /**
     * Registered after loading, the callback gets the current map at once; registered before,
     * cacheProductDetails delivers it once. Both paths pass the same map instance that later
     * reloads clear and refill.
     */
    public void setPurchaseListCallback(PurchaseListCallback callback) {
        this.purchaseListCallback = callback;

        if (callback != null && purchasesLoaded) {
            callback.onPurchaseListLoaded(purchaseMap);
        }
    }

    /**
     * A HashSet, so adding the same listener twice still gives one onUpdate call per notification.
     */
    private final Set<UpdateListener> updateListeners = new HashSet<>();
    private final HashMap<String, String> purchaseMap = new HashMap<>();

    public void removeUpdateListener(UpdateListener listener) {
        updateListeners.remove(listener);
    }

    public void addUpdateListener(UpdateListener listener) {
        updateListeners.add(listener);
    }

    public void launchPurchaseFlow(final String productId) {
        // Each guard shows a toast, records a non-fatal exception and returns without starting a
        // flow; the purchase result arrives later in onPurchasesUpdated.
        if (billingClient == null || !connected) {
            Toast.makeText(activity, activity.getString(R.string.billing_error), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("billing_is_not_initialized"));
            log("billing_is_not_initialized");
            return;
        }

        if (productDetailsMap.isEmpty() || productDetailsMap.get(productId) == null) {
            Toast.makeText(activity, activity.getString(R.string.billing_error), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("billing_product_null"));
            log("billing product is null");
            return;
        }

        // Always the first offer of the product, so other offers of the same product are never
        // offered.
        final String offerToken = productDetailsMap.get(productId).getSubscriptionOfferDetails()
                .get(0).getOfferToken();

        final ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsMap.get(productId))
                .setOfferToken(offerToken)
                .build());

        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        billingClient.launchBillingFlow(activity, flowParams);
    }

    public boolean isSubscriptionsSupported() {
        // Only OK (0) counts as supported; every other code gives false.
        int responseCode = billingClient.isFeatureSupported("subscriptions").getResponseCode();
        return responseCode == 0;
    }

    private interface PurchasesCallback {
        void onPurchasesResult(List<Purchase> purchases);
    }

    public interface UpdateListener {
        void onUpdate();
    }

    public interface PurchaseListCallback {
        void onPurchaseListLoaded(HashMap<String, String> list);
    }

    public interface TokenCallback {
        void onToken(String token);
    }
}
