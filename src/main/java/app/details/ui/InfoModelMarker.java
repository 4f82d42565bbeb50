package app.details.ui;

/**
 * Marker interface implemented by the generated details info model.
 */
public interface InfoModelMarker {
}
