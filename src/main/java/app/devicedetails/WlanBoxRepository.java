package app.devicedetails;

import app.api.model.SahWsService;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.TopologyQuery;
import app.api.model.UnpairRequest;
import app.api.model.UnpairResult;
import app.ui.text.RxUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Reads one WLAN box's node from the topology and sends its unpair request.
 */
public class WlanBoxRepository {
    public final SahWsService api;

    public WlanBoxRepository(SahWsService api) {
        this.api = api;
    }

    /**
     * Loads the whole topology and picks the WLAN node whose MAC address equals macAddress.
     */
    public Maybe<TopologyNode> fetchNode(String macAddress) {
        return api.getTopology(new TopologyQuery())
                .compose(RxUtils.defaultDelayTransformer())
                .subscribeOn(Schedulers.io())
                .map(TopologyInfo::getWlanNodes)
                .flatMapMaybe(nodes -> Maybe.fromCallable(() -> findNode(nodes, macAddress)));
    }

    public final TopologyNode findNode(List<TopologyNode> nodes, String macAddress) {
        for (TopologyNode node : nodes) {
            if (node.getMacAddress().equals(macAddress)) {
                return node;
            }
        }
        return null;
    }

    public Single<UnpairResult> unpairWlanBox(String key) {
        return api.unpairWLANBox(new UnpairRequest(key));
    }
}
