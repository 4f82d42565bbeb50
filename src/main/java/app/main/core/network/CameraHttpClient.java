package app.main.core.network;

import java.io.IOException;
import java.util.Map;

import app.contacts.AuthHeaders;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The request hook of the camera image loads: each request carries the camera service's API key,
 * bearer authorization and the image Accept header.
 */
public class CameraHttpClient {
    public static CameraHttpClient instance;

    public final Interceptor client = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> header : AuthHeaders.getImageHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            return chain.proceed(builder.build());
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
