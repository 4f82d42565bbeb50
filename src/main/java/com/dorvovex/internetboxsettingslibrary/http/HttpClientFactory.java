/*
 * Hands out HTTP clients built by Utils.getHttpClient, either with a caller-given timeout in
 * milliseconds or with DEF_TIMEOUT (10000); AsyncHttpPost's background task asks for a fresh
 * client on each request.
 */
package com.dorvovex.internetboxsettingslibrary.http;

import com.dorvovex.internetboxsettingslibrary.util.Utils;

import org.apache.http.client.HttpClient;

public class HttpClientFactory {

    public static final int DEF_TIMEOUT = 10000;

    public static HttpClient getDefaultClient(int timeout) {
        return Utils.getHttpClient(timeout);
    }

    public static HttpClient getDefaultClient() {
        return Utils.getHttpClient(DEF_TIMEOUT);
    }

}
