/*
 * Holds the session logic shared by all calls to the box API. One RetryInterceptor per ApiClient
 * logs in on demand, attaches the session token and cookie to every request, rewrites each URL
 * through the UrlProvider and repeats attempts as its Retry object allows. The retries counter
 * starts at -1 and is passed as the int argument to the UrlProvider; UrlResolver treats a positive
 * value as a localhost port. createCallFactory wraps each OkHttp call in a CancellableCall, so
 * cancelling one aborts the interceptor's Retry. Login requests use a separate, lazily built
 * OkHttpClient without this interceptor, so they never pass back through intercept.
 */
package app.network.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.google.gson.Gson;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHFrameworkErrorType;

import app.api.model.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.core.Retry;
import com.dorvovex.internetbox.ngti.internal.network.core.TokenRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.core.TokenResponse;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiClient {
    public final NHClient client;
    public final ApiModule.UrlProvider urlProvider;

    public final RetryInterceptor retryInterceptor;
    /**
     * Read on every intercept and login, and -1 keeps the default host. Being atomic, a value
     * stored through setRetries from any thread is visible to the OkHttp threads.
     */
    public AtomicInteger retries = new AtomicInteger(-1);

    public ApiClient(NHClient client, ApiModule.UrlProvider urlProvider) {
        this.client = client;
        this.urlProvider = urlProvider;
        // A null marker selects the delegating constructor. The resulting sleep strategy goes to
        // the single Retry owned by the interceptor.
        this.retryInterceptor = new RetryInterceptor(new NoDelaySleeper(null));
    }

    /**
     * Static accessors that RetryInterceptor uses to reach the outer instance's fields.
     */
    public static AtomicInteger getRetries(ApiClient apiClient) {
        return apiClient.retries;
    }

    public static ApiModule.UrlProvider getUrlProvider(ApiClient apiClient) {
        return apiClient.urlProvider;
    }

    public static NHClient getClient(ApiClient apiClient) {
        return apiClient.client;
    }

    public Interceptor getInterceptor() {
        return retryInterceptor;
    }

    /**
     * Every call Retrofit creates through this factory becomes a CancellableCall bound to the same
     * interceptor. Cancelling any one of them therefore aborts the one Retry shared by all
     * requests of this ApiClient.
     */
    public Call.Factory createCallFactory(OkHttpClient client) {
        return request -> {
            Call call = client.newCall(request);

            return new CancellableCall(call, retryInterceptor);
        };
    }

    public void setRetries(int retries) {
        this.retries.set(retries);
    }

    private static class NoDelaySleeper implements Retry.SleepStrategy {
        public NoDelaySleeper() {}

        @Override
        public void sleep() {
            // Blocks the calling thread for 5 seconds. SystemClock.sleep ignores interrupts, so
            // the wait cannot be cut short that way.
            SystemClock.sleep(TimeUnit.SECONDS.toMillis(5));
        }

        public NoDelaySleeper(ConstructorMarker marker) {
            this();
        }
    }

    /**
     * Application interceptor that owns the login state. sessionToken and sessionCookie are shared
     * by every request passing through it, and a login runs first whenever either of them is
     * empty.
     */
    class RetryInterceptor implements Interceptor {
        public Retry session;
        /**
         * Bound to the main looper, so onError runs on the UI thread whichever OkHttp thread met
         * the error.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Built on first use by getHttpClient and reused for every login.
         */
        public OkHttpClient httpClient;
        public final Gson gson = new Gson();
        public String sessionToken = "";
        public String sessionCookie = "";
        /**
         * Credentials used at the last login, which checkCredentials compares with the client's
         * current ones.
         */
        public String user;
        public String password;

        public void addUserAgent(Request.Builder builder) {
            builder.header("User-Agent", getUserAgent());
        }

        public RetryInterceptor(Retry.SleepStrategy listener) {
            this.session = new Retry(listener);
        }

        public void postError(NHFrameworkErrorType error) {
            handler.post(() -> onError(error));
        }

        public void onError(NHFrameworkErrorType error) {
            // does nothing by default
        }

        public final String getUserAgent() {
            return String.format("HomeNGTI (Android; %s)", getClient(ApiClient.this).getFrameworkVersion());
        }

        public final boolean needsLogin() {
            // True when either value is null or empty. Only a successful login fills both.
            return isBlankValue(sessionToken) || isBlankValue(sessionCookie);
        }

        /**
         * Posts the client's credentials as JSON to <base>ws and keeps the cookie and context id
         * from a successful answer; it throws IOException when either is missing. It is called
         * only from addAuthHeaders inside intercept's try block, so its failures go through the
         * same retry handling as the request itself.
         */
        public void login() throws IOException {
            user = getClient(ApiClient.this).getUser();
            password = getClient(ApiClient.this).getPassword();

            //noinspection ConstantConditions
            String url = getUrlProvider(ApiClient.this).getBaseUrl(getRetries(ApiClient.this).get()) + "ws";
            TokenRequestBody body = new TokenRequestBody(user, password);
            // The URL from getBaseUrl is passed through resolveUrl with the same counter value.
            // With a positive value the request goes to localhost and also gains the service=webif
            // query.
            Response response = execute(new Request.Builder()
                .url(getUrlProvider(ApiClient.this).resolveUrl(HttpUrl.get(url), getRetries(ApiClient.this).get()))
                .header("Authorization", "X-Sah-Login")
                .header("Content-Type", "application/x-www-form-urlencoded")
                .post(RequestBody.create(MediaType.parse("application/x-sah-ws-4-call+json; charset=UTF-8"), gson.toJson(body)))
                .build());

            try {
            if (response.isSuccessful()) {
                String cookie = response.header("Set-Cookie");
                ResponseBody responseBody = response.body();

                if (!TextUtils.isEmpty(cookie) && responseBody != null) {
                    // Only the first cookie part is kept: "sessid=ab12; path=/; HttpOnly" becomes
                    // "sessid=ab12;". A header without ';' or one starting with ';' leaves the
                    // session fields unset.
                    int index = cookie.indexOf(";");
                    if (index > 0) {
                        sessionCookie = cookie.substring(0, index) + ";";
                        // The token is the context id of the JSON answer, read straight from the
                        // body stream.
                        sessionToken = gson.fromJson(responseBody.charStream(), TokenResponse.class).getContextId();
                    }
                }
            }
            } finally {
                // Closing in finally releases the connection even when parsing throws.
                response.close();
            }

            // A non-2xx answer, a missing cookie or body, or a null or empty context id ends here
            // with at least one field still empty.
            if (needsLogin()) {
                throw new IOException("Could not parse token");
            }
        }

        /**
         * Makes the next addAuthHeaders log in again.
         */
        public final void clearSession() {
            sessionToken = "";
            sessionCookie = "";
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            // The URL is resolved once per intercepted request, using the counter's value at that
            // moment, and every pass of the loop reuses it.
            requestBuilder.url(getUrlProvider(ApiClient.this).resolveUrl(original.url(), getRetries(ApiClient.this).get()));

            // The shared Retry is reset for each new request before its attempts begin.
            session.reset();
            Response response = null;
            int httpCode = 0;
            // The loop repeats for as long as the Retry's consumeRetryFlag() returns true after a
            // pass.
            do {

                try {
                    // Headers are set again on every pass, and header() replaces earlier values. A
                    // pass after clearSession therefore sends the freshly obtained token.
                    addUserAgent(requestBuilder);
                    // If the login fails here, its IOException is caught below exactly like a
                    // network error.
                    addAuthHeaders(requestBuilder);
                    response = chain.proceed(requestBuilder.build());
                    httpCode = response.code();
                    if (httpCode != 200) {
                        // non-200 answer: drop the session so the next attempt logs in again; an answer
                        // that is repeated is closed first
                        clearSession();
                        // When tryRetry returns false, the response stays open and is returned
                        // after the loop.
                        if (session.tryRetry()) response.close();
                    }

                } catch (IOException e) {
                    // releaseSession calls abort on this Retry. When isStopped() is true, the
                    // exception goes back to the caller and no error is posted.
                    if (session.isStopped()) {
                        Timber.v("Request was CANCELLED, don't retry, don't notify error :: %s", original);
                        throw e;
                    } else {
                        Timber.v(e);

                        // An unknown host fails at once with a connection error, without another
                        // attempt.
                        if (e instanceof UnknownHostException) {
                            postError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw e;
                        }

                        // For any other IOException, a false result from retryAndSleep posts a
                        // connection error and rethrows.
                        if (!session.retryAndSleep()) {
                            postError(NHFrameworkErrorType.NHFrameworkErrorTypeConnectionError);
                            throw e;
                        }
                    }
                }

            } while (session.consumeRetryFlag());

            // A final answer other than 200 is still returned to the caller, after an API error
            // has been posted to onError.
            if (response != null && httpCode != 200) {
                postError(NHFrameworkErrorType.NHFrameworkErrorTypeAPIError);
            }

            return response;
        }

        public Response execute(Request request) throws IOException {
            // Runs synchronously on the login client, so the request bypasses this interceptor.
            return getHttpClient().newCall(request).execute();
        }

        public final void checkCredentials() {
            // ObjectsCompat.equals is null-safe. Before any login the stored user is null, so a
            // client with a user counts as changed, which only clears an already empty session.
            boolean userChanged = !ObjectsCompat.equals(user, getClient(ApiClient.this).getUser());
            boolean passChanged = !ObjectsCompat.equals(password, getClient(ApiClient.this).getPassword());
            if (userChanged || passChanged) {
                clearSession();
            }
        }

        /**
         * Creates a separate client with token logging, 10-second timeouts and no proxy. It does
         * not contain this interceptor, so login calls are never intercepted.
         */
        public OkHttpClient getHttpClient() {
            if (httpClient == null) {
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                NetworkUtils.addTokenLogging(httpClientBuilder);
                httpClient = httpClientBuilder.build();
            }

            return httpClient;
        }

        public void addAuthHeaders(Request.Builder requestBuilder) throws IOException {
            // Credentials are checked first, so a changed user or password forces a fresh login
            // before the headers are built.
            checkCredentials();

            if (needsLogin()) {
                login();
            }

            // The token goes into Authorization after a fixed prefix and also into X-Context, and
            // the trimmed cookie goes into Cookie.
            requestBuilder.header("Authorization", "X-Sah " + sessionToken)
                .header("X-Context", sessionToken)
                .header("Cookie", sessionCookie);
        }

        public final boolean isBlankValue(String value) {
            // A string of only whitespace counts as present.
            return value == null || value.isEmpty();
        }

        public void releaseSession() {
            // Called from CancellableCall.cancel, this aborts the single Retry shared by all
            // requests through this interceptor.
            session.abort();
        }
    }

}
