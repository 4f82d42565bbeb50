package app.network.api;

/** Marker type for the listener constructor in ApiClient. */
public class ConstructorMarker {}
