/*
 * Drives the password-recovery switch. loadRecoveryStatus reads the current state and shows it.
 * togglePasswordRecovery sends an enable request directly, but for disable it opens a WLAN switch
 * dialog, whose outcome comes back through PasswordRecoveryCallback. The callback reaches this
 * presenter's view through getView. Requests are held in disposables until release.
 */
package app.passwordrecovery;

import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.messaging.AccessPointHandler;
import app.wlan.control.WlanPresenter;
import app.api.InternetBoxApi;

import io.reactivex.disposables.CompositeDisposable;

public class PasswordRecoveryPresenter {

    public PasswordRecoveryView view;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built with this presenter, so its handlers can call onRecoveryEnabled and reach the view.
     */
    public AccessPointHandler.AccessPointListener callback = new PasswordRecoveryCallback(this);

    public void onRecoveryEnabled() {
        view.setRecoveryEnabled(true);
    }

    public void disableRecovery() {
        sendToggle(false);
    }

    public void loadRecoveryStatus() {
        disposables.add(InternetBoxApi.getRecoveryPasswordStatus()
                .map(NPPasswordRecoveryStatusResponse::isPasswordRecoveryEnabled)
                .doOnSubscribe(__ -> view.setLoading(true))
                .doAfterTerminate(() -> view.setLoading(false))
                .subscribe(status -> view.setRecoveryEnabled(status), t -> {
                    Log.e(PasswordRecoveryPresenter.this, t);
                    view.onError();
                }));
    }

    public void setView(final PasswordRecoveryView view) {
        this.view = view;
    }

    public void release() {
        DisposableUtils.dispose(disposables);
        view = null;
    }

    public static PasswordRecoveryView getView(PasswordRecoveryPresenter presenter) {
        return presenter.view;
    }

    public void togglePasswordRecovery(boolean enable) {
        if (!enable) {
            // No request is sent on this path; a false toggle is sent only through
            // disableRecovery.
            WlanPresenter.getInstance(new AccessPointHandler(callback)).showWlanSwitchDialog(true);
        } else {
            sendToggle(true);
        }
    }

    public final void sendToggle(boolean enable) {
        // Shows no loading state and no success update; the view is touched only on error.
        disposables.add(InternetBoxApi.togglePasswordRecovery(enable)
                .subscribe(() -> Log.d(PasswordRecoveryPresenter.this, "sent toggle password recovery request"), t -> {
                    Log.e(PasswordRecoveryPresenter.this, t);
                    view.onError();
                }));
    }
}
