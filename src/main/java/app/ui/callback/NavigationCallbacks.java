package app.ui.callback;

/**
 * Step navigation hooks for the next, back, skip and finish actions.
 */
public interface NavigationCallbacks {
    void onNext();
    void onBack();
    void onSkip();
    void onFinish();
}
