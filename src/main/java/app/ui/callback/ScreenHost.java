/*
 * A screen host's state queries, its clear, hide and refresh actions, and its Activity.
 */
package app.ui.callback;

import android.app.Activity;

public interface ScreenHost {
    boolean isBusy();

    boolean isLoggedIn();

    void clearScreen();

    void hideScreen();

    boolean isVisible();

    Activity getHostActivity();

    void refreshScreen();

    boolean isBlocking();
}
