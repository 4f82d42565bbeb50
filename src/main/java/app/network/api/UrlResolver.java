/*
 * Builds the base URL from the configured home host and rewrites each request URL. This happens
 * only when the client has a delegate; without one, both methods log an error and return the
 * default URL or the unchanged one. A positive int argument sends requests to localhost on that
 * port with service=webif added, and any other value keeps the original host.
 */
package app.network.api;

import com.dorvovex.internetbox.ngti.NHClient;

import app.ui.text.StringUtils2;

import app.api.InternetBoxConfig;
import timber.log.Timber;

import okhttp3.HttpUrl;

/**
 * Resolver for base url. With a positive port, requests go to localhost on that port.
 */
public class UrlResolver implements ApiModule.UrlProvider {

    public final NHClient client;

    public UrlResolver(NHClient client) {
        this.client = client;
    }


    @Override
    public String getBaseUrl(int port) {
        String url = defaultUrl();

        if (client.getClientDelegate() == null) {
            Timber.e("No client delegate present. DOMAIN: %s", url);
            return url;
        }

        return port > 0 ? localUrl(port) : url;
    }

    public final String localUrl(int port) {
        return "http://localhost:" + port + "/";
    }



    public final String defaultUrl() {
        StringBuilder sb = new StringBuilder();
        String host = InternetBoxConfig.getHomeHost();
        String port = "";
        sb.append("http")
            .append("://")
            .append(host);

        if (!StringUtils2.isNullOrEmpty(port)) {
            sb.append(":")
                .append(port);
        }

        sb.append("/");
        return sb.toString();
    }

    @Override
    public HttpUrl resolveUrl(HttpUrl url, int port) {
        if (client.getClientDelegate() == null) {
            Timber.e("No client delegate present. URL: %s", url);
            return url;
        }

        // Only scheme, encoded path and query are copied, so user info and any fragment of the
        // incoming URL are dropped.
        HttpUrl.Builder builder = new HttpUrl.Builder()
            .scheme(url.scheme())
            .encodedPath(url.encodedPath())
            .encodedQuery(url.encodedQuery());

        if (port > 0) {
            builder.host("localhost")
                .port(port)
                .addQueryParameter("service", "webif");
        } else {
            // url.port() returns the scheme's default when none was given, so the rebuilt URL
            // keeps the same effective port.
            builder.host(url.host())
                .port(url.port());
        }

        HttpUrl newUrl = builder.build();
        Timber.w("url: %s", newUrl);
        return newUrl;
    }
}
