package nl.symevan.homengti.internal.network.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Cancellable {@link Call} allows the canceller to cancel:
 * <br>
 * <ol>
 * <li>an enqueued or running call (by calling {@link #b()})</li>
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
    public Response a() throws IOException {
        return call.a();
    }

    @Override
    public void a(Callback responseCallback) {
        call.a(responseCallback);
    }

    @Override
    public void b() {
        call.b();
        tokenInterceptor.cancelRetry();
    }

    @Override
    public boolean c() {
        return call.c();
    }

    @Override
    public Call d() {
        return new CancellableCall(call.d(), tokenInterceptor);
    }

}
