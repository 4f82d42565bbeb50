/*
 * Wraps an OkHttp Call so that cancelling it also aborts the token interceptor's retry state,
 * letting the interceptor rethrow the resulting IOException instead of retrying and reporting an
 * error. All other methods pass straight through to the wrapped call.
 */
package nl.symevan.homengti.internal.network.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * Cancellable {@link Call} allows the canceller to cancel:
 * <br>
 * <ol>
 * <li>an enqueued or running call (by calling {@link #cancel()})</li>
 * <li>the internal timed retry (through {@link NHGatewayConnector.TokenInterceptor#cancelRetry()})</li>
 * </ol>
 */
class CancellableCall implements Call {

    private final NHGatewayConnector.TokenInterceptor tokenInterceptor;
    private final Call call;

    CancellableCall(Call call, NHGatewayConnector.TokenInterceptor tokenInterceptor) {
        this.call = call;
        this.tokenInterceptor = tokenInterceptor;
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        call.enqueue(responseCallback);
    }

    @Override
    public void cancel() {
        // Both steps are needed: the first stops the transport, the second sets the flag the
        // interceptor checks when the cancelled request fails.
        call.cancel();
        tokenInterceptor.cancelRetry();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Call clone() {
        // The clone gets a fresh underlying call but the same interceptor, so cancelling either
        // one aborts the same retry state.
        return new CancellableCall(call.clone(), tokenInterceptor);
    }

}
