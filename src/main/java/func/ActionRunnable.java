package func;

/**
 * Marker interface without methods.
 */
public interface ActionRunnable {
}
