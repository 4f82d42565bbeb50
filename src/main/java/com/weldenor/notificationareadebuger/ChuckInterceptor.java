/*
 * An OkHttp interceptor that forwards each request to the rest of the chain unchanged and returns
 * the response it gets back.
 */
package com.weldenor.notificationareadebuger;

import java.io.IOException;

import lombok.NoArgsConstructor;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@NoArgsConstructor
public final class ChuckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
