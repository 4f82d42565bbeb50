/*
 * Drives router password recovery as a chain of Rx steps. The steps share two fields: channelId,
 * carried from one button-press poll to the next, and recoveryAddress, which the login observer
 * reads. requestRecovery polls until a password-recovery event arrives, then tells the password
 * screen whether permission was granted. submitRecoveryAddress sets the new password. login hands
 * the reply to LoginResponseObserver. Failures in requestRecovery, submitRecoveryAddress,
 * retryPassword and login end in resetPassword(false), which stops recovery, clears both fields
 * and shows a communication error.
 */
package app.api;

import android.app.Activity;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.http.responses.ButtonPressedResponse;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import api.request.PasswordRecoveryType;
import app.ui.AppAccessor;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

public class PasswordRecoveryManager {

    String recoveryAddress;

    private int channelId;

    /**
     * The password screen is returned only when it is the current activity, so UI callbacks are
     * skipped while the user is elsewhere.
     */
    SetInternetBoxPasswordActivity getPasswordActivity() {
        Activity currentActivity = AppHolder.getCurrentActivity();
        if (currentActivity instanceof SetInternetBoxPasswordActivity) {
            return (SetInternetBoxPasswordActivity) currentActivity;
        }
        return null;
    }

    private Completable verifyCredentials() {
        return InternetBoxApi.startRecoveryPassword().doOnError(error -> resetPassword(false));
    }

    public Disposable login() {
        return InternetBoxApi.login(
                AppAccessor.getApp().getAdminSession().getUsername(),
                AppAccessor.getApp().getAdminSession().getPassword()
        ).subscribe(new LoginResponseObserver(this));
    }

    public Completable requestRecovery() {
        return InternetBoxApi.checkButtonPressed(PasswordRecoveryType.PASSWORD_RECOVERY, this.channelId)
                .flatMapCompletable(internetBoxButtonResponse -> {
                    // The channel id starts at 0 and is replaced by each reply, so the next poll
                    // uses the channel the router last returned.
                    this.channelId = internetBoxButtonResponse.getChannelid();
                    boolean requestAgain = true;
                    ButtonPressedResponse.Event passwordrecoveryEvent = internetBoxButtonResponse.getEventByReason(PasswordRecoveryType.PASSWORD_RECOVERY);
                    if (passwordrecoveryEvent != null) {
                        requestAgain = false;
                        SetInternetBoxPasswordActivity activity = getPasswordActivity();
                        if (activity != null) {
                            if (passwordrecoveryEvent.hasPermissionAllowed()) {
                                activity.updateRequirements();
                            } else {
                                activity.showAccessDenied();
                            }
                        }
                    }
                    // A reply without the recovery event builds a new poll through recursion. The
                    // loop has no counter, so its pace is set by how long each checkButtonPressed
                    // call takes.
                    if (requestAgain) {
                        return requestRecovery();
                    } else {
                        return Completable.complete();
                    }
                }).onErrorResumeNext(error -> resetPassword(false));
    }

    public Completable submitRecoveryAddress(String recoveryAddress) {
        // The address is stored before the request so that the completion callback and a later
        // login both read it.
        this.recoveryAddress = recoveryAddress;
        return InternetBoxApi.setPassword(recoveryAddress)
                .doOnComplete(() -> AppAccessor.getApp().updatePassword(this.recoveryAddress))
                .onErrorResumeNext(error -> resetPassword(false).andThen(Completable.error(error)));
    }

    public Completable resetPassword(boolean suppressError) {
        // Both fields are cleared only once the stop call completes; if that call fails, they keep
        // their values.
        return InternetBoxApi.stopRecoveryPassword().doOnComplete(() -> {
            this.channelId = 0;
            this.recoveryAddress = null;
            if (!suppressError) {
                SetInternetBoxPasswordActivity activity = getPasswordActivity();
                if (activity != null) {
                    activity.showCommunicationError();
                }
            }
        });
    }

    public Completable retryPassword() {
        // A silent reset runs first, then recovery starts again. Any error is logged and then ends
        // in a reset that shows the communication error.
        return resetPassword(true)
                .andThen(verifyCredentials())
                .doOnError(error -> Log.e(this, "retry password", error.getMessage()))
                .onErrorResumeNext(error -> resetPassword(false));
    }
}
