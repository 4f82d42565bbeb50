/*
 * Decorates an OkHttp Call so that cancelling it also aborts the retry session of the ApiClient
 * interceptor it was created with. Every other method passes straight through to the wrapped call.
 */
package app.network.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public class CancellableCall implements Call, Cloneable {

    public final Call delegate;
    public final ApiClient.RetryInterceptor interceptor;

    public CancellableCall(Call delegate, ApiClient.RetryInterceptor retrier) {
        this.delegate = delegate;
        this.interceptor = retrier;
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Response execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        delegate.enqueue(responseCallback);
    }

    @Override
    public void cancel() {
        delegate.cancel();
        // Besides cancelling the wrapped call, this aborts the Retry shared by all requests of
        // that interceptor. intercept's catch block checks that Retry before deciding on another
        // attempt.
        interceptor.releaseSession();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Call clone() {
        // A clone wraps a clone of the delegate with the same interceptor, so copies keep the
        // cancel behaviour.
        return new CancellableCall(delegate.clone(), interceptor);
    }
}
