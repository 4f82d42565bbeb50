/*
 * Decides where gateway requests go. Without a client delegate, the fixed internetbox.home address
 * and unchanged URLs are used. With a delegate and a local port above zero, everything is
 * redirected to localhost on that port. NHGatewayConnector calls baseUrl for the login address and
 * resolveUrl for every intercepted request, passing its current port to both.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

import okhttp3.HttpUrl;

import timber.log.Timber;

class NetworkDomainProvider implements NetworkModule.DomainProvider {
    private final NHClient client;

    public NetworkDomainProvider(final NHClient client) {
        this.client = client;
    }

    @Override
    public String baseUrl(final int localPort) {
        final String defaultDomain = defaultDomain();
        // The delegate check comes first, so without a delegate the local port is ignored.
        if (client.getClientDelegate() == null) {
            Timber.d("No client delegate present. DOMAIN: %s", defaultDomain);
            return defaultDomain;
        }
        if (localPort > 0) {
            return localUrl(localPort);
        }
        return defaultDomain;
    }

    private String localUrl(final int localPort) {
        return "http://localhost:" + localPort + "/";
    }

    private String defaultDomain() {
        final String scheme = "http";
        final String host = "internetbox.home";
        final String port = "";
        final StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        sb.append("://");
        sb.append(host);
        if (!TextUtils.isNullOrEmpty(port)) {
            sb.append(":");
            sb.append(port);
        }
        sb.append("/");
        return sb.toString();
    }

    @Override
    public HttpUrl resolveUrl(final HttpUrl url, final int localPort) {
        if (client.getClientDelegate() == null) {
            Timber.d("No client delegate present. URL: %s", url);
            return url;
        }
        // Only the scheme, path and query are copied from the original URL; the host and port are
        // chosen below.
        final HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme(url.scheme())
                .encodedPath(url.encodedPath())
                .query(url.query());
        if (localPort > 0) {
            builder.host("localhost")
                    .port(localPort)
                    .addQueryParameter("service", "webif");
        } else {
            // Otherwise the original host and port are put back.
            builder.host(url.host())
                    .port(url.port());
        }
        final HttpUrl newUrl = builder.build();
        Timber.d("url: %s", newUrl);
        return newUrl;
    }
}
