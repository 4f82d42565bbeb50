package app.callbacks;

/**
 * Marker interface for callbacks
 */
public interface MarkerCallback {
}
