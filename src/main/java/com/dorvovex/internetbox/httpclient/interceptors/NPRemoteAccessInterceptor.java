package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.utils.IBAppHolder;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NPRemoteAccessInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean isRemoteAccessEnabled = IBAppHolder.getApp().isInitialized();
        Request request = chain.request();
        Request.Builder newRequestBuilder = request.newBuilder();

        // If remote access is enabled, use port forwarding to connect to iB
        if (isRemoteAccessEnabled) {
            // Only host and port change, while scheme and path stay. service=webif is appended, so
            // it appears twice if the URL already has it.
            HttpUrl newUrl = request.url().newBuilder()
                    .host("127.0.0.1")
                    .port(IBAppHolder.getApp().getDeviceController().getDevicePort())
                    .addQueryParameter("service", "webif")
                    .build();
            newRequestBuilder.url(newUrl);
        }

        return chain.proceed(newRequestBuilder.build());
    }
}
