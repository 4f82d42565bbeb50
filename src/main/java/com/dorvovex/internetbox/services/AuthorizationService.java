/*
 * Polls every 10 seconds, once started with the "START" action, whether an authorized admin
 * session is still valid by calling InternetBoxApi.getTime, and reports a lost session or a
 * failure to the bound client's LoadingCallbacks. A client binds through LocalBinder, fetches the
 * service with getService and calls setCallback, while started intents drive polling: "START"
 * begins it and "PAUSE" stops it. The shared state is the poll timer plus one in-flight request
 * subscription. stopPolling disposes both, and notifyConnection calls it before reporting.
 */
package com.dorvovex.internetbox.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.InternetBoxApi;
import app.ui.callback.LoadingCallbacks;
import app.ui.AppAccessor;
import app.json.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AuthorizationService extends Service {

    /**
     * Returned for every bind request, so all clients get the same LocalBinder and through it this
     * single service instance.
     */
    public final IBinder binder = new LocalBinder();
    /**
     * Null until setCallback runs and again after onUnbind; while null, notifyConnection still
     * stops polling but reports nothing.
     */
    public LoadingCallbacks callback;
    /**
     * Checked with notEmitting before a new timer is built, so a repeated "START" while polling
     * does not create a second timer.
     */
    public Disposable pollTimer;
    /**
     * Holds the getTime call in flight; it is checked on each tick so a slow response is never
     * overlapped by a second request.
     */
    public Disposable requestSubscription;
    /**
     * Taken once when the service object is created; each tick reads its admin context and
     * authorization flags.
     */
    public InternetBoxApplication app = AppAccessor.getApp();

    public void setCallback(LoadingCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a late tick or response from running on a service the system has
        // already destroyed.
        stopPolling();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the "START" and "PAUSE" actions do anything; any other action falls through to the
        // return.
        if(intent.getAction().equals("START")) {
            if (DisposableUtils.notEmitting(pollTimer)) {
                Log.i(this, "<ENCODED>uu7CCI83RKzJDs91nsLpD9DmZ8cKxfF/4BO38m7bHmU=</ENCODED>");
                // Observable.interval emits its first tick after one full period, so the first
                // check runs 10 000 ms after "START" and then every 10 s; results are observed on
                // the main thread, so callbacks reach the UI thread.
                pollTimer = Observable.interval(10000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // Outside admin context a tick does nothing and polling simply
                            // continues.
                            if (app.isAdminContext()) {
                                if (app.isAdminAuthorized()) {
                                    // If the previous request has not finished, this tick is
                                    // skipped rather than queued.
                                    if (DisposableUtils.notEmitting(requestSubscription)) {
                                        requestSubscription = InternetBoxApi.getTime()
                                                .subscribe(response -> {
                                                    if (response.getData() != null) {
                                                        Log.v(this, "<ENCODED>qYHp/YZgN9/lUdbHTHYQ4aP52BrW0WJA+eOEr/WrZUIqZAR4r7yzR0fConPin6QR</ENCODED>");
                                                    } else {
                                                        // A response without data counts as lost
                                                        // authorization: notifyConnection(true) ends in
                                                        // onSessionExpired.
                                                        notifyConnection(true);
                                                    }
                                                }, throwable -> {
                                                    Log.e(this, throwable);
                                                    // Errors are treated as ApiException: an
                                                    // unauthorized one goes down the session-expired
                                                    // path (true), any other one the login-failed path
                                                    // (false).
                                                    ApiException apiException = (ApiException) throwable;
                                                    if (apiException != null && apiException.isUnauthorized()) {
                                                        Log.d(this, "<ENCODED>XCicG+aR09c9kFEx1IPwl6rGb9sUiN2xOoBc750cbyVCRfRcRj6zMQ99nIQF6iNVK2OZ2nGyqE4cg47LSnco2A==</ENCODED>");
                                                        notifyConnection(true);
                                                    } else {
                                                        Log.d(this, "<ENCODED>KytbKZiOoPalRep87LoNZhom4g8kcd3sflR5PbIOSm5w4ZPGCvpKGvEELYqjDT4D0u5Ho8x6O+RS/Sam4kdAPA==</ENCODED>");
                                                        notifyConnection(false);
                                                    }
                                                });
                                    }
                                } else {
                                    // Admin context without authorization ends polling at once
                                    // through the session-expired path.
                                    notifyConnection(true);
                                }
                            }
                        }, throwable -> Log.e(this, throwable));
            }
        } else if(intent.getAction().equals("PAUSE")) {
            stopPolling();
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // resume polling unless a new start intent is pending.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Dropping the callback on unbind stops results from reaching a client that is gone;
        // returning false means onRebind is not called later.
        callback = null;
        return false;
    }

    public final void stopPolling() {
        // The request is disposed along with the timer so an in-flight response cannot report
        // after polling has stopped.
        DisposableUtils.dispose(pollTimer, requestSubscription);
        Log.i(this, "<ENCODED>557fz2ehBQFiWT5XsYCXrqDAxv1KQWFF4NF/Y+tiNsv5bLCQWBYgc1GB/GLucakC</ENCODED>");
    }

    public final void notifyConnection(boolean connectionOk) {
        // Acts only while the timer is emitting. stopPolling runs first, so a late response or
        // error after that produces no second callback. true reports onSessionExpired, false reports
        // onLoginFailed.
        if(DisposableUtils.isEmitting(pollTimer)) {
            stopPolling();
            if(callback != null) {
                if (connectionOk) {
                    callback.onSessionExpired();
                } else {
                    Log.d(this, "<ENCODED>VB0nKnmAsa8UuFptLLq7GwJ2gHlZ9HDbWEzx6PWSNAHzSn7Xk/IuR3f0vpDLskWX</ENCODED>");
                    callback.onLoginFailed();
                }
            }
        }
    }

    /**
     * Binder for in-process clients; getService returns the outer service itself rather than a
     * proxy.
     */
    public class LocalBinder extends Binder {

        public AuthorizationService getService() {
            return AuthorizationService.this;
        }
    }
}
