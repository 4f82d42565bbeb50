package app.ui.callback;

/**
 * What a screen is told when loading from the box needs it: a login failed, the session expired,
 * or a login is required before loading can go on.
 */
public interface LoadingCallbacks {
    void onLoginFailed();

    void onSessionExpired();

    void onRequireLogin();
}
