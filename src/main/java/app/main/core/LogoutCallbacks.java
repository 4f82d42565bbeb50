package app.main.core;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.callback.LoadingCallbacks;

/**
 * Runs the first runnable once the logout has finished and the second when it failed.
 */
public class LogoutCallbacks implements LoadingCallbacks {
    public final InternetBoxApplication app;
    public final Runnable onFinished;
    public final Runnable onFailed;

    public LogoutCallbacks(InternetBoxApplication app, Runnable onFinished, Runnable onFailed) {
        this.app = app;
        this.onFinished = onFinished;
        this.onFailed = onFailed;
    }

    @Override
    public void onLoadingStarted() {
        Log.d(this, "logout started");
    }

    @Override
    public void onLoadingFinished() {
        if (onFinished != null) {
            onFinished.run();
        }
    }

    @Override
    public void onLoadingFailed() {
        if (onFailed != null) {
            onFailed.run();
        }
    }
}
