/*
 * Fetches the topology screen's data off the main thread. One Single reads a local address from
 * NetworkUtils and another asks SahWsService for the topology. loadTopologyResult zips them into a
 * TopologyResult holding the node that matches the address and a device count. BriviVikViewModel
 * subscribes to that combined Single.
 */
package app.brivivik;

import app.api.model.NetworkUtils;
import app.api.model.SahWsService;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.TopologyQuery;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BriviVikPresenter {
    public final SahWsService repository;
    public final NetworkUtils helper;


    public BriviVikPresenter(final SahWsService repository, final NetworkUtils helper) {
        this.repository = repository;
        this.helper = helper;
    }

    public final Single<String> loadModelName() {
            // fromCallable defers getLocalAddress(true) until subscription on the io scheduler,
            // and a thrown exception becomes the Single's error.
            return Single.fromCallable(() -> helper.getLocalAddress(true))
                .subscribeOn(Schedulers.io());
    }

    public final Single<TopologyInfo> loadTopology() {
            return repository.getTopology( new TopologyQuery())
                .subscribeOn(Schedulers.io());
    }


    public Single<TopologyResult> loadTopologyResult() {
            // zip subscribes to both io Singles at once and calls the lambda only after both
            // succeed. If either fails, the combined Single fails with that error.
            return Single.zip(loadModelName(), loadTopology(), (modelName, topologyInfo) -> {
                // The match may come back null, and BriviVikViewModel.onLoadSuccess treats a null
                // node as a failed load.
                TopologyNode self = topologyInfo.findNodeByAddress(modelName);
                // Only nodes returned by getNonSswNodes are counted, not the full node list.
                int deviceCount = topologyInfo.getNonSswNodes().size();
                return new TopologyResult(self, deviceCount);
            });
    }

    static class TopologyResult {

        public TopologyNode node;
        public int deviceCount;

        public TopologyResult(TopologyNode node, final int deviceCount) {
            this.node = node;
            this.deviceCount = deviceCount;
        }

        public TopologyNode getNode() {
            return node;
        }

        public int getDeviceCount() {
            return deviceCount;
        }
    }


}
