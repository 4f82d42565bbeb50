/*
 * Turns InternetBoxApi calls into RxJava streams for the details list. The streams cover a
 * topology refresh for a chosen node, a combined refresh of topology, WAN status and LED status, a
 * handset and trunk lookup, and LED switching. Each refresh stream maps into a
 * FullDeviceRefreshResult that holds only the responses that stream fetched and leaves the other
 * fields null. Its getters return null or an ERROR LED status when data is absent. NHClient
 * decides whether the LED status is requested from the API at all.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NHHandset;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.network.NHWANStatusResponse;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusRequestBody;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.TopologyRequestBody;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.util.RxUtils;

public class FullDetailsListInteractor {

    private final InternetBoxApi api;
    private final NHClient client;

    FullDetailsListInteractor(InternetBoxApi api, NHClient client) {
        this.api = api;
        this.client = client;
    }

    /**
     * Passes the topology response through RxUtils.defaultDelay and subscribes on the io
     * scheduler. The node id is carried along so getSelectedNode can find that node in the
     * response.
     */
    public Observable<FullDeviceRefreshResult> refreshTopology(final String selectedNodeId) {
        return api.getTopology(new TopologyRequestBody())
            .compose(RxUtils.defaultDelay())
            .subscribeOn(Schedulers.io())
            .map(topologyResponse -> createRefreshResult(selectedNodeId, topologyResponse));
    }

    private static FullDeviceRefreshResult createRefreshResult(String selectedNodeId,
                                                               TopologyResponse topology) throws Exception {
        return new FullDeviceRefreshResult(topology, selectedNodeId);
    }

    /**
     * combineLatest emits only after all three sources have emitted at least once, then again on
     * each later emission from any source. An error from topology or WAN status ends the stream,
     * but the LED source replaces its own errors.
     */
    public Observable<FullDeviceRefreshResult> refreshAll() {
        return Observable.combineLatest(api.getTopology(new TopologyRequestBody()), api.getWanStatus(), getLedStatusSource(),
            FullDeviceRefreshResult::new);
    }

    /**
     * Fetches handsets and trunks and pairs them with the handset id. Observable.just emits once,
     * so a result appears when both API calls have emitted.
     */
    public Observable<FullDeviceRefreshResult> refreshWanStatus(String handsetIdToSelect) {
        return Observable.combineLatest(api.getHandsets(), api.getTrunks(), Observable.just(handsetIdToSelect),
            FullDeviceRefreshResult::new);
    }

    /**
     * Without LED support, no request is made and a fixed UNSUPPORTED response is emitted. With
     * support, a failed request becomes an ERROR response, so refreshAll still emits.
     */
    private ObservableSource<? extends GetInternetBoxLEDStatusResponse> getLedStatusSource() {
        if(client.internetBoxLEDStatusSupported()) {
            return api.getLedStatus()
                .onErrorResumeNext(Observable.just(new ErrorGetInternetBoxLEDStatusResponse()));
        } else {
            return Observable.just(new UnsupportedGetInternetBoxLEDStatusResponse());
        }
    }

    public Observable<SetInternetBoxLEDStatusResponse> setInternetBoxLedStatus(final boolean checked) {
        return api.setLedStatus(new SetInternetBoxLEDStatusRequestBody(checked))
            .subscribeOn(Schedulers.io());
    }

    /**
     * Each of the three constructors matches one refresh stream. Fields a stream does not fetch
     * stay null, and the getters below account for that.
     */
    public static class FullDeviceRefreshResult {

        private TopologyResponse topology;
        private String selectedDeviceId;
        private NHWANStatusResponse wanStatus;
        private GetInternetBoxLEDStatusResponse ledStatus;
        private TrunksResponse trunks;
        private HandsetsResponse handsets;
        private String handsetId;

        FullDeviceRefreshResult(TopologyResponse topology,
                                String selectedDeviceId) {
            this.topology = topology;
            this.selectedDeviceId = selectedDeviceId;
        }

        FullDeviceRefreshResult(TopologyResponse topology, NHWANStatusResponse status,
                                GetInternetBoxLEDStatusResponse ledStatus) {
            this.topology = topology;
            this.wanStatus = status;
            this.ledStatus = ledStatus;
        }

        FullDeviceRefreshResult(HandsetsResponse handsets, TrunksResponse trunks,
                                String handsetIdToSelect) {
            this.handsets = handsets;
            this.trunks = trunks;
            this.handsetId = handsetIdToSelect;
        }

        /**
         * Returns null when either the topology or the id is missing. Otherwise it returns
         * whatever getNodeById returns for that id.
         */
        NHTopologyNode getSelectedNode() {
            return topology != null && selectedDeviceId != null ?
                topology.getNodeById(selectedDeviceId) :
                null;
        }

        NHTopologyNode getTopologyRoot() {
            return topology != null ? topology.getLocalNode() : null;
        }

        String getWanStatus() {
            return wanStatus != null ? wanStatus.getStatus() : null;
        }

        /**
         * A missing LED response reads as ERROR, so results built by refreshTopology or
         * refreshWanStatus always report ERROR.
         */
        GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus getLedStatus() {
            return ledStatus != null ? ledStatus.getLedStatus()
                : GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_ERROR;
        }

        /**
         * Only meaningful for results built from handsets, since the other constructors leave
         * handsets null. Returns the first handset whose id equals handsetId, or null if none
         * matches.
         */
        NHHandset findHandset() {
            for(NHHandset handset : handsets.getHandsets()) {
                if(handset.getId().equals(handsetId)) {
                    return handset;
                }
            }
            return null;
        }

        TrunksResponse getTrunks() {
            return trunks;
        }
    }

    /**
     * Fixed response used when the client reports no LED support.
     */
    private static class UnsupportedGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {
        @Override
        public InternetBoxLEDStatus getLedStatus() {
            return GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_UNSUPPORTED;
        }
    }

    /**
     * Fixed response used when the LED status request fails.
     */
    private static class ErrorGetInternetBoxLEDStatusResponse implements GetInternetBoxLEDStatusResponse {
        @Override
        public InternetBoxLEDStatus getLedStatus() {
            return GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_ERROR;
        }
    }
}
