/*
 * Adapts two Runnables to the connect callbacks: success runs onSuccess and failure runs
 * onFailure, discarding the failure flag. Each Runnable is invoked directly, so it must be
 * non-null when its outcome arrives.
 */
package app.actions;

import com.dorvovex.internetbox.InternetBoxApplication;

import app.ui.callback.ConnectCallbacks;

public class RunnableAction implements ConnectCallbacks {

    public final InternetBoxApplication application;
    public final Runnable onSuccess;
    public final Runnable onFailure;

    public RunnableAction(InternetBoxApplication application, Runnable onSuccess, Runnable onFailure) {
        this.application = application;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onConnected() {
        onSuccess.run();
    }

    @Override
    public void onConnectFailed(boolean failed) {
        onFailure.run();
    }
}
