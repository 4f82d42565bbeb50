package app.devicedetails.rows;

/**
 * Marker interface implemented by {@link HeaderEpoxyModel}.
 */
public interface HeaderMarker {
}
