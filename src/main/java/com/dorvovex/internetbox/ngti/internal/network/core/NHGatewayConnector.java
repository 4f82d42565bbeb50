/*
 * Routes every HTTP request to the gateway through one shared TokenInterceptor, which rewrites the
 * URL for local or remote access, logs in on demand and repeats failed attempts. callFactory wraps
 * each OkHttp call in a CancellableCall that holds this same interceptor, so cancelling any call
 * aborts the interceptor's single Retry object. intercept resets that object at the start of each
 * request. The token, cookie and cached credentials live on the interceptor and are shared by all
 * requests. setLocalPort changes routing for requests resolved after it is called, and errors are
 * posted to the main thread and delivered to onError.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.google.gson.Gson;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHFrameworkErrorType;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * This class has the responsibility to correctly configure the communication with the gateway and set
 * the correct interceptor for authorization and token retrieval. The Interceptor ensures that the
 * client logs in and that the request URL is redirected to the correct destination which differs
 * when a local connection to the device is used or a remote one.
 */
public class NHGatewayConnector {
    private final NHClient client;
    private final TokenInterceptor tokenInterceptor;
    /**
     * -1 means no local port; the domain provider treats only values above zero as a local
     * connection.
     */
    private AtomicInteger localPort = new AtomicInteger(-1);
    private final NetworkModule.DomainProvider domainProvider;

    NHGatewayConnector(final NHClient client, final NetworkModule.DomainProvider domainProvider) {
        this.client = client;
        this.domainProvider = domainProvider;
        this.tokenInterceptor = new TokenInterceptor(new SleepStrategy5seconds());
    }

    Interceptor getInterceptor() {
        return tokenInterceptor;
    }

    /**
     * Every call built through this factory comes back wrapped in a CancellableCall tied to the
     * shared interceptor.
     */
    Call.Factory callFactory(final OkHttpClient client) {
        return req -> createCall(client, req);
    }

    private Call createCall(final OkHttpClient client, final Request req) {
        final Call call = client.newCall(req);
        return new CancellableCall(call, tokenInterceptor);
    }

    public void setLocalPort(final int port) {
        localPort.set(port);
    }

    /**
     * This interceptor is responsible for setting up the tokenInterceptor for authorization,
     * making the authorization transparent for the developer. It also handles the retries and the
     * reestablishment of the connection when a failure is encountered.
     */
    class TokenInterceptor implements Interceptor {

        private OkHttpClient httpClient;
        private String user;
        private String password;
        /**
         * Bound to the main looper, so postError delivers errors on the main thread whichever
         * thread runs intercept.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        private final Gson gson = new Gson();
        /**
         * An empty token or cookie means not logged in; addAuthHeaders calls login until both are
         * set.
         */
        String token = "";
        String cookie = "";
        Retry retry;

        TokenInterceptor(final Retry.SleepStrategy sleepStrategy) {
            this.retry = new Retry(sleepStrategy);
        }

        @Override
        public Response intercept(final Chain chain) throws IOException {
            final Request request = chain.request();
            final okhttp3.Request.Builder builder = request.newBuilder();
            // The URL is resolved once, with the port current at this moment, and the same builder
            // is reused for every attempt.
            builder.url(domainProvider.resolveUrl(request.url(), localPort.get()));
            // The Retry object is shared by all requests, so it is reset before this request's
            // attempts begin.
            retry.reset();
            Response response = null;
            int code = 0;
            do {
                // The response from a failed earlier attempt is closed before the next attempt so
                // that its body and connection are released.
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    // Headers are set with header(), which replaces earlier values, so rebuilding
                    // the request on each attempt never duplicates them.
                    addUserAgent(builder);
                    // This may call login; an IOException from that login is caught below like a
                    // failed request.
                    addAuthHeaders(builder);
                    response = chain.proceed(builder.build());
                    code = response.code();
                    // Any status other than 200, including other 2xx codes, drops the token and
                    // cookie so the next attempt logs in again, and asks the Retry for another
                    // attempt.
                    if (code != 200) {
                        clearToken();
                        retry.tryRetry();
                    }
                } catch (IOException e) {
                    // After cancel() the exception is passed on and no error is posted.
                    if (retry.isStopped()) {
                        Timber.d("Request was CANCELLED, don't retry, don't notify error :: %s", request);
                        throw e;
                    } else {
                        Timber.e(e);
                        // An unknown host is not retried: the connection error is posted and the
                        // exception is rethrown at once.
                        if (e instanceof UnknownHostException) {
                            postError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw e;
                        }
                        // Other I/O failures are retried. When retryAndSleep refuses, the
                        // connection error is posted and the exception goes to the caller.
                        if (!retry.retryAndSleep()) {
                            postError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw e;
                        }
                    }
                }
            } while (retry.consumeRetryFlag());
            // A non-200 response left after the loop is still returned, but an API error is
            // posted as well.
            if ((response != null) && code != 200) {
                postError(NHFrameworkErrorType.NHFrameworkErrorTypeAPIError);
            }
            return response;
        }

        private void reportError(final NHFrameworkErrorType type) {
            onError(type);
        }

        void postError(final NHFrameworkErrorType type) {
            handler.post(() -> reportError(type));
        }

        /**
         * Does nothing in this class. Because it is not private, it can be overridden to receive
         * the errors posted to the main thread.
         */
        void onError(final NHFrameworkErrorType type) {
        }

        private void clearToken() {
            token = "";
            cookie = "";
        }

        void login() throws IOException {
            user = client.getUser();
            password = client.getPassword();
            final String url = domainProvider.baseUrl(localPort.get()) + "ws";
            final TokenRequestBody body = new TokenRequestBody(user, password);
            final Request request = new okhttp3.Request.Builder()
                    .url(domainProvider.resolveUrl(HttpUrl.get(url), localPort.get()))
                    .header("Authorization", "X-Sah-Login")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(RequestBody.create(
                            MediaType.parse("application/x-sah-ws-4-call+json; charset=UTF-8"),
                            gson.toJson(body)
                    ))
                    .build();
            // Executed directly on the client from getHttpClient rather than through the
            // interceptor chain.
            final Response response = executeRequest(request);
            try {
                if (response.isSuccessful()) {
                    final String cookieHeader = response.header("Set-Cookie");
                    final ResponseBody responseBody = response.body();
                    if (!TextUtils.isEmpty(cookieHeader) && (responseBody != null)) {
                        // Keeps the cookie up to its first semicolon, so "sessid=abc; path=/"
                        // becomes "sessid=abc;". A header with no semicolon, or one starting with
                        // a semicolon, stores nothing.
                        final int idx = cookieHeader.indexOf(";");
                        if (idx > 0) {
                            cookie = cookieHeader.substring(0, idx) + ";";
                            // The token is the context id parsed from the JSON body, and it is
                            // read only when a cookie was found.
                            token = gson.fromJson(responseBody.charStream(), TokenResponse.class).getContextId();
                        }
                    }
                }
            } finally {
                response.close();
            }
            // If either value is still empty, the login counts as failed and is thrown as an
            // IOException, which intercept handles like any other I/O failure.
            if (needsLogin()) {
                throw new IOException("Could not parse token");
            }
        }

        Response executeRequest(final Request request) throws IOException {
            return getHttpClient().newCall(request).execute();
        }

        /**
         * Built on first use and reused for every later login.
         */
        OkHttpClient getHttpClient() {
            if (httpClient == null) {
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                NetworkUtils.addTokenLogging(builder);
                httpClient = builder.build();
            }
            return httpClient;
        }

        void addAuthHeaders(Request.Builder builder) throws IOException {
            // Credentials are compared first so that a changed user or password discards the old
            // session before the login check.
            refreshCredentialsIfChanged();
            if (needsLogin()) {
                login();
            }
            builder.header("Authorization", "X-Sah " + token);
            builder.header("X-Context", token);
            builder.header("Cookie", cookie);
        }

        void addUserAgent(Request.Builder builder) {
            builder.header("User-Agent", userAgent());
        }

        private String userAgent() {
            return String.format("HomeNGTI (Android; %s)", client.getFrameworkVersion());
        }

        private boolean needsLogin() {
            return isBlank(token) || isBlank(cookie);
        }

        private void refreshCredentialsIfChanged() {
            // ObjectsCompat.equals is null-safe. Before the first login, user and password are
            // null, so non-null client credentials count as a change, which only clears an already
            // empty token.
            final boolean userChanged = !ObjectsCompat.equals(user, client.getUser());
            final boolean pwdChanged = !ObjectsCompat.equals(password, client.getPassword());
            final boolean changed = userChanged || pwdChanged;
            if (changed) {
                clearToken();
            }
        }

        private boolean isBlank(final String value) {
            return (value == null) || value.isEmpty();
        }

        /**
         * Called from CancellableCall.cancel. It aborts the single Retry shared by every request
         * that passes through this interceptor.
         */
        void cancel() {
            retry.abort();
        }
    }

    /**
     * Blocks the calling thread for five seconds; it is the sleep strategy given to the
     * interceptor's Retry.
     */
    private static class SleepStrategy5seconds implements Retry.SleepStrategy {
        @Override
        public void sleep() {
            SystemClock.sleep(TimeUnit.SECONDS.toMillis(5));
        }
    }
}
