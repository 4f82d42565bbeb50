/*
 * Fetches the network topology through InternetBoxApi and exposes only its list of WLAN box infos
 * as a Single.
 */
package nl.symevan.homengti.internal.network.core;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import nl.symevan.homengti.NHWLANBoxInfo;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;

public class NHWLANBoxInfoProvider {

    private InternetBoxApi api;

    NHWLANBoxInfoProvider(InternetBoxApi api) {
        this.api = api;
    }

    public Single<List<NHWLANBoxInfo>> getWlanBoxInfos() {
        // singleOrError makes the Single fail if the topology stream ends without an item or emits
        // more than one.
        return api.getTopology(new TopologyRequestBody()).flatMap(this::toBoxInfos).singleOrError();
    }

    private Observable<List<NHWLANBoxInfo>> toBoxInfos(TopologyResponse topologyResponse) {
        return Observable.just(topologyResponse.getWlanBoxInfos());
    }
}
