package app.messaging;

/**
 * Marker interface.
 */
public interface MarkerInterface {
}
