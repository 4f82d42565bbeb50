package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.weldenor.commonutilityandroid.http.HttpStatus;

import io.reactivex.Completable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A 401 for a request that BaseHttpFactory does not allow is resent once under the lock. If it
 * still gets 401, the reauthorizer runs and the request is tried a final time.
 */
public class ReauthorizingInterceptor implements Interceptor {
    private final Supplier<Completable> reauthorizer;
    private final AtomicInteger retryCount = new AtomicInteger(0);

    public ReauthorizingInterceptor(Supplier<Completable> reauthorizer) {
        this.reauthorizer = reauthorizer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        boolean requestAllowed = BaseHttpFactory.isAllowedRequest(request);
        boolean requestNotAllowed = !requestAllowed;
        if (response.code() == HttpStatus.UNAUTHORIZED.code() && requestNotAllowed) {
            synchronized (this) {
                response.close();
                response = chain.proceed(request);
                if (response.code() == HttpStatus.UNAUTHORIZED.code()) {
                    // The counter is shared by all requests and is reset once a reauthorized
                    // request succeeds. After three reauthorizations in a row, the next persistent
                    // 401 resets it to 0 and is returned as is.
                    if (retryCount.get() < 3) {
                        retryCount.incrementAndGet();
                        // blockingGet waits for the Completable and returns its error, or null on
                        // completion. An error is thrown as an IOException.
                        Throwable error = reauthorizer.get().blockingGet();
                        if (error != null) {
                            response.close();
                            throw new IOException(error);
                        }
                        response.close();
                        response = chain.proceed(request);
                        if (response.code() != HttpStatus.UNAUTHORIZED.code()) retryCount.set(0);
                    } else {
                        retryCount.set(0);
                    }
                }
            }
        }
        return response;
    }

    @FunctionalInterface
    public interface Supplier<T> {

        T get();
    }
}
