/*
 * Supplies the two inputs of a connection test as Rx streams: the device's local host address and
 * the box's topology, both subscribed on the io scheduler.
 */
package nl.symevan.homengti.internal.lorvivia;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;

public class LorviViaInteractor {

    private final NetworkUtils networkUtils;
    private final InternetBoxApi api;

    LorviViaInteractor(NetworkUtils networkUtils, InternetBoxApi api) {
        this.networkUtils = networkUtils;
        this.api = api;
    }

    private String fetchConnectionStatus() throws Exception {
        return networkUtils.getLocalHostAddress(true);
    }

    Observable<String> observeConnectionStatus() {
        // fromCallable defers the lookup until subscription and turns a thrown exception into an
        // error event instead of throwing here.
        return Observable.fromCallable(this::fetchConnectionStatus).subscribeOn(Schedulers.io());
    }

    Observable<TopologyResponse> observeTopology() {
        // A fresh request body is built on each call.
        return api.getTopology(new TopologyRequestBody()).subscribeOn(Schedulers.io());
    }
}
