package nl.symevan.homengti.internal.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHFrameworkErrorType;
import nl.symevan.homengti.internal.network.NetworkUtils;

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
 * The {@linkplain NHGatewayConnector} connects and authenticates with the gateway.
 *
 * It has several functions:
 *
 * <ul>
 * <li>provides the ability to cancel in-flight requests any time (due to timed retries
 * added by the interceptor) by adding a cancellable call {@link #createCallFactory(OkHttpClient)}</li>
 * <li>override the URI to either local proxy (if client delegate is present) or remote gateway
 * {@link #getInterceptor()} + {@link NetworkDomainProvider#buildUrl(HttpUrl, int)}</li>
 * <li>add user-agent {@link TokenInterceptor#applyUserAgent(Request.Builder)}</li>
 * <li>add authorization headers {@link TokenInterceptor#applyAuthHeaders(Request.Builder)}</li>
 * </ul>
 */
public class NHGatewayConnector {

    private final NetworkModule.DomainProvider domainProvider;
    private final NHClient client;
    private final TokenInterceptor tokenInterceptor;

    /**
     * Defaults to -1, which points to the remote gateway.
     * A positive port makes {@link NetworkDomainProvider#buildUrl(HttpUrl, int)} route through localhost.
     */
    private AtomicInteger port = new AtomicInteger(-1);

    NHGatewayConnector(NHClient client, NetworkModule.DomainProvider domainProvider) {
        this.client = client;
        this.domainProvider = domainProvider;
        this.tokenInterceptor = new TokenInterceptor(new SleepStrategy5seconds());
    }

    /**
     * {@linkplain TokenInterceptor} implements OKHTTP {@link Interceptor}
     */
    Interceptor getInterceptor() {
        return tokenInterceptor;
    }

    /**
     * Creates a cancellable OKHTTP {@link Call.Factory}.
     * See {@linkplain CancellableCall}
     */
    Call.Factory createCallFactory(final OkHttpClient client) {
        return request -> createCall(client, request);
    }

    private Call createCall(OkHttpClient client, Request request) {
        Call call = client.newCall(request);
        return new CancellableCall(call, tokenInterceptor);
    }

    /**
     * If a client delegate is present, a positive port routes requests through the local proxy, see
     * {@link NetworkDomainProvider#buildUrl(HttpUrl, int)} and
     * {@link NetworkDomainProvider#getDomainName(int)}
     */
    public void setPort(int port) {
        this.port.set(port);
    }

    /**
     * Adds the user agent and session headers to each request, fetches a session token when needed
     * and retries requests that failed.
     */
    class TokenInterceptor implements Interceptor {
        /**
         * The UI Handler.
         */
        final Handler handler;

        /**
         * Token and cookie of the current session.
         */
        String token;
        String cookie;

        /**
         * Credentials used for the current session, to detect a re-login
         */
        private String user;
        private String password;

        private final Gson gson = new Gson();

        private OkHttpClient httpClient;

        Retry retry;

        TokenInterceptor(Retry.SleepStrategy sleepStrategy) {
            handler = new Handler(Looper.getMainLooper());
            token = "";
            cookie = "";
            retry = new Retry(sleepStrategy);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            HttpUrl httpUrl = domainProvider.buildUrl(request.url(), port.get());
            builder.url(httpUrl);

            retry.reset();
            Response response = null;
            int status = 0;
            do {
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    applyUserAgent(builder);
                    applyAuthHeaders(builder);
                    response = chain.proceed(builder.build());
                    status = response.code();
                    if (status != 200) {
                        clearSession();
                        retry.scheduleRetry();
                    }
                } catch (IOException e) {
                    if (retry.isAborted()) {
                        Timber.d("Request was CANCELLED, don't retry, don't notify error :: %s", request);
                        throw e;
                    }
                    else {
                        Timber.e(e);
                        if (e instanceof UnknownHostException) {
                            reportError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw e;
                        }
                        if (!retry.retryAndSleep()) {
                            reportError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw e;
                        }
                    }
                }

            } while (retry.takeRetry());
            if (response != null && status != 200) {
                reportError(NHFrameworkErrorType.NHFrameworkErrorTypeAPIError);
            }
            return response;
        }

        private void dispatchError(NHFrameworkErrorType errorType) {
            onError(errorType);
        }

        void reportError(final NHFrameworkErrorType errorType) {
            handler.post(() -> dispatchError(errorType));
        }

        private void clearSession() {
            token = "";
            cookie = "";
        }

        void fetchToken() throws IOException {
            user = client.getUser();
            password = client.getPassword();

            String auth = "ws";
            String url = domainProvider.getDomainName(port.get()) + auth;
            TokenRequestBody parameters = new TokenRequestBody(user, password);
            Response response = execute(new Request.Builder()
                    .url(domainProvider.buildUrl(HttpUrl.get(url), port.get()))
                    .header("Authorization", "X-Sah-" + "Login")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(RequestBody.create(MediaType.parse("application/x-sah-ws-4-call+json; charset=UTF-8"), gson.toJson(parameters)))
                    .build());
            try {
                if (response.isSuccessful()) {
                    String tokenCookie = response.header("Set-Cookie");
                    ResponseBody body = response.body();
                    if (!TextUtils.isEmpty(tokenCookie) && body != null) {
                        int subStringStart = tokenCookie.indexOf(";");
                        if (subStringStart > 0) {
                            cookie = tokenCookie.substring(0, subStringStart) + ";";
                            token = gson.fromJson(body.charStream(), TokenResponse.class).getContextId();
                        }
                    }
                }
            } finally {
                response.close();
            }
            if (isSessionMissing()) {
                throw new IOException("Could not parse token");
            }
        }

        Response execute(final Request request) throws IOException {
            return getHttpClient().newCall(request).execute();
        }

        OkHttpClient getHttpClient() {
            if (httpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                NetworkUtils.attachTokenLogger(builder);
                httpClient = builder.build();
            }

            return httpClient;
        }

        void applyAuthHeaders(Request.Builder builder) throws IOException {
            resetIfCredentialsChanged();
            if (isSessionMissing()) {
                fetchToken();
            }
            builder.header("Authorization", "X-Sah " + token);
            builder.header("X-Context", token);
            builder.header("Cookie", cookie);
        }

        void applyUserAgent(Request.Builder builder) {
            builder.header("User-Agent", buildUserAgent());
        }

        private String buildUserAgent() {
            return String.format("GatewayKit (Android; %s)", client.getFrameworkVersion());
        }

        private boolean isSessionMissing() {
            return isBlank(token) || isBlank(cookie);
        }

        private void resetIfCredentialsChanged() {
            boolean loginChanged = !ObjectsCompat.equals(user, client.getUser());
            boolean passwordChanged = !ObjectsCompat.equals(password, client.getPassword());
            if (loginChanged || passwordChanged) {
                clearSession();
            }
        }

        private boolean isBlank(String value) {
            return value == null || value.isEmpty();
        }

        /**
         * Stops any further retries of the running request.
         */
        void cancelRetry() {
            retry.abort();
        }

        /**
         * Receives reported errors on the main thread; does nothing by default.
         */
        void onError(NHFrameworkErrorType errorType) {}
    }

    private static class SleepStrategy5seconds implements Retry.SleepStrategy {

        @Override
        public void sleep() {
            SystemClock.sleep(TimeUnit.SECONDS.toMillis(5));
        }
    }
}
