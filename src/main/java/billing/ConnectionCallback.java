/*
 * Connects the BillingClient's connection callbacks to the Completable built in
 * BillingManager.connect. A finished setup completes the Completable, and a disconnect fails it
 * with the "retry" error that the connect retry handles. It also updates the manager's connected
 * flag and retry counter through static accessors.
 */
package billing;

import com.android.billingclient.api.BillingClientStateListener;

import io.reactivex.CompletableEmitter;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

class ConnectionCallback implements BillingClientStateListener {
    final BillingManager manager;
    final CompletableEmitter emitter;

    ConnectionCallback(BillingManager manager, CompletableEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        BillingManager.logMessage(manager, "BillingManager connection success");
        BillingManager.setConnectRetryCount(manager, 0);
        BillingManager.setConnected(manager, true);

        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.logMessage(manager, "BillingManager connection failed");
        BillingManager.setConnected(manager, false);

        if (!emitter.isDisposed()) {
            emitter.onError(new IllegalStateException("retry"));
        }
    }
}
