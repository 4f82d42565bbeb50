/*
 * Transformer that turns a boolean status response into the app's VoIP-enabled state. On success
 * it uses the response's active flag. On error it falls back to AppDataManager's stored
 * isBehindNat value. The Single's value or error still passes through unchanged.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class BehindNATListener implements SingleTransformer<StatusBooleanResponse, StatusBooleanResponse> {

    @Override
    public SingleSource<StatusBooleanResponse> apply(Single<StatusBooleanResponse> upstream) {
        return upstream
                .doOnSuccess(this::applyNatStatus)
                .doOnError(e -> applyNatFallback(e));
    }

    private void applyNatStatus(StatusBooleanResponse statusBooleanResponse) throws Exception {
        setBehindNat(IBAppHolder.getApp(), statusBooleanResponse.isActive());
    }

    /**
     * On failure the stored flag is used instead, so the VoIP state is set in both outcomes.
     */
    private void applyNatFallback(Throwable e) throws Exception {
        setBehindNat(IBAppHolder.getApp(), AppDataManager.getAppDataManager().isBehindNat());
    }

    /**
     * The NAT flag is written as the VoIP-enabled state. A null app makes this throw, and RxJava
     * then delivers that exception as the Single's error.
     */
    private void setBehindNat(InternetBoxApplication app, boolean behindNat) {
        app.getStateObservable().setVoipEnabled(behindNat);
    }
}
