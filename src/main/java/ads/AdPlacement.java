package ads;

/**
 * Marker interface.
 */
public interface AdPlacement {

}
