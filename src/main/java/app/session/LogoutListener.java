package app.session;

/**
 * Told when a logout has ended; isInvalid tells that the session was no longer valid on the box.
 */
public interface LogoutListener {
    void onLogout();

    void onLogout(boolean isInvalid);
}
