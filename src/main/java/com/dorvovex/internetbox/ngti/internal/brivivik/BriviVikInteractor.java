/*
 * Collects what the list screen needs by running two RxJava Singles on the io scheduler and
 * zipping them into one BriviVikResponse: the local IP address from NetworkUtils and the topology
 * from the api. The IP string is used to look up a node in the topology, and that node is paired
 * with the number of linked nodes. Only loadBriviVik is visible outside the class, and the zipped
 * Single fails if either source fails.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BriviVikInteractor {

    private final InternetBoxApi api;
    private final NetworkUtils networkUtils;

    BriviVikInteractor(final InternetBoxApi api, final NetworkUtils networkUtils) {
        this.api = api;
        this.networkUtils = networkUtils;
    }

    private Single<String> loadNetworkName() {
        return Single.fromCallable(this::queryNetworkName).subscribeOn(Schedulers.io());
    }

    private String queryNetworkName() throws Exception {
        return networkUtils.getLocalIpAddress(true);
    }

    private Single<TopologyResponse> loadTopology() {
        return api.getTopology(new TopologyQuery()).subscribeOn(Schedulers.io());
    }

    Single<BriviVikResponse> loadBriviVik() {
        // zip waits for both Singles to emit. Each one subscribes on io separately, so the address
        // lookup and the topology request can run at the same time.
        return Single.zip(loadNetworkName(), loadTopology(), BriviVikInteractor::buildResponse);
    }

    private static BriviVikResponse buildResponse(String ipAddress, TopologyResponse topologyResponse) throws Exception {
        NHTopologyNode node = topologyResponse.getNodeByName(ipAddress);
        return new BriviVikResponse(node, topologyResponse.getLinkedNodes().size());
    }

    static class BriviVikResponse {
        private NHTopologyNode node;
        private int deviceCount;

        BriviVikResponse(final NHTopologyNode node, final int deviceCount) {
            this.node = node;
            this.deviceCount = deviceCount;
        }

        NHTopologyNode getNode() {
            return node;
        }

        int getDeviceCount() {
            return deviceCount;
        }
    }
}
