/*
 * Network layer for pairing, built on the InternetBoxApi. startPairing opens an event channel and
 * keeps the channel id from its response. pollPairing reuses that id for each later poll, so it is
 * only meaningful after a start response has arrived. findTopologyNode looks up the paired device
 * in the network topology by MAC address. Every request subscribes on the io scheduler.
 */
package nl.symevan.homengti.internal.pairing;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingPollRequestBody;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingStartRequestBody;
import nl.symevan.homengti.internal.util.RxUtils;

public class PairingInteractor {
    private final InternetBoxApi api;
    /**
     * Written by rememberChannelId on an io thread and read when each poll body is built. It stays
     * 0 until the start response arrives.
     */
    private int channelId;

    PairingInteractor(InternetBoxApi api) {
        this.api = api;
    }

    Observable<SAHPairingResponse> startPairing() {
        // Clearing the id first means a poll issued before the new start response sends "0" and
        // never the channel of an earlier session.
        channelId = 0;
        return api.startPairing(new SAHPairingStartRequestBody())
                .subscribeOn(Schedulers.io())
                .map(this::rememberChannelId);
    }

    /**
     * Returns the response unchanged, so the caller still sees the full start response and can
     * apply it to the pairing state.
     */
    private SAHPairingResponse rememberChannelId(SAHPairingResponse response) throws Exception {
        channelId = response.getChannelId();
        return response;
    }

    Observable<SAHPairingResponse> pollPairing() {
        return api.pollPairing(new SAHPairingPollRequestBody(Integer.toString(channelId)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the node whose MAC address matches, or null when none matches. RxJava 2 does not allow
     * null emissions, so a miss reaches the subscriber's error path instead of its success path.
     */
    Observable<NHTopologyNode> findTopologyNode(String macAddress) {
        return api.getTopology(new TopologyRequestBody())
                .compose(RxUtils.defaultDelay())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::getAllNodes)
                .map(nodes -> matchNodeName(macAddress, nodes));
    }

    private NHTopologyNode matchNodeName(String macAddress, List nodes)
            throws Exception {
        return findNodeByName(nodes, macAddress);
    }

    /**
     * An empty address is never matched, and this returns null without scanning. Otherwise the
     * first node whose getMacAddress equals the address is returned.
     */
    private NHTopologyNode findNodeByName(List<NHTopologyNode> nodes, String name) {
        if (!name.isEmpty()) {
            for (NHTopologyNode node : nodes) {
                if (node.getMacAddress().equals(name)) {
                    return node;
                }
            }
        }
        return null;
    }
}
