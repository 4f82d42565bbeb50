/*
 * Builds the OkHttp client and the Retrofit instance that a concrete API subclass uses to create
 * its service interfaces. init must run first: it builds the client with buildClient, then
 * Retrofit with buildRetrofit, and createService reads the resulting retrofit field. The client
 * sends every request through a fixed interceptor chain. The nested interceptors add a JSON
 * Content-Type and a session cookie taken from the subclass's getSessionId.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldenor.commonutilityandroid.http.UserAgentInterceptor;

import com.weldenor.homeapi.UtcDateTypeAdapter;
import com.weldenor.homeapi.interceptors.URLInterceptor;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;

import java.io.IOException;
import java.net.Proxy;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApi implements URLInterceptor.URLInterceptorInterface {

    public Retrofit retrofit;
    /**
     * Read only while buildClient runs, so it must be set before init to have any effect.
     */
    public boolean retryEnabled = true;

    public final Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Needs init to have set retrofit first.
     */
    public <T> T createService(Class<T> requestClass) {
        return retrofit.create(requestClass);
    }

    /**
     * Date values go through UtcDateTypeAdapter. Each call builds a new Gson.
     */
    public final Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new UtcDateTypeAdapter())
                .create();
    }

    public void init(Interceptor... interceptors) {
        OkHttpClient client = buildClient(interceptors);
        retrofit = buildRetrofit(client);
    }

    public Interceptor cookieInterceptor() {
        return new CookieInterceptor();
    }

    /**
     * One value serves as both the read and the connect timeout.
     */
    public final OkHttpClient buildClient(Interceptor... interceptors) {
        int timeout = getTimeoutMillis();

        // Requests skip any system proxy, and 3xx responses are returned to the caller instead of
        // being followed.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .followRedirects(false);

        // Interceptors run in the order they are added: URLInterceptor when retries are on, then
        // the User-Agent interceptor, then the caller's interceptors in argument order.
        if (retryEnabled) {
            builder.addInterceptor(new URLInterceptor(this));
        }
        builder.addInterceptor(new UserAgentInterceptor(HomeUserAgentProvider.getInstance().getUserAgentHeader()));
        for (Interceptor i : interceptors) {
            builder.addInterceptor(i);
        }
        return builder.build();
    }

    public String getSessionId() {
        return null;
    }

    public abstract int getTimeoutMillis();

    public static class ContentTypeInterceptor extends BaseRequestInterceptor {
        @Override
        public Request.Builder buildRequest(Chain chain) {
            // Read from the incoming request before the builder is made, so a type set by the
            // caller is kept and the JSON default is added only when none exists.
            String contentType = chain.request().headers().get("Content-Type");
            Request.Builder builder = super.buildRequest(chain);
            if (contentType == null) {
                builder.addHeader("Content-Type", "application/json;charset=UTF-8");
            }
            return builder;
        }
    }

    /**
     * Inner rather than static so it can call getSessionId on the enclosing API; addHeader appends
     * a Cookie header alongside any existing one.
     */
    public class CookieRequestBuilder extends ContentTypeInterceptor {
        @Override
        public Request.Builder buildRequest(Chain chain) {
            return super.buildRequest(chain).addHeader("Cookie", "JSESSIONID=" + getSessionId());
        }
    }

    /**
     * Inner so it reads the enclosing API's session id on every request, which gives the value
     * current at send time.
     */
    public class CookieInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request rq = chain.request();
            // header() replaces any Cookie header. The method and body are kept.
            rq = rq.newBuilder().header("Cookie", "JSESSIONID=" + getSessionId()).build();
            return chain.proceed(rq);
        }
    }

    /**
     * Template for header-adding interceptors: intercept sends whatever buildRequest returns, and
     * subclasses override buildRequest, call super and add headers to the returned builder.
     */
    public abstract static class BaseRequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(buildRequest(chain).build());
        }

        public Request.Builder buildRequest(Chain chain) {
            Request rq = chain.request();
            Request.Builder builder = rq.newBuilder();
            builder.method(rq.method(), rq.body());
            return builder;
        }
    }
}
