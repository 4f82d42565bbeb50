package nl.symevan.homengti.internal.network.core;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.util.TextUtils;

import okhttp3.HttpUrl;

import timber.log.Timber;

class NetworkDomainProvider implements NetworkModule.DomainProvider {

    private final NHClient client;

    public NetworkDomainProvider(NHClient client) {
        this.client = client;
    }

    @Override
    public String getDomainName(int port) {
        String defaultUrl = buildDefaultDomain();

        if (client.getClientDelegate() == null) {
            Timber.d("No client delegate present. DOMAIN: %s", defaultUrl);
            return defaultUrl;
        }

        // A port of 0 or below, such as the connector's default -1, keeps the default domain even
        // with a delegate.
        return (port > 0) ? buildLocalUrl(port) : defaultUrl;

    }

    /**
     * This is used when the {@link NHClient} has a client delegate and a positive port is set,
     * so the {@link NHGatewayConnector} communicates through the local proxy on that port.
     */
    private String buildLocalUrl(int port) {
        return "http://localhost:" + port + "/";
    }

    /**
     * The default domain is used when no local proxy port applies.
     */
    private String buildDefaultDomain() {
        StringBuilder builder = new StringBuilder();
        String protocol = "http";
        builder.append(protocol);
        builder.append("://");
        builder.append("internetbox.home");
        if (!TextUtils.isEmpty("")) {
            builder.append(":").append("");
        } builder.append("/");

        return builder.toString();
    }

    @Override
    public HttpUrl buildUrl(HttpUrl httpUrl, int port) {
        if (client.getClientDelegate() == null) {
            Timber.d("No client delegate present. URL: %s", httpUrl);
            return httpUrl;
        }

        // Only scheme, path and query are copied, so user info and fragment of the original are
        // not carried over.
        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme(httpUrl.scheme())
                .encodedPath(httpUrl.encodedPath())
                .query(httpUrl.query());
        if (port > 0) {
            builder.host("localhost")
                    .port(port)
                    .addQueryParameter("service", "webif");
        } else {
            builder.host(httpUrl.host()).port(httpUrl.port());
        }
        httpUrl = builder.build();
        Timber.d("url: %s", httpUrl);

        return httpUrl;
    }
}
