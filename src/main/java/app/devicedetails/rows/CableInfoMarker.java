package app.devicedetails.rows;

/**
 * Marker interface implemented by {@link CableInfoEpoxyModel}.
 */
public interface CableInfoMarker {
}
