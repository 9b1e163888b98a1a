package sdk;

/** A service the host starts once it is up (BillingManager: connect to Play billing). */
public interface AdTracker {
    void start();
}
