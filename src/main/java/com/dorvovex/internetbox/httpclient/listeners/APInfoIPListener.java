/*
 * Transformer for a Single of access-point info with side effects only. On success it sets the
 * shared HTTP factory's custom host to the reported IP and logs it. On error it resets that host
 * to null. The value or error itself passes downstream unchanged.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class APInfoIPListener implements SingleTransformer<APInfoResponse, APInfoResponse> {

    @Override
    public SingleSource<APInfoResponse> apply(Single<APInfoResponse> upstream) {
        return upstream
                .doOnSuccess(this::storeIp)
                .doOnError(e -> clearIp(e));
    }

    /**
     * Whatever getIP returns, null included, is passed straight to BaseHttpFactory.setCustomHost.
     */
    private void storeIp(APInfoResponse response) throws Exception {
        BaseHttpFactory.setCustomHost(response.getIP());
        Log.d(this, "<ENCODED>TY8awdrAcbK2rco+cyfKkoSbNeSc4mcpiWI6j1L9ekI=</ENCODED>" + response.getIP());
    }

    private static void clearIp(Throwable e) throws Exception {
        BaseHttpFactory.setCustomHost(null);
    }

}
