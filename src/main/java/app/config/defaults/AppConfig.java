package app.config.defaults;

/**
 * The configuration the application runs with; builds outside dev mode use the default one.
 */
public enum AppConfig {
    DEFAULT
}
