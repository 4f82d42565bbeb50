package app.main.core.ui;

/**
 * Authorization of the app on the box, as reported to the application with the user it concerns.
 */
public enum AuthState {
    AUTHORIZED,
    UNAUTHORIZED
}
