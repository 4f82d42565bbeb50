package app.main.core;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.session.LogoutListener;

/**
 * Runs the first runnable once the logout has ended and the second when the session had already
 * become invalid on the box.
 */
public class LogoutCallbacks implements LogoutListener {
    public final InternetBoxApplication app;
    public final Runnable onLoggedOut;
    public final Runnable onInvalid;

    public LogoutCallbacks(InternetBoxApplication app, Runnable onLoggedOut, Runnable onInvalid) {
        this.app = app;
        this.onLoggedOut = onLoggedOut;
        this.onInvalid = onInvalid;
    }

    @Override
    public void onLogout() {
        if (onLoggedOut != null) {
            onLoggedOut.run();
        }
    }

    @Override
    public void onLogout(boolean isInvalid) {
        Runnable runnable = isInvalid ? onInvalid : onLoggedOut;
        if (runnable != null) {
            runnable.run();
        }
    }
}
