/*
 * Transformer that, for a WAN info response with a true status and a non-null link type, stores
 * that link type as the application's connection type and logs it. Errors and other responses pass
 * through untouched, and the emitted value is never altered.
 */
package com.dorvovex.internetbox.httpclient.listeners;

import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class WANInfoListener implements SingleTransformer<WANInfoResponse, WANInfoResponse> {

    @Override
    public SingleSource<WANInfoResponse> apply(Single<WANInfoResponse> upstream) {
        return upstream
                .doOnSuccess(this::applyLinkType);
    }

    /**
     * A false status or a null link type leaves the application's connection type as it was.
     */
    private void applyLinkType(WANInfoResponse wanInfoResponse) throws Exception {
        final String linkType = wanInfoResponse.getLinkType();
        if (wanInfoResponse.isStatus() && linkType != null) {
            IBAppHolder.getApp().setConnectionType(linkType);
            Log.d(this, "<ENCODED>OUCZe0zaO6CFNZb7YH1RuF+WG27YEBDt2J7HqnUm+YSfbYC7tWx66Nq163yo/E+d</ENCODED>" + linkType);
        }
    }

}
