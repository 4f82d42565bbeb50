/*
 * Gets the box topology for the loading screen as a Single that emits only the WLAN node list.
 * Nothing is requested until a subscriber subscribes.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import app.api.model.TopologyQuery;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeviceLoadingInteractor {
    private final InternetBoxApi api;

    public DeviceLoadingInteractor(InternetBoxApi api) {
        this.api = api;
    }

    /**
     * Sends a default TopologyQuery and applies RxUtils' default delay transformer. The
     * subscription runs on the IO scheduler, and the response is mapped to getWlanNodes. An API
     * failure reaches the subscriber as the Single's error.
     */
    public Single<List<NHTopologyNode>> getTopologyNodes() {
        return api.getTopology(new TopologyQuery())
                .compose(RxUtils.delayTransformerDefault())
                .subscribeOn(Schedulers.io())
                .map(TopologyResponse::getWlanNodes)
                ;
    }
}
