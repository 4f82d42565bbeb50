/*
 * Fetches the network topology from InternetBoxApi with a default-constructed TopologyRequestBody
 * and reduces each response to its list of discovered nodes. The RxUtils default delay is applied,
 * and the call is subscribed on the io scheduler.
 */
package nl.symevan.homengti.internal.deviceloading;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class DeviceLoadingInteractor {

    private final InternetBoxApi api;

    public DeviceLoadingInteractor(InternetBoxApi api) {
        this.api = api;
    }

    public Observable<List<NHTopologyNode>> loadTopology() {
        // No observeOn is applied here, so callers pick their own delivery thread;
        // DeviceLoadingPresenter switches to the main thread and also applies defaultDelay a
        // second time.
        return api.getTopology(new TopologyRequestBody())
                .compose(RxUtils.defaultDelay())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::getDiscoveredNodes);
    }
}
