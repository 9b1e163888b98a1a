package ads;

/**
 * Reports whether consent is held for the given vendor name.
 */
public interface ConsentChecker {
    boolean hasConsent(String vendor);
}
