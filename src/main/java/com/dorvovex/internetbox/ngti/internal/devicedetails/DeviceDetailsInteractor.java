/*
 * Wraps the InternetBoxApi calls that the details screen needs. fetchNode loads the whole topology
 * on the io scheduler through the shared delay transformer, then searches its WLAN nodes for the
 * one whose MAC address equals the given id. The brightness and unpair methods wrap their
 * arguments in request bodies and pass them straight to the API.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponse;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceDetailsInteractor {
    private final InternetBoxApi api;

    public DeviceDetailsInteractor(InternetBoxApi api){
        this.api = api;
    }


    /**
     * The search runs inside Maybe.fromCallable, so when no node matches, the null result makes
     * the Maybe complete empty instead of emitting a value or an error.
     */
    public Maybe<NHTopologyNode> fetchNode(String nodeId){
        return api.getTopology(new TopologyQuery())
                .compose(RxUtils.delayTransformerDefault())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::getWlanNodes)
                .flatMapMaybe(nodes -> Maybe.fromCallable(() -> findNodeFromTopology(nodeId, nodes)));
    }

    private NHTopologyNode findNodeFromTopology(String key, List<NHTopologyNode> topologyNodes)throws Exception {
        return findNodeById(topologyNodes, key);
    }

    /**
     * Linear scan with an exact, case-sensitive equals on getMacAddress; the first match wins.
     */
    private NHTopologyNode findNodeById(List<NHTopologyNode> nodes, String id){
        for(NHTopologyNode node : nodes){
            if(node.getMacAddress().equals(id)){
                return node;
            }

        }
        return null;
    }

    /**
     * No scheduler is applied here, unlike fetchNode; the subscriber decides where the call runs.
     */
    public Single<SetWLANBoxBrightnessResponse> setBrightness(String wLanBoxMacAddress, int brightness) {
        return api.setWLANBoxBrightness(wLanBoxMacAddress, new SetWLANBoxBrightnessRequestBody(brightness));
    }

    public Single<UnpairWLANBoxResponse> unpairNode(String key) {
        return api.unpairWLANBox(new UnpairWLANBoxRequestBody(key));
    }
}
