/*
 * Wraps the API service passed to the constructor and exposes the topology query as a Single list.
 */
package app.network.api;

import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import app.api.model.SahWsService;
import app.api.model.TopologyInfo;
import app.api.model.TopologyQuery;

import io.reactivex.Single;

import java.util.List;

/**
 * Fetches topology wifi boxes from the box
 */
public class TopologyService {

    public TopologyService(SahWsService api) {
        this.api = api;
    }

    public Single<List<NHWLANBoxInfo>> getWlanBoxes() {
        // Each call sends a new TopologyQuery and maps the TopologyInfo reply to its list of WLAN
        // boxes.
        return api.getTopology(new TopologyQuery()).map(TopologyInfo::getWlanBoxInfos);
    }

    public SahWsService api;

}
