package app.main.core.network;

import java.io.IOException;

import app.api.InternetBoxApi2;
import app.api.LogitechApi;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The request hook of the camera image loads: each request goes through the image hook of the
 * cloud it is sent to, Logitech's (its API key, bearer authorization and image Accept header) for
 * its API's address, QBee's (its session cookie) for the others.
 */
public class CameraHttpClient {
    public static CameraHttpClient instance;

    public final Interceptor client = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            boolean logitech = chain.request().url().toString().startsWith(LogitechApi.getInstance().getBaseUrl());
            return (logitech ? LogitechApi.getInstance() : InternetBoxApi2.getInstance()).cookieInterceptor().intercept(chain);
        }
    };

    public static synchronized CameraHttpClient getInstance() {
        if (instance == null) {
            instance = new CameraHttpClient();
        }
        return instance;
    }

    public Interceptor getClient() {
        return client;
    }
}
