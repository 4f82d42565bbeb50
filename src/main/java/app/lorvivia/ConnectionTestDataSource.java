/*
 * Wraps the two inputs a connection test needs as Rx Singles: the local IP address from
 * NetworkUtils and the topology from SahWsService. Both are subscribed on the io scheduler, so
 * callers can combine them off the main thread.
 */
package app.lorvivia;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;
import app.api.model.TopologyInfo;
import app.api.model.TopologyQuery;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ConnectionTestDataSource {

    public final NetworkUtils client;
    public final SahWsService topologyService;

    public ConnectionTestDataSource(
            NetworkUtils client, SahWsService topologyService) {
        this.client = client;
        this.topologyService = topologyService;
    }

    public Single<String> fetchIp() {
        // fromCallable delays getLocalAddress(true) until subscription, and an exception from it
        // becomes the Single's error.
        return Single.fromCallable(() -> client.getLocalAddress(true))
                .subscribeOn(Schedulers.io());
    }

    public Single<TopologyInfo> fetchTopology() {
        // Builds a new TopologyQuery for every call.
        return topologyService.getTopology(new TopologyQuery())
                .subscribeOn(Schedulers.io());
    }
}
