package com.dorvovex.internetbox.ngti.internal.network.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * An implementation of okhttp's {@link Call} which extends it so that you can also call
 * {@link #cancel()} even after the request has been (partially) sent/received. Cancelling
 * the request will cancel also the underlying mechanism that will retry requests in case of
 * failure.
 */
class CancellableCall implements Cloneable, Call {
    private final Call call;
    private final NHGatewayConnector.TokenInterceptor tokenInterceptor;

    CancellableCall(Call call, NHGatewayConnector.TokenInterceptor tokenInterceptor) {
        this.call = call;
        this.tokenInterceptor = tokenInterceptor;
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(final Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        // Cancelling only the call would let the interceptor keep retrying and sleeping. Aborting
        // its retry ends that loop as well.
        call.cancel();
        tokenInterceptor.cancel();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Call clone() {
        // The clone shares the same interceptor, so cancelling either one aborts the shared retry
        // state.
        return new CancellableCall(call.clone(), tokenInterceptor);
    }
}
