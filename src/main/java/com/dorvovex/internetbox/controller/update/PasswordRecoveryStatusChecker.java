/*
 * Checks whether password recovery is disabled, either once or by polling every 3 seconds. The
 * result goes to an optional listener, and a dialog is shown when recovery is disabled.
 * checkStatusAndNotify first completes client.retryPassword(), then emits status responses merged
 * with client.requestPasswordRecovery(). handleResponse decides whether to stop. handleStatus ends
 * the stream, and notifyListener calls the listener once, resets the client and drops the
 * listener.
 */
package com.dorvovex.internetbox.controller.update;

import android.view.View;

import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.httpclient.InternetBoxPasswordClient;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class PasswordRecoveryStatusChecker {

    public interface OnPasswordRecoveryCheckListener {
        void onPasswordRecoveryStatusResponse(boolean enabled);
    }

    /**
     * Created on the first getInstance call; the public constructor still allows separate
     * instances.
     */
    private static PasswordRecoveryStatusChecker instance;

    private final InternetBoxPasswordClient client;
    
    private Disposable statusDisposable;
    private View.OnClickListener dialogClickListener;
    private OnPasswordRecoveryCheckListener listener;

    public PasswordRecoveryStatusChecker() {
        client = IBAppHolder.getSettingsController().getPasswordClient();
    }

    public void setDialogClickListener(View.OnClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public static PasswordRecoveryStatusChecker getInstance() {
        if (instance == null) {
            instance = new PasswordRecoveryStatusChecker();
        }
        return instance;
    }

    public void stop() {
        DisposableUtils.dispose(statusDisposable);
    }
    
    public void checkStatus(boolean observe) {
        checkStatusAndNotify(observe, null);
    }

    public void checkStatusAndNotify(boolean observe, OnPasswordRecoveryCheckListener listener) {
        // The listener is replaced even when a running poll is kept.
        this.listener = listener;
        // A one-shot check disposes any running poll so a new request starts. With observe true, a
        // poll that is still emitting is kept and only the listener changes.
        if (!observe) {
            DisposableUtils.dispose(statusDisposable);
        }
        // A stream is started only when DisposableUtils.notEmitting reports the previous one as
        // not running, so two polls do not overlap.
        if (DisposableUtils.notEmitting(statusDisposable)) {
                Single<NPPasswordRecoveryStatusResponse> single = NPClientRetrofitAPIHelper.getRecoveryPasswordStatus();
                // When observing, each completion of the single is delayed 3 seconds and
                // resubscribed, so the request repeats until the disposable is disposed.
                Flowable<NPPasswordRecoveryStatusResponse> source = observe
                        ? single.repeatWhen((Function<Flowable<Object>, Publisher<?>>) PasswordRecoveryStatusChecker::delayRepeat)
                        : single.toFlowable();
                // observeOn sits before mergeWith, so only responses from the status source are
                // moved to the main thread.
                statusDisposable = client.retryPassword().andThen(source)
                        .observeOn(AndroidSchedulers.mainThread())
                        .mergeWith(client.requestPasswordRecovery())
                        .subscribe(response -> handleResponse(response, observe), this::handleError)
                ;
        }
    }

    /**
     * Raw types are needed to pass this as the repeatWhen handler through the cast above.
     */
    private static Publisher delayRepeat(Flowable flowable) throws Exception {
        return flowable.delay(3, TimeUnit.SECONDS, Schedulers.computation());
    }

    private void handleResponse(NPPasswordRecoveryStatusResponse response, boolean observing) throws Exception {
        boolean isPasswordRecoveryDisabled = response.isPasswordRecoveryDisabled();
        // While recovery is still processing, polling continues and only a one-shot check tells the
        // listener. The first non-processing response stops the poll.
        if (!response.isPasswordRecoveryProcessing()) {
            handleStatus(isPasswordRecoveryDisabled);
        } else if (!observing) {
            notifyListener(isPasswordRecoveryDisabled);
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        Log.e(this, "<ENCODED>W5w/253+GYvSMdSYh6zW93j4sS47whClotI0hhy/xMcpX6qaP2al/0tW2psbLlSK</ENCODED>", throwable);
        // An error counts as recovery enabled, so no dialog is shown and the listener receives
        // true.
        boolean isPasswordRecoveryDisabled = false;
        handleStatus(isPasswordRecoveryDisabled);
    }

    private void handleStatus(boolean isPasswordRecoveryDisabled) {
        DisposableUtils.dispose(statusDisposable);
        if (isPasswordRecoveryDisabled) {
            DialogFactory.dismissCurrentDialog();
            DialogFactory.showPasswordRecoveryDialog(dialogClickListener);
        }
        notifyListener(isPasswordRecoveryDisabled);
    }
    
    private void notifyListener(boolean isPasswordRecoveryDisabled) {
        if (listener != null) {
            // The listener gets the inverse, so true means recovery is enabled. The client is then
            // reset with a full reset only when recovery is disabled.
            listener.onPasswordRecoveryStatusResponse(!isPasswordRecoveryDisabled);
            reset(isPasswordRecoveryDisabled);
            listener = null;
        }
    }

    public void reset(boolean fullReset) {
        DisposableUtils.dispose(statusDisposable);
        // The dialog click listener is dropped too, so it must be set again before the next check
        // that can show the dialog.
        dialogClickListener = null;
        client.reset(fullReset);
    }
}
