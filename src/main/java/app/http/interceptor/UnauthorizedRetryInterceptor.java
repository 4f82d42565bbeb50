/*
 * Retries requests that come back 401 Unauthorized, renewing the session through a supplied
 * Completable between attempts. The whole 401 path runs under this instance's lock. Concurrent
 * failures are therefore handled one at a time, and they share a single retry counter.
 */
package app.http.interceptor;

import com.weldenor.commonutilityandroid.http.HttpStatus;

import io.reactivex.Completable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UnauthorizedRetryInterceptor implements Interceptor {

    /**
     * Counts consecutive renewals across all requests through this instance. Once it reaches 3,
     * the next repeated 401 is returned as is and the counter goes back to 0.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final Provider<Completable> tokenProvider;

    public UnauthorizedRetryInterceptor(Provider<Completable> tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (response.code() == HttpStatus.UNAUTHORIZED.code()) {
            synchronized (this) {
                response.close();
                // A first 401 is always resent once without renewal; renewal starts only if this
                // second try also gets 401.
                response = chain.proceed(request);

                // renew the session and retry, at most three times in a row
                if (response.code() == HttpStatus.UNAUTHORIZED.code() && retryCount.get() < 3) {
                    retryCount.incrementAndGet();
                    // Blocks this network thread until renewal completes. An error is rethrown
                    // wrapped in IOException.
                    Throwable err = tokenProvider.get().blockingGet();
                    if (err != null) {
                        response.close();
                        throw new IOException(err);
                    }
                    response.close();
                    // A 401 here leaves the counter raised; any other result resets it.
                    Response retried = chain.proceed(request);
                    if (retried.code() != HttpStatus.UNAUTHORIZED.code()) retryCount.set(0);
                    return retried;
                } else {
                    // Reached when the second try succeeded or the limit was hit, for example
                    // after three renewals that each still ended in 401.
                    retryCount.set(0);
                }
            }
        }
        return response;
    }

    @FunctionalInterface
    public interface Provider<T> {
        T get();
    }
}
