package app.devicedetails.rows;

/**
 * Marker interface implemented by {@link CurrentNodeEpoxyModel}.
 */
public interface CurrentNodeMarker {
}
