/*
 * Adds authorization headers to each outgoing OkHttp request that does not already carry an
 * Authorization header. intercept reads the app-wide session and BaseHttpFactory.isAllowedRequest
 * to choose between anonymous headers and session headers. applyHeaders then appends the chosen
 * map onto a copy of the request. Session headers carry the session cookie and the context ID,
 * plus an idle marker when the caller set an "idle" header to true.
 */
package com.dorvovex.internetbox.httpclient.interceptors;

import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.model.Session;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NPAuthorizationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder newRequestBuilder = request.newBuilder();
        if (request.header("Authorization") != null) {
            // if request has an Authorization header don't override it
            Log.d(this, "<ENCODED>i6vXurbmLXCn3fUWfBvxfdez9DkqelIZ6kXJyJuRryyHTWWq/9dTzyKVHNn5oPxd</ENCODED>", "***");
            return chain.proceed(request);
        }
        Session session = IBAppHolder.getApp().getSession();
        String url = request.url().toString();
        Boolean isIdleRequest = isIdleRequest(request);

        boolean requestAllowed = BaseHttpFactory.isAllowedRequest(request);
        boolean requestNotAllowed = !requestAllowed;
        Map<String, String> headers;
        // Anonymous headers are used when there is no session, when the session is not authorized,
        // or when isAllowedRequest accepts the request. Only an authorized session with a request
        // that it rejects gets the session headers.
        if (session == null || !session.isAuthorized() || !requestNotAllowed) {
            headers = buildAnonymousHeaders();
        } else {
            headers = buildSessionHeaders(session, isIdleRequest, url);
        }
        applyHeaders(newRequestBuilder, request.headers(), headers);
        Log.d(this, "<ENCODED>bBlXzWySNtP/rLSVvW4tM8smjstd/2gUKaV3ThVLuq5e57PPqI3R94yehNv/Bi2S</ENCODED>", request.header("Authorization"));

        return chain.proceed(newRequestBuilder.build());
    }

    /**
     * addHeader appends rather than replaces, and the builder was made from the original request,
     * so all of that request's headers, including any "idle" header, are still sent.
     */
    private void applyHeaders(Request.Builder builder, Headers existingHeaders, Map<String, String> headers) {
        for (Map.Entry<String, String> data : headers.entrySet()) {
            String key = data.getKey();
            String value = data.getValue();
            if (key.equals("Authorization") && null != existingHeaders.get("Authorization")) {
                continue;
            }
            builder.addHeader(key, value);
        }
    }

    private Map<String, String> buildSessionHeaders(Session session, boolean isIdleRequest, String url) {
        Map<String, String> headers = new HashMap<>();
        String contextId = session.getContextID();
        headers.put(session.getCookieHeader().getName(), session.getCookieHeader().getValue());
        // With a context ID of "abc" this gives "X-Sah abc" for Authorization and "abc" for
        // X-Context.
        headers.put("Authorization", String.format("X-Sah %s", contextId));
        headers.put("X-Context", contextId);
        if (isIdleRequest) {
            headers.put("X-Sah-Request-Type", "idle");
            Log.d(this, "<ENCODED>TYIvuDyU5hq4VdxKUvq+PLiUvlCisqqBdK2dj+E4k+UcTullfLb41rP6ntu+8GbE</ENCODED>", url, "***");
        } else {
            Log.d(this, "<ENCODED>IdUt10xr5OTsINJDK+mCsUOvwPGF0ujAd+5VhTzlZ/DkBqQI6Wlf6y+GSB9KlXEu</ENCODED>", url, "***");
        }
        return headers;
    }

    private Map<String, String> buildAnonymousHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The literal text "null" is sent, giving "X-Sah null" rather than leaving the header out.
        headers.put("Authorization", String.format("X-Sah %s", "null"));
        return headers;
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case, so "1", "yes" or a
     * missing header all count as not idle.
     */
    private Boolean isIdleRequest(Request request) {
        String idleHeader = request.header("idle");
        if (idleHeader != null) {
            return Boolean.parseBoolean(idleHeader);
        } else {
            return false;
        }
    }
}
