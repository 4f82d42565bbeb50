/*
 * Drives the admin login and the box password set and recovery flow through
 * NPClientRetrofitAPIHelper, reporting results to SetInternetBoxPasswordActivity whenever it is
 * the foreground activity. Calls share two fields: savePassword stores the password before its
 * request, and requestPasswordRecovery records the channel from each button-press response. reset
 * clears both only after the server call to stop recovery completes. Failures in login, saving,
 * retry and recovery polling fall back to reset(false), which also shows a communication error on
 * the activity. Most methods return Completables that do nothing until subscribed, while login
 * subscribes itself and returns the Disposable.
 */
package com.dorvovex.internetbox.httpclient;

import android.app.Activity;

import com.dorvovex.internetbox.activities.SetInternetBoxPasswordActivity;
import com.dorvovex.internetbox.http.requests.ButtonPressEventType;
import com.dorvovex.internetbox.http.responses.ButtonPressedResponse;
import com.dorvovex.internetbox.http.responses.LoginResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;
import app.ui.SessionInfo;
import api.request.PasswordRecoveryType;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public class InternetBoxPasswordClient{
    /**
     * Channel from the latest button-press response, sent back on the next recovery poll;
     * clearState sets it to 0.
     */
    private int channelId;
    /**
     * Password given to savePassword, kept so persistPassword and login's loginAdmin can use it
     * after the request; clearState sets it to null.
     */
    private String password;
    
    /**
     * Logs in with the stored admin session credentials. A valid session marks the admin as logged
     * in with the held password and asks the password activity, if shown, for its preview. A null
     * or invalid session takes the same path as a network error.
     */
    public Disposable login() {
       return NPClientRetrofitAPIHelper.login(IBAppHolder.getApp().getAdminSession().getUsername(), 
               IBAppHolder.getApp().getAdminSession().getPassword()).subscribe(new RetrofitResponseListener<Response<LoginResponse>>() {
        
           @Override public void onSuccess(Response<LoginResponse> response) {
               SessionInfo sessionInfo = SessionInfo.fromLoginResponse(response);
               if(sessionInfo != null && sessionInfo.isValid()) {
                   IBAppHolder.getApp().loginAdmin(sessionInfo, password);
                   SetInternetBoxPasswordActivity passActivity = currentSetPasswordActivity();
                   if(passActivity != null) 
                       passActivity.onPreviewRequested();
               }
               else
                   onError(null);
           }
           @Override public void onError(Throwable e) {
               // The reset Completable is subscribed here because nothing else would run it; a
               // failure of the reset itself is only logged.
               reset(false).subscribe(() -> {}, err -> Log.e(InternetBoxPasswordClient.this, "reset", err.getMessage()));
           }
       });
    }
    
    /**
     * The password is stored before the request so that persistPassword can write it to the app
     * once the server accepts it. On failure the state is reset, and doOnError still passes the
     * error on to the subscriber.
     */
    public Completable savePassword(String pass) {
        this.password = pass;
        return NPClientRetrofitAPIHelper.setPassword(pass).doOnComplete(this::persistPassword).doOnError(this::onSaveError);
    }
    
    private void persistPassword() throws Exception {
        IBAppHolder.getApp().updatePassword(password);
    }
    
    private void onSaveError(Throwable e) throws Exception {
        reset(false).subscribe(() -> {}, err -> Log.e(this, "reset", err.getMessage()));
    }

    private Completable removePassword() {
        return NPClientRetrofitAPIHelper.startRecoveryPassword().doOnError(this::onRemoveError);
    }
    private void onRemoveError(Throwable e) throws Exception {
        reset(false);
    }
    
    /**
     * Stops recovery on the server, and only if that succeeds clears channelId and password. With
     * closeActivity false, the password activity is also told about a communication error.
     */
    public Completable reset(boolean closeActivity) {
        return NPClientRetrofitAPIHelper.stopRecoveryPassword().doOnComplete(() -> clearState(closeActivity));
    }

    private void clearState(boolean closeActivity) throws Exception {
        channelId = 0;
        password = null;
        if(!closeActivity) {
            SetInternetBoxPasswordActivity activity = currentSetPasswordActivity();
            if(activity != null) {
                activity.showCommunicationError();
            }
        }
    }
    
    /**
     * Stops any running recovery and then starts a new one. An error in either step is logged and
     * replaced by reset(false), so the caller sees completion once that reset succeeds, not the
     * original error.
     */
    public Completable retryPassword() {
        return reset(true).andThen(removePassword())
                .doOnError(this::onRetryError)
                .onErrorResumeNext(this::resetOnRetryError);
    }
    private void onRetryError(Throwable e) throws Exception {
        Log.e(this, "retry password", e.getMessage());
    }

    private CompletableSource resetOnRetryError(Throwable e) throws Exception {
        return reset(false);
    }
    
    /**
     * Asks the server whether the recovery button was pressed on the current channel. Errors from
     * the request or from handling the response are replaced by reset(false).
     */
    public Completable requestPasswordRecovery() {
        return NPClientRetrofitAPIHelper.checkButtonPressed(ButtonPressEventType.PASSWORD_RECOVERY, channelId)
                .flatMapCompletable(this::handleRecoveryResponse)
                .onErrorResumeNext(this::onRecoveryError);
    }

    /**
     * Example: a response without a PASSWORD_RECOVERY event leaves needRetry true and issues the
     * request again. A response with the event stops polling and completes; the activity, if
     * shown, gets updateRequirements when permission is allowed and showAccessDenied otherwise.
     */
    private CompletableSource handleRecoveryResponse(ButtonPressedResponse response) throws Exception {
        boolean needRetry = true;
        // Stored before the event check, so a retry uses the channel the server just returned.
        this.channelId = response.getChannelid();
        
        ButtonPressedResponse.Event pressBtnEvent = response.getEventByReason(PasswordRecoveryType.PASSWORD_RECOVERY);
        if(pressBtnEvent != null) {
            needRetry = false;
            SetInternetBoxPasswordActivity activity = currentSetPasswordActivity();
            if(activity != null) {
                if(pressBtnEvent.hasPermissionAllowed()) {
                    activity.updateRequirements();
                }
                else 
                    activity.showAccessDenied();
            }
        }
        
        // keep polling on the same channel until the button press event arrives
        if(needRetry)
           return requestPasswordRecovery();
        else
            return Completable.complete();
    }

    private CompletableSource onRecoveryError(Throwable e) throws Exception {
        return reset(false);
    }

    /**
     * Returns the current activity only when it is a SetInternetBoxPasswordActivity, otherwise
     * null, so UI callbacks are skipped while another screen is in front.
     */
    private SetInternetBoxPasswordActivity currentSetPasswordActivity() {
        Activity currentActivity = AppHolder.getCurrentActivity();
        if ((currentActivity instanceof SetInternetBoxPasswordActivity)) 
            return (SetInternetBoxPasswordActivity)currentActivity;
        return null;
    }
   
}
