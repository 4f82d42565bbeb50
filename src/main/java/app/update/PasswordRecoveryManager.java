/*
 * Keeps one shared manager that asks the server for the password-recovery status, either once or
 * by polling, and reacts when the status stops being in progress. requestPasswordRecovery builds
 * the request chain and stores its disposable and the callback. The subscriber sends finished
 * results to handleResult, which may show the recovery dialog with the stored click listener. It
 * then calls finishCallback, which notifies the caller once and clears state through reset.
 */
package app.update;

import android.view.View;

import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PasswordRecoveryManager {

    public static PasswordRecoveryManager instance;
    public Disposable disposable;
    /**
     * Store used to retry, request and reset around each status request.
     */
    public final app.api.PasswordRecoveryManager repository = AppAccessor.getLocalizer().getPreferences();
    public PasswordRecoveryCallback callback;
    public View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void dispose() {
        DisposableUtils.dispose(disposable);
    }

    public interface PasswordRecoveryCallback {

        void onResult(boolean success);
    }

    public static PasswordRecoveryManager getInstance() {
        if (instance == null) {
            instance = new PasswordRecoveryManager();
        }
        return instance;
    }

    /**
     * Stops any running request, drops the listener and starts the reset call without waiting for
     * it, with its errors swallowed.
     */
    public void reset(boolean passwordRecovered) {
        DisposableUtils.dispose(disposable);
        clickListener = null;
        repository.resetPassword(passwordRecovered).onErrorComplete().subscribe();
    }

    /**
     * The callback receives the negated value and is cleared afterwards, so later results do not
     * reach it; with no callback nothing happens, not even the reset.
     */
    public final void finishCallback(boolean callbackResult) {
        if (callback != null) {
            callback.onResult(!callbackResult);
            reset(callbackResult);
            callback = null;
        }
    }

    /**
     * Disposing first stops any polling; a true status replaces the current dialog with the
     * recovery dialog.
     */
    public final void handleResult(boolean statusResult) {
        DisposableUtils.dispose(disposable);
        if (statusResult) {
            DialogFactory.dismissCurrentDialog();
            DialogFactory.showPasswordRecoveryDialog(clickListener);
        }

        finishCallback(statusResult);
    }

    public void refresh(boolean poll) {
        requestPasswordRecovery(poll, null);
    }

    public void requestPasswordRecovery(boolean poll, PasswordRecoveryCallback callback) {
        // The callback is replaced even when an already running poll is kept, so that poll's
        // result goes to the new callback.
        this.callback = callback;
        if (!poll) {
            DisposableUtils.dispose(disposable);
        }
        if (DisposableUtils.notEmitting(disposable)) {
            Single<NPPasswordRecoveryStatusResponse> request = InternetBoxApi.getRecoveryPasswordStatus();
            Flowable<NPPasswordRecoveryStatusResponse> status;

            if (poll) {
                // After each completed request it subscribes again three seconds later, until
                // handleResult disposes the chain.
                status = request.repeatWhen(o -> o.delay(3, TimeUnit.SECONDS, Schedulers.computation()));
            } else {
                // Convert to flowable
                status = request.toFlowable();
            }
            disposable = repository.retryPassword().andThen(status)
                    .observeOn(AndroidSchedulers.mainThread())
                    .mergeWith(repository.requestRecovery())
                    .subscribe(v -> {
                        boolean result = v.isPasswordRecoveryDisabled();
                        // While the status is still processing, a polling request keeps waiting,
                        // whereas a single request passes the current value to the callback at
                        // once.
                        if (!v.isPasswordRecoveryProcessing()) {
                            handleResult(result);
                        } else if (!poll) {
                            finishCallback(result);
                        }
                    }, e -> {
                        // An error is treated as a finished status that is not disabled.
                        Log.e(this, "<ENCODED>qPH5lBVN0EI1/miwcxY0FEk3D7TB3f1E9yhLdmLOQptq7bwuTTZF5cQGai8ynoR8</ENCODED>", e);
                        // Process in a normal way
                        handleResult(false);
                    });
        }
    }
}
