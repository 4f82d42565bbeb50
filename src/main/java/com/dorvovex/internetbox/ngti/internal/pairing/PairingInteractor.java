/*
 * Wraps the SahWsService calls that pairing needs, each subscribed on the io scheduler.
 * startPairing clears the channel id and then stores the one from the start reply, and pollPairing
 * sends that stored id. A poll therefore only targets the right channel after a start reply has
 * arrived; before that it polls channel 0. findTopologyNode fetches the topology and picks the
 * node whose MAC address matches the one reported by pairing.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import app.api.model.SahWsService;
import app.api.model.TopologyInfo;
import app.api.model.TopologyNode;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingPollRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingStartRequestBody;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PairingInteractor {

    private int channelId;
    private final SahWsService api;

    PairingInteractor(SahWsService api) {
        this.api = api;
    }

    /**
     * Resets channelId to 0 so a value from an earlier session is not reused if this start fails.
     */
    Single<SAHPairingResponse> startPairing() {
        channelId = 0;
        return api.startSAHPairing(new SAHPairingStartRequestBody())
                .subscribeOn(Schedulers.io())
                .map(this::storeChannelId);
    }

    private SAHPairingResponse storeChannelId(SAHPairingResponse pairingResponse) throws Exception {
        channelId = pairingResponse.getChannelId();
        return pairingResponse;
    }

    Single<SAHPairingResponse> pollPairing() {
        return api.pollSAHPairing(new SAHPairingPollRequestBody(Integer.toString(channelId)))
                .subscribeOn(Schedulers.io());
    }

    Single<TopologyNode> findTopologyNode(String macAddress) {
        return api.getTopology(new TopologyQuery())
                .compose(RxUtils.<TopologyInfo>delayTransformerDefault())
                .subscribeOn(Schedulers.io())
                .map(TopologyInfo::getSswNodes)
                .map(nodes -> {
                    return findNodeFromList(macAddress, nodes);
                });
    }

    private TopologyNode findNodeFromList(String macAddress, List nodes) throws Exception {
        return findNodeByName(nodes, macAddress);
    }

    /**
     * Exact, case-sensitive match on node MAC addresses. An empty address or no match returns
     * null, which RxJava 2's map turns into an error, so the subscriber's error path runs instead
     * of receiving a null node.
     */
    private TopologyNode findNodeByName(List<TopologyNode> nodes, String macAddress) {
        if (!macAddress.isEmpty()) {
            for (TopologyNode node : nodes) {
                if (node.getMacAddress().equals(macAddress)) {
                    return node;
                }
            }
        }
        return null;
    }
}
