package app.ui.callback;

/**
 * Hooks of a row with swipe-out options: its primary and secondary buttons, and the options
 * closing or opening.
 */
public interface NavigationCallbacks {
    void onPrimaryAction();
    void onSecondaryAction();
    void onOptionsClosed();
    void onOptionsOpened();
}
