package com.weldenor.homeapi.interceptors;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the server the helper names now, so a change of server takes effect
 * without building a new client. The path and query of the request stay.
 */
public class URLInterceptor implements Interceptor {

    public interface URLInterceptorInterface {
        String getBaseUrl();
    }

    private final URLInterceptorInterface urlProvider;

    public URLInterceptor(URLInterceptorInterface urlProvider) {
        this.urlProvider = urlProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl baseUrl = HttpUrl.parse(urlProvider.getBaseUrl());
        if (baseUrl != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
