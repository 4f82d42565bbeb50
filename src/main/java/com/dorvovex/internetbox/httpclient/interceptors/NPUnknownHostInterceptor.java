/*
 * Flips the shared local/remote mode in NPClientRetrofitAPIHelper when a request fails, then
 * resends the request to the other host. A 404 while not in local mode turns local mode on, and an
 * UnknownHostException while in local mode turns it off. Each switch happens in buildRetryRequest
 * under this instance's lock. Threads that lose the race only rewrite their URL for the mode
 * already set.
 */
package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NPUnknownHostInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        try {
            response = chain.proceed(request);
            if (response.code() == 404 && !NPClientRetrofitAPIHelper.isLocalMode()) {
                // The 404 response is closed before the retry so its connection is released.
                response.close();
                synchronized (this) {
                    // The mode is checked again under the lock so that only one thread flips it. A
                    // thread that finds it already flipped resends its request to the current host.
                    if (!NPClientRetrofitAPIHelper.isLocalMode()) {
                        request = buildRetryRequest(request, true);
                        response = chain.proceed(request);
                    } else {
                        request = request.newBuilder().url(NPClientRetrofitAPIHelper.withCurrentHost(request.url(), true)).build();
                        response = chain.proceed(request);
                    }
                }
            }
        } catch (UnknownHostException e) {
            // Outside local mode the failing request is resent once unchanged, and a second
            // UnknownHostException leaves this method.
            if (NPClientRetrofitAPIHelper.isLocalMode()) {
                synchronized (this) {
                    if (NPClientRetrofitAPIHelper.isLocalMode()) {
                        request = buildRetryRequest(request, false);
                        response = chain.proceed(request);
                    } else {
                        request = request.newBuilder().url(NPClientRetrofitAPIHelper.withCurrentHost(request.url(), false)).build();
                        response = chain.proceed(request);
                    }
                }
            } else {
                response = chain.proceed(request);
            }
        }
        return response;
    }

    /**
     * The mode is set before the URL is rewritten, so threads waiting on the lock find it already
     * flipped and take the plain rewrite branch.
     */
    private Request buildRetryRequest(Request oldRequest, boolean isLocalMode) {
        NPClientRetrofitAPIHelper.setLocalMode(isLocalMode);
        Request.Builder newRequestBuilder = oldRequest.newBuilder();
        HttpUrl newHost = NPClientRetrofitAPIHelper.withCurrentHost(oldRequest.url(), isLocalMode);
        newRequestBuilder.url(newHost);
        return newRequestBuilder.build();
    }
}
