package api.request;

/**
 * Marker type used to tell constructor overloads apart.
 */
public class OverloadMarker {
}
