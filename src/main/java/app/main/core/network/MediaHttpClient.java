package app.main.core.network;

import app.http.interceptor.LocalDeviceInterceptor;
import okhttp3.Interceptor;

/**
 * The request hook of the media loads from the box's storage: while the local device is on, they
 * go through its local port.
 */
public class MediaHttpClient {
    public static MediaHttpClient instance;

    public final Interceptor client = new LocalDeviceInterceptor();

    public static synchronized MediaHttpClient getInstance() {
        if (instance == null) {
            instance = new MediaHttpClient();
        }
        return instance;
    }

    public Interceptor getClient() {
        return client;
    }
}
