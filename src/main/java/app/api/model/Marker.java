package app.api.model;

/**
 * Marker interface.
 */
public interface Marker {
}
