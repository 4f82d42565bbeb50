package app.ui.callback;

/**
 * Reports that loading started, then whether it finished or failed.
 */
public interface LoadingCallbacks {
    void onLoadingStarted();

    void onLoadingFinished();

    void onLoadingFailed();
}
