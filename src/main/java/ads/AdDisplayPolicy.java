package ads;

/**
 * Reports whether an ad for the given unit key may be shown now.
 */
public interface AdDisplayPolicy {
    boolean canShowAd(String unitKey);
}
